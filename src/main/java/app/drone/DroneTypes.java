/*
 * Turns a numeric drone-type code into display text by looking it up in the shared enum registry,
 * giving "Unknown" for any code it cannot name.
 */
package app.drone;

import app.command.EnumRegistry;
import java.util.Map;

/** Names of the flight controller's drone-type codes, from the device's enum table ("DroneType") when it is loaded. */
public final class DroneTypes {
    private DroneTypes() {}

    public static String nameOf(int code) {
        Map<Integer, String> names = EnumRegistry.enums.get("DroneType");
        String name = names == null ? null : names.get(code);
        return name == null ? "Unknown" : name;
    }
}
