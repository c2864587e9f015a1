/*
 * Checks that ProfileStore.load turns its SharedPreferences into a DroneProfile. It must give the
 * built-in defaults when nothing is stored and the stored values when they are present, including
 * doubles written through ProfileStore.putDouble. Each Robolectric test gets a fresh application,
 * so the first test sees empty preferences.
 */
package app.drone;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyPreferencesGiveTheDefaults() {
        DroneProfile p = new ProfileStore(context).load();
        assertEquals("FPVSkY", p.callsign);
        assertEquals("a-f-A-M-H-Q", p.cotType);
        assertEquals("m-g", p.how);
        assertEquals("127.0.0.1", p.cotHost);
        assertEquals(4242, p.cotPort);
        assertEquals(2000L, p.intervalMs);
        assertEquals(TransportType.UDP_UNICAST, p.transport);
        assertEquals("DJIV5", p.platformType);
        assertEquals(0.0, p.lat, 0.0);
        assertEquals("Team Member", p.teamRole);
    }

    @Test
    public void storedValuesAreLoaded() {
        ProfileStore store = new ProfileStore(context);
        SharedPreferences.Editor e = store.prefs.edit().putString("callsign", "Hawk").putString("cotHost", "127.0.0.9")
                .putInt("cotPort", 8087).putLong("intervalMs", 500L).putString("transport", TransportType.TCP.name())
                .putInt("goHomeBatteryPercent", 25);
        // putDouble returns the editor, so the two calls nest before the single commit, and -0.0
        // checks that the sign of zero survives.
        ProfileStore.putDouble(ProfileStore.putDouble(e, "lat", 48.8584), "sensorFov", -0.0).commit();

        DroneProfile p = store.load();
        assertEquals("Hawk", p.callsign);
        assertEquals("127.0.0.9", p.cotHost);
        assertEquals(8087, p.cotPort);
        assertEquals(500L, p.intervalMs);
        assertEquals(TransportType.TCP, p.transport);
        assertEquals(25, p.goHomeBatteryPercent);
        assertEquals(48.8584, p.lat, 0.0);
        // Raw bits are compared because assertEquals with a zero delta treats -0.0 and 0.0 as
        // equal.
        assertEquals(Double.doubleToRawLongBits(-0.0), Double.doubleToRawLongBits(p.sensorFov));

        // A transport name that matches no TransportType falls back to UDP_UNICAST instead of
        // failing the load.
        store.prefs.edit().putString("transport", "CARRIER_PIGEON").commit();
        assertEquals(TransportType.UDP_UNICAST, store.load().transport);
    }
}
