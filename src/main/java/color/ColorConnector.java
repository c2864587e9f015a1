/*
 * Converts a packed color between two color spaces through a connection space. transform reads the
 * first three components, converts them to xy plus luminance, optionally scales them by a
 * white-point ratio, and passes the result to the connection space's toDestination. With the
 * three-argument constructor, the field named source holds the destination argument, destination
 * holds the adapted source and connectionSpace holds the adapted destination. So transform reads
 * through the adapted source and produces a color in the original destination.
 */
package color;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.ColorModel;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

public class ColorConnector {
  public final float[] scale;
  
  public final ColorSpace destination;
  
  public final ColorSpace source;
  
  public final ColorSpace connectionSpace;
  
  public long transform(long packedColor) {
    long colorXyxy = this.destination.convertToXy(Color.getRed(packedColor), Color.getGreen(packedColor), Color.getBlue(packedColor));
    // convertToXy returns x in the high 32 bits and y in the low 32 bits, each as a float bit
    // pattern.
    float px = Float.intBitsToFloat((int)(colorXyxy >> 32L));
    float py = Float.intBitsToFloat((int)(colorXyxy & 0xFFFFFFFFL));
    float pz = this.destination.toLuminance(
        Color.getRed(packedColor), 
        Color.getGreen(packedColor), 
        Color.getBlue(packedColor));
    // scale is null unless scaleFor produced a ratio; in that case the values pass through
    // unscaled.
    if (this.scale != null) {
      px *= this.scale[0];
      py *= this.scale[1];
      pz *= this.scale[2];
    } 
    return this.connectionSpace.toDestination(px, py, pz, Color.getAlpha(packedColor), this.source);
  }
  
  /**
   * Spaces with the RGB model go through ColorSpaceKt.adapt; a space with any other model is
   * returned as is.
   */
  private static ColorSpace adaptIfNeeded(ColorSpace colorSpace) {
    return ColorModel.equals(colorSpace
        .model, ColorModel.Rgb) ? ColorSpaceKt.adapt(colorSpace) : colorSpace;
  }
  
  // white point ratio, only for render intent 3 when exactly one side is RGB
  private static float[] scaleFor(ColorSpace source, ColorSpace destination, int renderIntent) {
    if (renderIntent != 3)
      return null; 
    boolean srcIsRgb = ColorModel.equals(source
        .model, ColorModel.Rgb);
    boolean dstIsRgb = ColorModel.equals(destination
        .model, ColorModel.Rgb);
    if ((srcIsRgb && dstIsRgb) || (!srcIsRgb && !dstIsRgb))
      return null; 
    Rgb rgb = (Rgb)(srcIsRgb ? source : destination);
    // The non-RGB side uses D50 white. For example, an RGB source with white W and a non-RGB
    // destination gives W.x/D50.x, W.y/D50.y and W.z/D50.z.
    float[] out = Illuminant.D50Xyz;
    WhitePoint whitePoint = rgb.whitePoint;
    float[] srcXyz = srcIsRgb ? whitePoint.toXyz() : out;
    float[] dstXyz = dstIsRgb ? whitePoint.toXyz() : out;
    float[] ratio = new float[3];
    ratio[0] = srcXyz[0] / dstXyz[0];
    ratio[1] = srcXyz[1] / dstXyz[1];
    ratio[2] = srcXyz[2] / dstXyz[2];
    return ratio;
  }
  
  public ColorConnector(ColorSpace source, ColorSpace destination, ColorSpace connectionSpace, float[] scale) {
    this.source = source;
    this.destination = destination;
    this.connectionSpace = connectionSpace;
    this.scale = scale;
  }
  
  public ColorConnector(ColorSpace source, ColorSpace destination, int renderIntent) {
    this(destination, 
        adaptIfNeeded(source), 
        adaptIfNeeded(destination), 
        scaleFor(source, destination, renderIntent));
  }
}
