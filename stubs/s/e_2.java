// Stand-in for the suspend gesture block of Compose's contextMenuGestures (shrunk): holds the state it opens.
package s;

public final class e_2 {
    public final o_2 state;

    public e_2(o_2 state, Object continuation) { this.state = state; }
}
