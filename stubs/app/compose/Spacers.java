// Stand-in for Compose's Spacer under a renamed name: empty space, not recorded.
package app.compose;

public final class Spacers {
    public static void spacer(Object composer, Object modifier) {}
}
