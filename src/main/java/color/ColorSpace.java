/*
 * Base for color spaces identified by a name, a packed color model and an id. The constructor
 * validates the name and the id. Subclasses supply the conversion to xy, the luminance and the
 * conversion to a destination. Equality and hashing use all three fields, and equality also
 * requires the same class.
 */
package color;

import androidx.compose.ui.graphics.colorspace.ColorModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class ColorSpace {
  public final int id;
  
  public final String name;
  
  public final long model;
  
  public ColorSpace(String name, long model, int id) {
    CharSequence message;
    this.name = name;
    this.model = model;
    this.id = id;
    boolean invalidName = true;
    // The name is checked first, so an empty name is reported even when the id is also out of
    // range.
    if (name.length() == 0) {
      message = "The name of a color space cannot be null and must contain at least 1 character";
    } else {
      invalidName = false;
      message = null;
    } 
    if (!invalidName) {
      // The accepted ids run from -1 to 63; the values 0 to 63 fit the six-bit slots of the
      // ColorConnectors keys.
      if (id < -1 || id > 63)
        throw new IllegalArgumentException("The id must be between -1 and 63"); 
      return;
    } 
    throw new IllegalArgumentException(message.toString());
  }
  
  public abstract long convertToXy(float r, float g, float b);
  
  public abstract float getMaxValue(int component);
  
  public abstract float getMinValue(int component);
  
  public boolean isWideGamut() {
    return false;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (obj == null || getClass() != obj.getClass())
      return false; 
    ColorSpace other = (ColorSpace)obj;
    if (this.id != other.id)
      return false; 
    return !!Intrinsics.areEqual(this.name, other.name) && 
      ColorModel.equals(this.model, other.model);
  }
  
  public abstract float toLuminance(float r, float g, float b);
  
  public abstract long toDestination(float x, float y, float z, float alpha, ColorSpace colorSpace);
  
  @Override
  public int hashCode() {
    int hash = (31 * this.name.hashCode()), seed = ColorModel.$stable;
    // Combines the name hash, the model hash and the id, so it agrees with equals, which compares
    // the same three fields.
    return (hash + Long.hashCode(this.model)) * 31 + this.id;
  }
  
  @Override
  public final String toString() {
    return this.name + " (id=" + this.id + ", model=" + ColorModel.toString(this.model) + ')';
  }
}
