// Stand-in for Compose's FontFamily.Resolver under a renamed name; the value is a fonts.FontResolver.
package fonts;

public interface FontFamilyResolver {
}
