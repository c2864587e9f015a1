// Stand-in for Compose's FontWeight constants under a renamed name.
package font;

public interface FontWeights {
    H0.k_2 bold = H0.k_2.l;
}
