// Stand-in for Compose's FontFamily under a renamed name: a plain value.
package fonts;

public class FontFamily {
}
