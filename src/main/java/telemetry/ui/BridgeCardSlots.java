/*
 * A single slot, created at class load, whose body is a TextContent reading SOON.
 */
package telemetry.ui;

/** The MAVLink Bridge card's badge. */
public abstract class BridgeCardSlots {
    public static final R.a_2 badge = new R.a_2(-1749367180, new TextContent("SOON", 1), false);
}
