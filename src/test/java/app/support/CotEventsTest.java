/*
 * Checks that AppHelper.buildEvents turns a Telemetry record, plus an optional SA event, into the
 * CoT XML strings held by a CotBundle. Each test loads the default profile from a fresh
 * ProfileStore and leaves the other optional inputs null unless it needs them. It then searches
 * the operator, uas and spi strings for exact attribute text. The operator event takes its point,
 * group and platform from the SA event, and the uas event takes them from the telemetry. The last
 * test fixes number formatting against a comma-decimal default Locale.
 */
package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.drone.AtakSaEvent;
import app.drone.CotBundle;
import app.drone.ProfileStore;
import drone.telemetry.AttitudeData;
import drone.telemetry.BatteryStatus;
import drone.telemetry.Telemetry;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CotEventsTest {

    @Test
    public void telemetryAndSaEventBecomeOperatorAndUasEvents() {
        Telemetry telemetry = new Telemetry(47.5, 8.25, 120.0, 12, 5, true, 0.0, 0.0, 90.0, 300, 400, 0, 60, 0, 0, true, true, 0, 0);
        AtakSaEvent sa = new AtakSaEvent("ANDROID-1", "a-f-G-U-C", "Op", 47.4, 8.2, 400.0, 5.0, "*:-1:stcp", "Cyan", "HQ",
                "1.0", "45.0", "90", "phone", "ATAK-CIV", "14", "4.8", "GPS", "DTED0", 0L);
        // The four nulls and the SA event decide what the bundle contains: no home event is
        // produced, while the SA event fills bundle.operator and sets atakEnriched, as the asserts
        // below check.
        CotBundle bundle = AppHelper.buildEvents(telemetry, null, null, null, null,
                new ProfileStore(RuntimeEnvironment.getApplication()).load(), sa);

        assertTrue(bundle.operator, bundle.operator.contains("<point lat=\"47.4\" lon=\"8.2\" hae=\"400.0\" ce=\"5.0\""));
        assertTrue(bundle.operator, bundle.operator.contains("<__group name=\"Cyan\" role=\"HQ\"/>"));
        assertTrue(bundle.operator, bundle.operator.contains("platform=\"ATAK-CIV\" os=\"14\""));
        assertTrue(bundle.uas, bundle.uas.contains("<point lat=\"47.5\" lon=\"8.25\" hae=\"120.0\" ce=\"0.5\" le=\"0.5\"/>"));
        // course is the telemetry's 90.0 heading written with two decimals.
        assertTrue(bundle.uas, bundle.uas.contains("<track course=\"90.00\" slope=\"0.0\" speed=\"5.00\"/>"));
        assertTrue(bundle.uas, bundle.uas.contains("typeTag=\"_DJIV5_\""));
        assertTrue(bundle.uas, bundle.uas.contains("<contact callsign=\"UAS-FPVSkY\"/>"));
        assertNull(bundle.home);
        assertTrue(bundle.atakEnriched);
    }

    @Test
    public void sensorNorthIsTheOppositeHeadingWithin0To360() {
        Telemetry telemetry = new Telemetry(47.5, 8.25, 120.0, 12, 5, true, 0.0, 0.0, 270.0, 300, 400, 0, 60, 0, 0, true, true, 0, 0);
        // Without an SA event only the uas event matters here.
        CotBundle bundle = AppHelper.buildEvents(telemetry, null, null, null, null, new ProfileStore(RuntimeEnvironment.getApplication()).load(), null);
        // The opposite of heading 270 is 270 + 180 = 450, and wrapping into 0 to 360 gives 90.0.
        assertTrue(bundle.uas, bundle.uas.contains(" north=\"90.0\" "));
    }

    @Test
    public void aCommaDecimalLocaleStillWritesPointDecimals() {
        // The default Locale is saved here and restored in finally. GERMANY, whose decimal
        // separator is a comma, would otherwise stay set for later tests in the same JVM.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Unlike the first test, this telemetry has nonzero signed values (-2.5, 1.5), so
            // negative decimals are formatted as well.
            Telemetry telemetry = new Telemetry(47.5, 8.25, 120.0, 12, 5, true, -2.5, 1.5, 90.0, 300, 400, 250, 60, 0, 0, true, true, 0, 0);
            AtakSaEvent sa = new AtakSaEvent("ANDROID-1", "a-f-G-U-C", "Op", 47.4, 8.2, 400.0, 5.0, "*:-1:stcp", "Cyan", "HQ",
                    "1.0", "45.0", "90", "phone", "ATAK-CIV", "14", "4.8", "GPS", "DTED0", 0L);
            // Battery and attitude inputs are passed so that the battery attributes and the spi
            // event are also produced under the comma locale.
            CotBundle bundle = AppHelper.buildEvents(telemetry, null, new BatteryStatus(80, 15200, 1200, 3000, 90, 10, 500, 30, Collections.emptyList()),
                    new AttitudeData(-45.0, 0.5, 30.0, 0.0, 0.0, 0.0, 0, false), null, new ProfileStore(RuntimeEnvironment.getApplication()).load(), sa);

            String all = bundle.operator + bundle.uas + bundle.spi;
            // The pattern matches any quoted number with a comma where the point belongs, such as
            // "15,20". Finding none across all three strings means no value was formatted with the
            // locale's separator.
            assertFalse(all, Pattern.compile("\"-?\\d+,\\d+\"").matcher(all).find());
            assertTrue(bundle.operator, bundle.operator.contains("ce=\"5.0\""));
            assertTrue(bundle.uas, bundle.uas.contains("<track course=\"90.00\" slope=\"0.0\" speed=\"5.00\"/>"));
            // 15200 from the battery input comes out as 15.20, with two decimals and a point.
            assertTrue(bundle.uas, bundle.uas.contains("voltage=\"15.20\""));
            // The telemetry carries -2.5 and the event prints 2.5, so the sign is inverted before
            // formatting. Either way the decimal point must survive.
            assertTrue(bundle.uas, bundle.uas.contains("climbRate=\"2.5\""));
            // Only the "8." prefix is pinned. That is enough to show a point in the spi vertex
            // without fixing its computed digits.
            assertTrue(bundle.spi, bundle.spi.contains("<vertex lon=\"8."));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
