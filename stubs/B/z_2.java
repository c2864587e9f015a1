// Stand-in for Compose's DefaultFlingBehavior (shrunk): a plain value.
package B;

public final class z_2 {
}
