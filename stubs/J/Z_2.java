// Stand-in for the type of Compose's Composer.Empty sentinel (shrunk).
package J;

public final class Z_2 {
}
