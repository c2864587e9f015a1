// Stand-in for Compose's RecomposeScopeImpl (shrunk): d holds the restart lambda (updateScope).
// The stand-in recomposes from the root, so the lambda is kept but not needed.
package J;

public final class w0_2 {
    public Object d;
}
