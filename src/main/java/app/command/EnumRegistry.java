/*
 * Keeps the enum labels in one static map, which stays empty until something assigns a new map.
 */
package app.command;

import java.util.Collections;
import java.util.Map;

/** The named DUML enums: enum name to value to label. */
public final class EnumRegistry {
    public static Map<String, Map<Integer, String>> enums = Collections.emptyMap();

    private EnumRegistry() {
    }
}
