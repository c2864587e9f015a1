/*
 * Drives MainActivity under Robolectric and reads its Compose screen through ComposeHost lookups
 * by text. The tests cover the first screen and the service it starts, and a telemetry value set
 * on activity.usb showing up. They also cover the CoT switch sending its intent, and the RTSP and
 * KLV switches opening and closing real server sockets on a free local port. After each UI action
 * the main looper is idled so the next lookup sees the recomposed tree. Servers are checked with
 * plain sockets and an RTSP OPTIONS exchange.
 */
package com.galdetix.android.fpv.bridge.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.activity.compose.ComposeHost;
import app.rtsp2.RtspServerTest;
import drone.telemetry.Telemetry;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import telemetry.ui.SettingsPanel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheMainScreen() {
        // setup() takes the activity through create, start and resume, so the composed screen
        // exists before lookups.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        assertEquals(1, host.findAll("FPV Bridge").size());
        assertEquals(1, host.findAll("CoT output").size());
        assertEquals(1, host.findAll("Waiting for telemetry").size());
        assertTrue(host.findAll("No accessory attached").size() > 0);
        assertTrue(host.findAll("Send ping").isEmpty());
        // The activity starts this service on launch; it is matched by class name.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.galdetix.android.fpv.bridge.tak.UasToolTak", started.getComponent().getClassName());
    }

    @Test
    public void telemetryFromTheLinkAppearsOnTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting the flow directly bypasses the USB link. Idling the main looper then lets the
        // screen recompose with the new value.
        activity.usb.telemetry.setValue(new Telemetry(48.5, 11.25, 120.0, 14, 4, true, 1.5, -2.0, 270.0, 300, 400, -50, 75, 0, 6, true, true, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ComposeHost host = ComposeHost.of(activity);
        // host.tree() as the message prints the whole UI tree if the lookup fails.
        assertTrue(host.tree(), host.findAll("Receiving telemetry").size() > 0);
        assertEquals(0, host.findAll("Waiting for telemetry").size());
        assertTrue(host.tree(), host.findAll("48.5").size() > 0);
        // The sensor cone's north is the heading's opposite: 270 gives 90.
        assertEquals(host.tree(), "90.0\u00b0", host.near("north", n -> n.text != null && n.text.endsWith("\u00b0")).text);
    }

    @Test
    public void cotSwitchTellsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the service started at launch, so the next call returns the intent the switch
        // sends.
        shadowOf(activity.getApplication()).getNextStartedService();
        ComposeHost.of(activity).toggle("CoT output");
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED", sent.getAction());
        assertTrue(sent.getBooleanExtra("enabled", false));
        shadowOf(Looper.getMainLooper()).idle();
        // The switch sets cotEnabled but leaves takBridgeEnabled off: they are separate settings.
        assertTrue((Boolean) activity.cotEnabled.getValue());
        assertFalse((Boolean) activity.takBridgeEnabled.getValue());
    }

    /** Starts the RTSP video server on the screen, on a free port: the port. */
    private static int startRtsp(ComposeHost host) throws Exception {
        int port = freePort();
        // Every step idles the main looper, so the next lookup finds the field or switch the
        // previous step revealed.
        host.click("Port");
        shadowOf(Looper.getMainLooper()).idle();
        host.type("RTSP port", String.valueOf(port));
        shadowOf(Looper.getMainLooper()).idle();
        host.toggle("RTSP video");
        shadowOf(Looper.getMainLooper()).idle();
        return port;
    }

    @Test(timeout = 20000)
    public void rtspSwitchStartsAndStopsTheVideoServerAlsoAfterThePanelRestarts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        int port = startRtsp(host);
        // A 200 reply to OPTIONS shows a live RTSP listener on the chosen port.
        assertTrue(options(port).startsWith("RTSP/1.0 200 OK"));
        assertTrue(activity.usb.rtspServerRef.get() != null);
        // the bridge panel composed again through its restart lambda keeps its state and drives its cards
        ComposeHost.Node rtspSwitch = host.near("RTSP video", n -> n.checked != null);
        host.restart(SettingsPanel.class);
        assertNotSame(rtspSwitch, host.near("RTSP video", n -> n.checked != null));
        assertTrue(host.near("RTSP video", n -> n.checked != null).checked);
        // The shown URL must end with the chosen port and /live.
        assertTrue(host.tree(), host.near("URL", n -> n.text != null && n.text.endsWith(":" + port + "/live")) != null);
        assertEquals(1, host.findAll("Hide port").size());
        host.toggle("RTSP video");
        // rtspServerRef is cleared as the switch turns off, but the socket may still accept for a
        // moment, hence the polling in closes().
        assertNull(activity.usb.rtspServerRef.get());
        assertTrue(closes(port));
    }

    @Test(timeout = 20000)
    public void klvSwitchStartsAndStopsTheKlvServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        int port = freePort();
        // The KLV port field is reached through Settings rather than the Port button.
        host.click("Settings");
        shadowOf(Looper.getMainLooper()).idle();
        host.type("KLV port", String.valueOf(port));
        shadowOf(Looper.getMainLooper()).idle();
        host.toggle("KLV stream");
        shadowOf(Looper.getMainLooper()).idle();
        // The KLV server answers RTSP OPTIONS as well; its reference is an app.rtsp.RtspServer.
        assertTrue(options(port).startsWith("RTSP/1.0 200 OK"));
        app.rtsp.RtspServer server = activity.usb.klvServerRef.get();
        // The server must be bound to exactly the port typed in.
        assertEquals(port, server.serverSocket.getLocalPort());
        host.toggle("KLV stream");
        assertNull(activity.usb.klvServerRef.get());
        assertTrue(closes(port));
    }

    @Test(timeout = 20000)
    public void copyConnectionInfoCarriesTheRunningRtspUrl() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        int port = startRtsp(host);
        // the TAK intent bridge is off
        assertTrue(host.findAll("LISTENING").isEmpty());
        host.click("Copy connection info");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text pairs the padded "RTSP Video" label with the profile's videoUrl, which
        // must itself end with the chosen port.
        assertTrue(copied, copied.contains("RTSP Video      : " + activity.profile.getValue().videoUrl));
        assertTrue(copied, activity.profile.getValue().videoUrl.endsWith(":" + port + "/live"));
        // Switches RTSP off again so the server does not outlive the test.
        host.toggle("RTSP video");
    }

    private static int freePort() throws Exception {
        // Binding port 0 gets a free port from the OS; it is released when the probe closes.
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    /**
     * Any failure to connect counts as not answering, and a socket that does connect is closed at
     * once.
     */
    private static boolean answers(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether port refuses connections within 5 s (a listener blocked in accept goes a moment after close). */
    private static boolean closes(int port) throws Exception {
        // Polls every 50 ms for up to 5 s. The final check decides, so a port still open at the
        // deadline gives false.
        for (long end = System.currentTimeMillis() + 5000; answers(port) && System.currentTimeMillis() < end; ) Thread.sleep(50);
        return !answers(port);
    }

    /** An RTSP OPTIONS to 127.0.0.1:port once it accepts (within 5 s); the reply. */
    private static String options(int port) throws Exception {
        // Waits the same way for the port to accept but connects regardless, so a port that never
        // opens fails with a connect exception.
        for (long end = System.currentTimeMillis() + 5000; !answers(port) && System.currentTimeMillis() < end; ) Thread.sleep(50);
        try (Socket s = new Socket("127.0.0.1", port)) {
            // The 5 s read timeout keeps a silent server from blocking until the 20 s test
            // timeout.
            s.setSoTimeout(5000);
            // An RTSP request ends with an empty line, hence the doubled CRLF. CSeq 1 numbers the
            // request for the reply.
            return RtspServerTest.exchange(s, "OPTIONS rtsp://127.0.0.1:" + port + "/live RTSP/1.0\r\nCSeq: 1\r\n\r\n");
        }
    }
}
