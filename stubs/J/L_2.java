// Stand-in for Compose's DisposableEffectScope (shrunk).
package J;

public interface L_2 {
}
