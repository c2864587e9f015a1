// Stand-in for Compose's MeasureScope: layout gives the measure result. The stand-in lays nothing
// out, so nothing implements it.
package androidx.compose.ui.layout;

import java.util.Map;

public interface MeasureScope {
    Object layout(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1<Object, Object> placementBlock);
}
