// Stand-in for the DisposableEffectResult of Compose's text field input effect (shrunk): nothing to dispose.
package z;

public final class k_2 implements J.K_2 {
    @Override public void a() {}
}
