// Stand-in for Compose's BiasAlignment (shrunk); the value is androidx.compose.ui.Placement.
package V;

public interface i_2 {
}
