// Stand-in for material3's ColorScheme; the value is G.M_2.
package androidx.compose.material3;

public interface ColorScheme {
}
