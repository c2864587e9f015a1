// Stand-in for a Compose placement lambda under a renamed name (kind 9: place the placeable at 0, 0): holds what it captures.
package placement;

public final class PlacementBlock {
    public final measure.Placeable placeable;
    public final int kind;

    public PlacementBlock(measure.Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }
}
