// Stand-in for Compose's SemanticsPropertyKey: a plain value (its name).
package androidx.compose.ui.semantics;

public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) { this.name = name; }

    @Override public String toString() { return "SemanticsKey: " + name; }
}
