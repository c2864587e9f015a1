/*
 * Connects a simulated USB accessory to the app's USB code under Robolectric. attach opens a
 * connected loopback TCP pair and gives the app end's file descriptor to ShadowLinkedUsbManager,
 * so the next openAccessory returns it. It then starts SimulatedAccessory on the other end and
 * lists the accessory in the shadow UsbManager. The AccessoryLink constructor runs attach first,
 * then fills a DiContainer with stages, relays and trackers and builds the UsbFacade from it,
 * collecting every log line in logs. The pending descriptor lives in one static field, so each
 * attach replaces the one used by any later open.
 */
package app.usb

import android.content.Context
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.ParcelFileDescriptor
import app.components.Relay
import app.components.Stage
import app.di.DiContainer
import applog.LogSink
import device.SimulatedAccessory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import org.robolectric.Shadows.shadowOf
import java.io.FileDescriptor
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel
import java.util.Collections

/** Opens the accessory onto the app's end of a loopback socket pair whose other end the simulated device holds. */
@Implements(UsbManager::class)
class ShadowLinkedUsbManager : ShadowUsbManager() {
    /**
     * Whenever a descriptor is pending it is returned for any accessory. This method never clears
     * next, so repeated opens all get the same descriptor until attach sets another.
     */
    @Implementation
    override fun openAccessory(accessory: UsbAccessory): ParcelFileDescriptor? = next ?: super.openAccessory(accessory)

    companion object {
        // JvmStatic in a companion, so attach can set it without a reference to the shadow
        // instance Robolectric creates.
        @JvmStatic var next: ParcelFileDescriptor? = null
    }
}

/** Test glue: attaches a simulated accessory through Robolectric's UsbManager and builds the app's USB side as MainActivity does. */
class AccessoryLink(context: Context, model: String, productCode: String, permitted: Boolean = true) {
    /**
     * Synchronized because lines can arrive from coroutines on the IO dispatcher while a test
     * thread reads the list.
     */
    val logs: MutableList<String> = Collections.synchronizedList(ArrayList())
    val accessory = UsbAccessory("DJI", model, "FPV link", "1.0", "", "SN-TEST")
    val device: SimulatedAccessory
    val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    val facade: UsbFacade

    init {
        // attach runs before the facade is built, so the accessory is already listed and its
        // descriptor pending when the facade first looks.
        device = attach(usbManager, accessory, productCode, permitted)

        val sink = LogSink()
        sink.callback = { logs.add(it) }
        val logger = Stage(17, arrayOf<Logger>(sink))
        val di = DiContainer(0)
        di.context = context
        di.logger = logger
        // With a SupervisorJob, one failing child coroutine does not cancel its siblings. Tests
        // cancel this scope themselves in teardown.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        di.scope = scope
        val usbRepository = UsbAccessoryRepository(context, logger)
        di.usbRepository = usbRepository
        di.usbStage = Stage(usbRepository.usbManager)
        val frameStage = Stage('\u0000', 11)
        frameStage.bytes = ByteArray(0)
        di.frameStage = frameStage
        di.frameRelay = Relay(14, logger, frameStage)
        di.packetRelay = Relay(logger)
        di.requestTracker = RequestTracker(logger, scope)
        di.rawCapture = UsbConnectionState(context, logger, scope)
        di.controlRelay = Relay(10)
        di.eventRelay = Relay(8)
        facade = UsbFacade(di)
    }

    companion object {
        /** Plugs the simulated device in: the accessory is listed (with permission, if [permitted]) and opens onto the device. */
        @JvmStatic
        fun attach(usbManager: UsbManager, accessory: UsbAccessory, productCode: String, permitted: Boolean): SimulatedAccessory {
            // Port 0 lets the OS choose a free loopback port. The server exists only to produce
            // one connected pair and is closed straight after accept.
            val server = ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
            val appEnd = java.nio.channels.SocketChannel.open(server.localAddress)
            // accept returns at once because the blocking connect above has already completed.
            val deviceEnd = server.accept()
            server.close()
            // SocketChannel exposes no public descriptor accessor, so getFD is called reflectively
            // to wrap the app end in a ParcelFileDescriptor.
            val fd = appEnd.javaClass.getMethod("getFD").apply { isAccessible = true }.invoke(appEnd) as FileDescriptor
            ShadowLinkedUsbManager.next = ParcelFileDescriptor(fd)
            // The device reads and writes the other end's socket streams. productCode is what the
            // tests later expect the discovery to report.
            val device = SimulatedAccessory(deviceEnd.socket().getInputStream(), deviceEnd.socket().getOutputStream(), productCode, "SN12345", 1, 2, 3)
            device.start()
            shadowOf(usbManager).setAttachedUsbAccessory(accessory)
            // When permitted is false the accessory is listed but not granted, which lets a test
            // drive the permission broadcast path.
            if (permitted) shadowOf(usbManager).grantPermission(accessory)
            return device
        }

        /**
         * Polls value every 10 ms and returns its first non-null result, or throws AssertionError
         * once timeoutMs has passed. Callers turn a condition into this shape by returning true or
         * null.
         */
        fun <T> await(timeoutMs: Long = 5000, value: () -> T?): T {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                value()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("not reached within $timeoutMs ms")
        }
    }
}
