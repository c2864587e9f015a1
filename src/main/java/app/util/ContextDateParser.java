/*
 * Formats the device's Wi-Fi IPv4 address as dotted text.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Context helpers: the device's address on the local network. */
public final class ContextDateParser {
    private ContextDateParser() {}

    /** The Wi-Fi IPv4 address as dotted text, or null while there is none. */
    public static String localIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service and an address of 0 both mean there is no address, so the method
        // returns null.
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }
}
