// Stand-in for Compose's SelectionHandleInfoKey under a renamed name.
package app.telemetry;

public final class Semantics {
    private Semantics() {}

    public static final semantics.SemanticsKey TEXT_SELECTION_RANGE = new semantics.SemanticsKey("SelectionHandleInfo");
}
