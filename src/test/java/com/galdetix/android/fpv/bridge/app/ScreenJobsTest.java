/*
 * Drives the main activity's Compose screen under Robolectric and checks what each on-screen job
 * does beyond the UI. Saving the profile form stores it in the drone_profile preferences and sends
 * it to the TAK service. The CoT transport choice makes the service connect to a local TCP
 * listener. The diagnostics actions write and ship a logcat file. With a simulated USB accessory
 * attached, the ping, command and video preview jobs reach the device. Background threads do the
 * work, so most checks poll through idleUntil, and tests that need the service hand it the
 * activity's queued start intents themselves.
 */
package com.galdetix.android.fpv.bridge.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import androidx.activity.compose.ComposeHost;
import app.diagnostics.DiagnosticsReporter;
import app.drone.DroneProfile;
import app.drone.TransportType;
import app.usb.AccessoryLink;
import app.usb.ShadowLinkedUsbManager;
import com.galdetix.android.atakgov5.util.SurfacePushProbe;
import com.galdetix.android.atakgov5.util.SurfacePusher;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;
import device.SimulatedAccessory;
import duml.PacketParser;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;
import video.decode.SurfaceSink;

/**
 * The ShadowLinkedUsbManager shadow is installed for every test in the class; the USB tests attach
 * their simulated accessory through the UsbManager it shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLinkedUsbManager.class)
public class ScreenJobsTest {

    /**
     * Polls up to 500 times, running pending main-looper work and then sleeping 10 ms between
     * tries, so it gives up after about five seconds plus looper time with an AssertionError. It
     * returns the first non-null value, which is why callers write boolean conditions as "cond ?
     * true : null".
     */
    private static <T> T idleUntil(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("not reached");
    }

    @Test
    public void savingTheProfileFormWritesItAndTellsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost host = ComposeHost.of(activity);
        host.toggle("CoT output");
        shadowOf(Looper.getMainLooper()).idle();
        host.click("Edit profile");
        shadowOf(Looper.getMainLooper()).idle();
        host.type("CoT host", "127.0.0.9");
        host.type("CoT port", "6969");
        shadowOf(Looper.getMainLooper()).idle();
        host.click("Save");
        Intent sent = null;
        // Drains every queued service start and keeps only the last one, so earlier starts from
        // the steps above do not matter; if nothing was started, sent stays null and the next line
        // fails.
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) sent = i;
        assertEquals("com.galdetix.android.fpv.bridge.tak.action.UPDATE_PROFILE", sent.getAction());
        DroneProfile profile = (DroneProfile) sent.getSerializableExtra("profile");
        assertEquals("127.0.0.9", profile.cotHost);
        assertEquals(6969, profile.cotPort);
        // Besides the intent, the same host and port must be written to the drone_profile
        // preferences.
        SharedPreferences prefs = activity.getSharedPreferences("drone_profile", Context.MODE_PRIVATE);
        assertEquals("127.0.0.9", prefs.getString("cotHost", null));
        assertEquals(6969, prefs.getInt("cotPort", 0));
    }

    @Test(timeout = 30000)
    public void theProfileFormPicksTheCotTransport() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 is enough for the one connection expected.
        // The 10 s accept timeout turns a missing connection into a SocketTimeoutException instead
        // of a hang.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            listener.setSoTimeout(10000);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Settings.Secure.putString(activity.getContentResolver(), "android_id", "0123456789abcdef");
            // The service is only created here. The loop further down forwards the activity's
            // startService intents to it.
            ServiceController<UasToolTak> service = Robolectric.buildService(UasToolTak.class).create();
            ComposeHost host = ComposeHost.of(activity);
            host.click("Edit profile");
            shadowOf(Looper.getMainLooper()).idle();
            host.click("TCP");
            shadowOf(Looper.getMainLooper()).idle();
            // Picking TCP must leave the clickable node found next to the Save label enabled.
            assertTrue(host.near("Save", n -> n.onClick != null).enabled);
            host.type("CoT host", "127.0.0.1");
            host.type("CoT port", String.valueOf(listener.getLocalPort()));
            shadowOf(Looper.getMainLooper()).idle();
            host.click("Save");
            // CoT output is switched on only after the save, and the preference check below shows
            // that the save alone stored TCP.
            host.toggle("CoT output");
            assertEquals("TCP", activity.getSharedPreferences("drone_profile", Context.MODE_PRIVATE).getString("transport", null));
            int startId = 0;
            // Replays each queued start intent into the service with startIds 1, 2, … in the order
            // the activity sent them, so both the profile update and the toggle reach it.
            for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) service.withIntent(i).startCommand(0, ++startId);
            assertEquals(TransportType.TCP, service.get().profile.transport);
            // Waits up to 10 s for the service to connect to the port that was typed into the
            // form.
            try (Socket peer = listener.accept()) {
                peer.setSoTimeout(10000);
                byte[] buf = new byte[64];
                // The first read of up to 64 bytes only has to contain the opening of a CoT event
                // tag.
                String got = new String(buf, 0, peer.getInputStream().read(buf), StandardCharsets.UTF_8);
                assertTrue(got, got.contains("<event"));
            } finally {
                // Destroying the service in finally stops its output even when the read or an
                // assertion fails.
                service.destroy();
            }
        }
    }

    @Test
    public void reportAnIssueOpensTheShareChooser() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeHost.of(activity).click("Report an issue");
        Intent chooser = idleUntil(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's EXTRA_INTENT is the wrapped ACTION_SEND that carries the report.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test(timeout = 30000)
    public void saveLogcatWritesTheAppsLogAndTheBundleShipsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "0123456789abcdef");
        // The service is created so that its startup line "Loaded persisted profile" is in the
        // app's logcat when the save runs.
        ServiceController<UasToolTak> service = Robolectric.buildService(UasToolTak.class).create();
        ComposeHost host = ComposeHost.of(activity);
        host.click("Save logcat");
        // A second DiagnosticsReporter is built only to learn the directory the panel writes into.
        File dir = new DiagnosticsReporter(activity).diagnosticsDir;
        // Accepts a logcat_ file only once its text holds the service's line. An empty string
        // stands for "no file yet", so polling continues.
        String saved = idleUntil(() -> {
            File[] files = dir.listFiles((d, name) -> name.startsWith("logcat_"));
            String text = files == null || files.length == 0 ? "" : read(files[0].toPath());
            return text.contains("Loaded persisted profile") ? text : null;
        });
        // The app's tagged line must come after the "=== logcat -d ===" header, so the dump is
        // written below the header.
        assertTrue(saved, saved.indexOf("D/Fpv-UasToolTak: Loaded persisted profile") > saved.indexOf("=== logcat -d ==="));
        // The panel ignores a click while the save still holds its busy flag ("Working…").
        idleUntil(() -> host.findAll("Working…").isEmpty() ? true : null);

        host.click("Share bundle");
        Intent chooser = idleUntil(() -> shadowOf(activity).getNextStartedActivity());
        // The share intent's EXTRA_STREAM is a content Uri for the zip bundle, which is opened
        // through the content resolver.
        Uri bundle = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        String shipped = "";
        try (ZipInputStream zip = new ZipInputStream(activity.getContentResolver().openInputStream(bundle))) {
            // Concatenates every logcat_ entry in the zip and skips the other entries.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) if (e.getName().startsWith("logcat_")) shipped += new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(shipped, shipped.contains("D/Fpv-UasToolTak: Loaded persisted profile"));
        service.destroy();
    }

    /**
     * Wraps IOException in UncheckedIOException so read can be called inside the Supplier lambda
     * given to idleUntil, which cannot throw checked exceptions.
     */
    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test(timeout = 30000)
    public void sendPingSendsTheKeepAliveRoundAtOnce() throws Exception {
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The accessory is attached before the activity is built, so the link exists at setup; the
        // returned device records every frame it receives.
        SimulatedAccessory device = AccessoryLink.attach(usbManager, new UsbAccessory("DJI", "logiclink", "FPV link", "1.0", "", "SN-1"), "GL170", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ComposeHost host = ComposeHost.of(activity);
        // Waits until the screen shows Send ping before any timing starts.
        idleUntil(() -> host.findAll("Send ping").isEmpty() ? null : true);
        // bound marks the start of the five-second window checked at the end.
        long bound = System.currentTimeMillis();
        // the key-frame requests (0x07/0x25) the device got: the activation sends one, each keep-alive round one more
        Supplier<Long> requests = () -> {
            // received is read under its own lock because frames are added to it while the test
            // counts them.
            synchronized (device.received) {
                return device.received.stream().map(f -> PacketParser.parsePacket(f.raw).header).filter(h -> h.cmdSet == 0x07 && h.cmdId == 0x25).count();
            }
        };
        // Activation sends the first request, so the count must reach 1 before the click;
        // otherwise the click's request could not be told apart from it.
        idleUntil(() -> requests.get() == 1 ? true : null);
        host.click("Send ping");
        // After the click, a second request and a non-zero last ping time must both appear.
        idleUntil(() -> requests.get() == 2 && activity.usb.activationEngine.getState().getValue().getLastPingMs() > 0 ? true : null);
        // Everything since bound must take under 5 s, so the click has to send the round at once
        // rather than leave it for a later round.
        assertTrue(System.currentTimeMillis() - bound < 5000);
        controller.pause().stop().destroy();
    }

    @Test
    public void aPickedCommandIsSentAndItsReplyShown() throws Exception {
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        AccessoryLink.attach(usbManager, new UsbAccessory("DJI", "logiclink", "FPV link", "1.0", "", "SN-1"), "GL170", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Waits until the activity holds a USB connection before the command panel is used.
        idleUntil(() -> activity.usb.connection);
        ComposeHost host = ComposeHost.of(activity);
        idleUntil(() -> host.findAll("Set 0").isEmpty() ? null : true);
        host.click("Set 0");
        shadowOf(Looper.getMainLooper()).idle();
        // get_version is picked from the list opened by Set 0. The expected reply text shows a
        // 4-byte payload, 00 01 02 03, from the simulated device.
        host.pick("get_version");
        assertNotNull(idleUntil(() -> host.findAll("OK [4B]: 00 01 02 03").isEmpty() ? null : true));
        controller.pause().stop().destroy();
    }

    @Test
    public void videoPreviewDecodesTheLinksVideoUntilStopped() throws Exception {
        // A synchronized list, because the codec callback adds to it while the test polls its
        // size.
        List<Integer> decoded = Collections.synchronizedList(new ArrayList<>());
        // Robolectric's codec: records the NAL type of each input buffer it is given.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
            // Byte 4, after the 00 00 00 01 start code, is the NAL header, and its low five bits
            // are the type: 0x65 & 31 = 5.
            decoded.add(in.get(in.position() + 4) & 31);
            out.put(in);
        }));
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        SimulatedAccessory device = AccessoryLink.attach(usbManager, new UsbAccessory("DJI", "logiclink", "FPV link", "1.0", "", "SN-1"), "GL170", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> activity.usb.connection);
        ComposeHost host = ComposeHost.of(activity);
        host.click("Video preview");
        idleUntil(() -> host.findAll("Preview started").isEmpty() ? null : true);
        // The link's splitter hands a unit on when the next one starts, so a slice follows the IDR.
        for (int type : new int[]{7, 8, 5, 1}) device.sendNal(new byte[]{0, 0, 0, 1, (byte) (0x60 | type), 1, 2, 3});
        idleUntil(() -> decoded.size() < 3 ? null : true);
        // Only three units arrive, in order, because the trailing slice is still held back.
        assertEquals(List.of(7, 8, 5), decoded);
        // The device's decoder (stubs/shadows) gives a 1280×720 image for each unit, which the sink pushes.
        SurfaceSink sink = (SurfaceSink) activity.usb.activePipeline.get().getDecoder$fpv_bridge();
        // Waits until the sink holds a pusher, then checks that it was sized to the decoded
        // 1280×720 image.
        SurfacePusher pusher = idleUntil(() -> sink.pusher);
        assertEquals(List.of(1280, 720), List.of(sink.pusherWidth, sink.pusherHeight));
        // At least three frames must be pushed to the pusher's native handle, one for each decoded
        // unit.
        idleUntil(() -> SurfacePushProbe.frames(pusher.nativeHandle) < 3 ? null : true);

        host.click("Stop preview");
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping must clear the active pipeline within a single looper idle.
        assertNull(activity.usb.activePipeline.get());
        // Two more slices with header 0x41 (type 1) are sent after the stop.
        for (int i = 0; i < 2; i++) device.sendNal(new byte[]{0, 0, 0, 1, 0x41, 1, 2, 3});
        // The fixed 300 ms wait gives any leftover reader time to pass the slices on; the decoded
        // list must still hold only 7, 8, 5.
        Thread.sleep(300);
        assertEquals(List.of(7, 8, 5), decoded);
        controller.pause().stop().destroy();
        // Removes the AVC decoder registration so that later tests start without it.
        ShadowMediaCodec.clearCodecs();
    }
}
