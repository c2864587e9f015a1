// Stand-in for Compose's Placeable under a renamed name: a plain value (measured width and height).
package measure;

public class Placeable {
    public final int width, height;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
