// Stand-in for Compose's HorizontalAlignmentLine (shrunk): a plain value.
package r0;

public final class m_2 {
}
