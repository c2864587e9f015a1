// Stand-in for Compose's ImeOptions (shrunk): a plain value.
package I0;

public final class m_2 {
}
