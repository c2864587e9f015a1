// Stand-in for Compose's FontFamily (shrunk): a plain named value.
package H0;

public class m_2 extends androidx.compose.ui.text.font.FontFamily {
    private final String name;

    public m_2(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
