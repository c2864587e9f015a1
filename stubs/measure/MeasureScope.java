// Stand-in for Compose's MeasureScope under a renamed name: layout gives the measure result. The
// stand-in lays nothing out, so nothing implements it.
package measure;

import java.util.Map;

public interface MeasureScope {
    Object layout(int width, int height, Map alignmentLines, placement.PlacementBlock placementBlock);
}
