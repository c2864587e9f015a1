/*
 * Holds two shared instances, regular and bold, of a CoroutineUtils subclass, with no behavior of
 * its own.
 */
package app.usb;

import telemetry.ui.CoroutineUtils;

public final class FontStyles extends CoroutineUtils {
    public static final FontStyles regular = new FontStyles();
    public static final FontStyles bold = new FontStyles();
}
