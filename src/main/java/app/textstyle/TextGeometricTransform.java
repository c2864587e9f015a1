/*
 * Immutable pair of a horizontal scale and a horizontal skew. Instances compare by value, and a
 * shared default holds scale 1 and skew 0.
 */
package app.textstyle;

public final class TextGeometricTransform {

    /**
     * Shared instance with scaleX 1 and skewX 0.
     */
    public static final TextGeometricTransform Default = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float f, float f2) {
        this.scaleX = f;
        this.skewX = f2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform textGeometricTransform = (TextGeometricTransform) other;
        // Compared with ==, so an instance holding NaN is equal only to itself through the
        // identity check above.
        return this.scaleX == textGeometricTransform.scaleX && this.skewX == textGeometricTransform.skewX;
    }

    public final int hashCode() {
        // Hash is the scaleX hash times 31 plus the skewX hash.
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        return sb.append(this.skewX).append(')').toString();
    }
}
