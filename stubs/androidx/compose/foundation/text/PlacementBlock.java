// Stand-in for the placement lambda of Compose's text-field minimum size modifier (kind 9: place the
// placeable at 0, 0; a lambda, so it has no name of its own): holds what it captures. The stand-in
// places nothing.
package androidx.compose.foundation.text;

import androidx.compose.ui.layout.Placeable;

public final class PlacementBlock implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Placeable placeable;
    public final int kind;

    public PlacementBlock(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override public Object invoke(Object placementScope) { return kotlin.Unit.INSTANCE; }
}
