/*
 * Renders TelemetryStatusRow inside a status surface on a bare ComponentActivity and checks that
 * its text follows a snapshot state. The text is "Waiting for data…" while the state is null and
 * "Receiving telemetry" once it holds a value. The row's flag is read from the state inside the
 * composable lambda, so setting the state and idling the main looper recomposes it.
 */
package telemetry.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComposeHost;
import androidx.compose.runtime.SnapshotMutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryStatusRowTest {

    @Test
    public void statusSurfaceTellsWhetherTelemetryArrives() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Starts as null: no telemetry has arrived yet.
        SnapshotMutableState telemetry = new SnapshotMutableState(null, false);
        // The status surface as TelemetryComposables.renderStatusSurface draws it.
        Function2<Object, Object, Unit> screen = (composer, changed) -> {
            G.R0_2.a(null, null, 0L, 0L, 2, 0.0f, null,
                    R.b_2.b(-499496953, (J.r_2) composer, new TelemetryStatusRow(telemetry.getValue() != null)), composer, 12607488, 111);
            return Unit.INSTANCE;
        };
        ComposeHost host = ComposeHost.setContent(activity, screen);
        assertEquals(1, host.findAll("Waiting for data\u2026").size());

        // Any non-null value counts; the row only sees whether the state is null.
        telemetry.setValue("first frame");
        // The recomposition runs on the main looper, so the looper must be idled before the new
        // text appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.findAll("Receiving telemetry").size());
        // The waiting text must be gone, not merely joined by the new text.
        assertEquals(0, host.findAll("Waiting").size());
    }
}
