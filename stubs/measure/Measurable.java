// Stand-in for Compose's Measurable under a renamed name. The stand-in lays nothing out, so nothing implements it.
package measure;

public interface Measurable {
    Placeable measure(long constraints);
}
