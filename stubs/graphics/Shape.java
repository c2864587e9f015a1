// Stand-in for Compose's Shape under a renamed name: createOutline gives the outline for a packed size.
// graphics.K_2 and app.shape.Shape are the same type.
package graphics;

public interface Shape extends K_2, app.shape.Shape {
    Outline createOutline(long size, unit.LayoutDirection layoutDirection, unit.Density density);
}
