// Stand-in for material3's ColorScheme under a renamed name; the value is G.M_2.
package material;

public interface ButtonTheme {
}
