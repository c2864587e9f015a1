// Stand-in for Compose's Composer.Companion (shrunk): a is Empty, what a slot holds before anything is remembered.
package J;

public final class m_2 {
    public static final Z_2 a = new Z_2();
}
