// Stand-in for Compose's FontFamily under a renamed name.
package font;

public interface Family {
}
