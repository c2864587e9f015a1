/*
 * Converts packed colors between two RGB color spaces with one 3x3 matrix built in the
 * constructor. transform decodes each channel with the source transfer function, applies the
 * matrix, then re-encodes with the destination transfer function; alpha passes through unchanged.
 * The matrix takes source linear RGB to XYZ and back out through the destination's inverse
 * transform, with Bradford adaptation through D50 when the white points differ.
 */
package color;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.Adaptation;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

import java.util.Arrays;

public final class ChromaticAdaptationConnector extends ColorConnector {
  /**
   * Column-major 3x3 matrix: the element for output row r and input column c sits at index c*3 +
   * r, which is why the red output reads indices 0, 3 and 6.
   */
  public final float[] matrix;
  
  public final Rgb source;
  
  public final Rgb destination;
  
  @Override
  public final long transform(long packedColor) {
    float finalR, finalG, finalB;
    float r = Color.getRed(packedColor), g = Color.getGreen(packedColor), b = Color.getBlue(packedColor), a = Color.getAlpha(packedColor);
    float srcR = (float)this.source.eotfFunc.invoke(r);
    float srcG = (float)this.source.eotfFunc.invoke(g);
    float srcB = (float)this.source.eotfFunc.invoke(b);
    float tmpR = srcR * this.matrix[0] + srcG * this.matrix[3] + srcB * this.matrix[6];
    float tmpG = srcR * this.matrix[1] + srcG * this.matrix[4] + srcB * this.matrix[7];
    float tmpB = srcR * this.matrix[2] + srcG * this.matrix[5] + srcB * this.matrix[8];
    finalR = (float)this.destination.oetfFunc.invoke(tmpR);
    finalG = (float)this.destination.oetfFunc.invoke(tmpG);
    finalB = (float)this.destination.oetfFunc.invoke(tmpB);
    return ColorKt.Color(finalR, finalG, finalB, a, this.destination);
  }
  
  public ChromaticAdaptationConnector(Rgb source, Rgb destination, int renderIntent) {
    // The superclass gets destination as its source and connection space and no scale; this class
    // overrides transform and reads only its own fields.
    super(destination, source, destination, null);
    this.source = source;
    this.destination = destination;
    WhitePoint destinationWhitePoint = destination.whitePoint;
    WhitePoint sourceWhitePoint = source.whitePoint;
    // With equal white points no adaptation is needed, only source RGB to XYZ followed by XYZ to
    // destination RGB.
    if (ColorSpaceKt.compare(sourceWhitePoint, destinationWhitePoint)) {
      this.matrix = ColorSpaceKt.mul3x3(destination.inverseTransform, source.transform);
      return;
    } 
    float[] sourceWhitePointValues = sourceWhitePoint.toXyz();
    float[] destinationWhitePointValues = destination.whitePoint.toXyz();
    float[] sourceMatrix = source.transform;
    float[] destinationInverse = destination.inverseTransform;
    // adapt each side to the D50 white point first when it uses another one
    if (!ColorSpaceKt.compare(sourceWhitePoint, Illuminant.D50)) {
      // chromaticAdaptation receives a copy, never the shared Illuminant.D50Xyz array itself.
      float[] d50Xyz = Arrays.copyOf(Illuminant.D50Xyz, 3);
      sourceMatrix = ColorSpaceKt.mul3x3(ColorSpaceKt.chromaticAdaptation(Adaptation.Bradford.transform, sourceWhitePointValues, d50Xyz), source.transform);
    } 
    if (!ColorSpaceKt.compare(destination.whitePoint, Illuminant.D50)) {
      float[] d50Copy = Arrays.copyOf(Illuminant.D50Xyz, 3);
      destinationInverse = ColorSpaceKt.inverse3x3(ColorSpaceKt.mul3x3(ColorSpaceKt.chromaticAdaptation(Adaptation.Bradford.transform, destinationWhitePointValues, d50Copy), destination.transform));
    } 
    float[] adapted;
    // Render intent 3 scales the X, Y and Z outputs of the adapted source matrix by the
    // source-to-destination white ratio per component, e.g. a source white X of 0.95 over a
    // destination white X of 0.96 multiplies X by about 0.99.
    if (renderIntent == 3) {
      float[] whiteRatio = { sourceWhitePointValues[0] / destinationWhitePointValues[0], sourceWhitePointValues[1] / destinationWhitePointValues[1], sourceWhitePointValues[2] / destinationWhitePointValues[2] };
      adapted = ColorSpaceKt.mul3x3Diag(whiteRatio, sourceMatrix);
    } else {
      adapted = sourceMatrix;
    } 
    // The product applies right to left: the adapted, possibly scaled, source matrix first, then
    // the destination inverse.
    this.matrix = ColorSpaceKt.mul3x3(destinationInverse, adapted);
  }
}
