// Stand-in for Compose's SemanticsPropertyKey under a renamed name: a plain value (its name).
package semantics;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) { this.name = name; }

    @Override public String toString() { return "SemanticsKey: " + name; }
}
