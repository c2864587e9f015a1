// Stand-in for Compose's RecomposeScopeImpl (shrunk): d holds the restart lambda (updateScope).
// The stand-in recomposes from the root; ComposeHost.restart runs the lambda in place of its group.
package J;

public final class w0_2 {
    public Object d;
}
