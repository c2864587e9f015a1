// Stand-in for Compose's ScrollScope (shrunk): a is scrollBy, giving back the distance consumed.
package t;

public interface Q_2 {
    float a(float pixels);
}
