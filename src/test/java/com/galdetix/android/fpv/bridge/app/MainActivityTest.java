package com.galdetix.android.fpv.bridge.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.activity.compose.ComposeHost;
import drone.telemetry.Telemetry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        assertEquals(1, host.findAll("FPV Bridge").size());
        assertEquals(1, host.findAll("CoT output").size());
        assertEquals(1, host.findAll("Waiting for telemetry").size());
        assertTrue(host.findAll("No accessory attached").size() > 0);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.galdetix.android.fpv.bridge.tak.UasToolTak", started.getComponent().getClassName());
    }

    @Test
    public void telemetryFromTheLinkAppearsOnTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.usb.firmwareVersion.setValue(new Telemetry(48.5, 11.25, 120.0, 14, 4, true, 1.5, -2.0, 90.0, 300, 400, -50, 75, 0, 6, true, true, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ComposeHost host = ComposeHost.of(activity);
        assertTrue(host.tree(), host.findAll("Receiving telemetry").size() > 0);
        assertEquals(0, host.findAll("Waiting for telemetry").size());
        assertTrue(host.tree(), host.findAll("48.5").size() > 0);
    }

    @Test
    public void cotSwitchTellsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).getNextStartedService();
        ComposeHost.of(activity).toggle("CoT output");
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED", sent.getAction());
        assertTrue(sent.getBooleanExtra("enabled", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) activity.connected.getValue());
        assertFalse((Boolean) activity.busy.getValue());
    }
}
