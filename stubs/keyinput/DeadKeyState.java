// Stand-in for Compose's DeadKeyCombiner under a renamed name: pending, the dead key waiting to combine.
package keyinput;

public final class DeadKeyState {
    public Integer pending;
}
