// Stand-in for Compose's Arrangement.spacedBy (shrunk): a plain value.
package v;

public final class e_2 {
    public final float space;

    public e_2(float space) { this.space = space; }
}
