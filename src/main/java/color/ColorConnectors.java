/*
 * Builds a static lookup of precomputed connectors keyed by source and destination color space
 * ids, seeded with three entries: sRGB to sRGB, sRGB to CIE XYZ and CIE XYZ to sRGB.
 */
package color;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

public abstract class ColorConnectors {
  public static final MutableIntObjectMap<Object> connectors;
  
  // keys pack two color space ids, six bits each
  static {
    ColorSpace colorSpace = ColorSpaces.Srgb;
    int srgbId = colorSpace.id;
    ColorConnectorPair identity = new ColorConnectorPair(colorSpace, colorSpace, 1);
    ColorSpace xyz = ColorSpaces.CieXyz;
    // The source id takes the low six bits and the destination id is shifted left by six, so sRGB
    // to XYZ is stored under xyz.id << 6 | srgbId.
    int xyzKey = xyz.id << 6;
    ColorConnector toXyz = new ColorConnector(colorSpace, xyz, 0);
    int fromXyzKey = srgbId << 6 | xyz.id;
    ColorConnector fromXyz = new ColorConnector(xyz, colorSpace, 0);
    IntObjectMap<Object> emptyMap = IntObjectMapKt.emptyIntObjectMap();
    MutableIntObjectMap<Object> map = new MutableIntObjectMap<>();
    map.put(srgbId | srgbId << 6, identity);
    map.put(xyzKey | srgbId, toXyz);
    map.put(fromXyzKey, fromXyz);
    connectors = map;
  }
}
