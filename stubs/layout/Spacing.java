// Stand-in for Compose's Arrangement.spacedBy under a renamed name: a plain value.
package layout;

public final class Spacing {
    public final float space;

    public Spacing(float space) { this.space = space; }
}
