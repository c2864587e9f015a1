// Stand-in for Compose's DisposableEffectResult (shrunk): a() is dispose; the host disposes them when it is disposed.
package J;

public interface K_2 {
    void a();
}
