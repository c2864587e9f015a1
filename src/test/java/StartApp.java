/*
 * Runs the whole app for a set real time against a simulated accessory rather than asserting
 * anything. It wires a shadowed UsbManager to the simulated device, brings up the activity and the
 * service, then sends one synthetic telemetry frame per second while pumping the main looper.
 * Robolectric's virtual clock is paired with real sleeps, so both main-thread tasks and the app's
 * own background threads advance. The results go to standard output for a person to read.
 */
import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.compose.ComposeHost;

import app.usb.AccessoryLink;
import app.usb.ShadowLinkedUsbManager;

import com.galdetix.android.fpv.bridge.app.MainActivity;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;

import device.SimulatedAccessory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: MainActivity under Robolectric with the simulated goggles attached (permission
 * granted) and the TAK service running, for -Dstart.seconds (default 10) while the app's servers
 * and listeners run for real on this machine. The device sends a telemetry frame each second, which
 * the app decodes as it comes, so the screen's position moves with each one.
 * Prints the app's log and the main screen's tree, then finishes the Activity. Left out of the
 * normal test run: mvn -B test -Dtest=StartApp -Dstart.seconds=N
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLinkedUsbManager.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 10L);
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives the app the same device identifier on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbAccessory goggles = new UsbAccessory("DJI", "logiclink", "FPV link", "1.0", "", "SN-START");
        SimulatedAccessory device = AccessoryLink.attach(usbManager, goggles, "GL170", true);

        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<UasToolTak> service = Robolectric.buildService(UasToolTak.class).create().startCommand(0, 1);

        // One 48-byte little-endian buffer is reused; only the offsets written below change, and
        // the rest stays zero.
        ByteBuffer osd = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        for (int tick = 0; System.nanoTime() < end; tick++) {
            // Each pass lasts about 100 ms, so every tenth tick sends one frame per second.
            if (tick % 10 == 0) {
                // tick / 10 is integer division, so the second double grows by 1e-5 degrees per
                // frame before it is converted to radians, and the short at 28 wraps at 3600: tick
                // 20 gives 48.50002 and 180, and tick 400 gives 0.
                osd.putDouble(0, Math.toRadians(11.25)).putDouble(8, Math.toRadians(48.5 + tick / 10 * 1e-5))
                        .putShort(16, (short) 1200).putShort(28, (short) (tick * 9 % 3600)).putInt(32, 0x00048208).put(36, (byte) 12);
                device.sendTelemetry(0x03, 0x43, osd.array());
            }
            // idleFor runs the main-looper tasks due within the next 100 virtual ms, and the sleep
            // gives the real threads the same span of time.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        System.out.println("===== app log =====");
        System.out.println(activity.get().logs.getValue());
        System.out.println("===== main screen =====");
        System.out.println(ComposeHost.of(activity.get()).tree());
        activity.pause().stop().destroy();
        service.destroy();
    }
}
