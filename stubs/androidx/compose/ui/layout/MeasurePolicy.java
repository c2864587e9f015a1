// Stand-in for Compose's measure policies (column, row, box): a value naming the container kind the
// host records. Nothing is measured.
package androidx.compose.ui.layout;

/**
 * Measures nothing, unlike Compose's interface; toString names the container.
 */
public final class MeasurePolicy implements v.s_2, v.G_2, r0.G_2 {
    public static final MeasurePolicy COLUMN = new MeasurePolicy("Column"), ROW = new MeasurePolicy("Row"), BOX = new MeasurePolicy("Box");
    private final String kind;

    private MeasurePolicy(String kind) { this.kind = kind; }

    @Override public String toString() { return kind; }
}
