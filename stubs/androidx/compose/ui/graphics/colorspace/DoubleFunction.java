// Stand-in for Compose's colorspace DoubleFunction: a transfer function.
package androidx.compose.ui.graphics.colorspace;

public interface DoubleFunction {
    double invoke(double x);
}
