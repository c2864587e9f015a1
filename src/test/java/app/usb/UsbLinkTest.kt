/*
 * Runs UsbFacade end to end against a SimulatedAccessory over the loopback link that AccessoryLink
 * builds. Each test launches observeAccessories in the facade's scope and polls until a connection
 * is bound. It then drives the device: frames pushed by the device must show up in the facade's
 * flows, and commands from the facade must arrive as parseable packets. Permission and detach must
 * bind and unbind the accessory. Because binding and decoding happen on IO coroutines, every check
 * waits through AccessoryLink.await. tearDown disconnects and cancels the scope so no coroutine
 * outlives its test.
 */
package app.usb

import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Looper
import app.activation.LinkMode
import app.activation.ProductFamily
import drone.telemetry.BatteryStatus
import drone.telemetry.Telemetry
import duml.PacketParser
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedUsbManager::class])
class UsbLinkTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own socket pair, device
     * and facade.
     */
    private val link = AccessoryLink(RuntimeEnvironment.getApplication(), "logiclink", "GL170")
    private val facade = link.facade

    private fun bind() {
        // Launched rather than called, so the test thread stays free to poll for the bound
        // connection.
        facade.scope.launch { facade.observeAccessories() }
        AccessoryLink.await { facade.connection }
    }

    @After
    fun tearDown() {
        facade.disconnect()
        facade.scope.cancel()
    }

    @Test
    fun attachedAccessoryIsBoundAndItsTelemetryReachesTheFacade() {
        bind()
        val profile = facade.profile.value!!
        assertEquals(ProductFamily.GOGGLES, profile.family)
        assertEquals("goggles-usb", profile.id)
        assertEquals(LinkMode.INTEGRA, facade.linkMode)

        val osd = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN)
        // Longitude at 0 and latitude at 8 go in as radian doubles. The short 1234 at 16 reads
        // back as altitude 123.4, and 900 at 28 as yaw 90.0.
        osd.putDouble(0, Math.toRadians(13.4)).putDouble(8, Math.toRadians(52.5)).putShort(16, 1234).putShort(28, 900)
        link.device.sendTelemetry(0x03, 0x43, osd.array())
        val telemetry = AccessoryLink.await { facade.telemetry.value as? Telemetry }
        assertEquals(52.5, telemetry.latitude, 1e-9)
        assertEquals(13.4, telemetry.longitude, 1e-9)
        assertEquals(123.4, telemetry.altitude, 1e-9)
        assertEquals(90.0, telemetry.yaw, 1e-9)

        // smart battery: the cell voltages frame, then the status that carries them
        link.device.sendTelemetry(0x0D, 0x03, byteArrayOf(0, 2, 0x0A, 0x0F, 0x0B, 0x0F))
        // The cell pairs above, 0A 0F and 0B 0F, read little-endian as 3850 and 3851.
        val status = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN).putInt(1, 16000).putInt(5, -1500)
            .putInt(9, 5000).putInt(13, 2500).putShort(17, 310).put(20, 55)
        link.device.sendTelemetry(0x0D, 0x02, status.array())
        // 55 from byte 20 leads the record, the ints at 13 and 9 appear as 2500 then 5000, and the
        // cell list comes from the earlier frame.
        assertEquals(BatteryStatus(55, 16000, 2500, 5000, 100, 0, -1500, 310, listOf(3850, 3851)),
            AccessoryLink.await { facade.battery.value as? BatteryStatus })

        // the discovery after activation learns the product code and the chain's version
        assertEquals("GL170", AccessoryLink.await(8000) { facade.profile.value?.productCode?.ifBlank { null } })
        // The result is unused: the call passes only once some chain device reports firmware
        // 1.2.3, and fails after 5 s otherwise.
        AccessoryLink.await { facade.activationEngine.state.value.chainDevices.firstOrNull { it.firmwareVersion == "1.2.3" } }
    }

    @Test
    fun telemetryIsDecodedWhileTheAppWritesNothing() {
        bind()
        // the activation frame and the 19 discovery queries are out: the app next writes at the keep-alive, 5 s after activation
        val seen = AccessoryLink.await { synchronized(link.device.received) { link.device.received.size.takeIf { it == 20 } } }
        val start = System.currentTimeMillis()
        val osd = ByteBuffer.allocate(48).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 1..5) {
            // osd is reused and only the latitude at 8 changes, so each round's frame differs from
            // the previous one.
            link.device.sendTelemetry(0x03, 0x43, osd.putDouble(8, Math.toRadians(50.0 + i)).array())
            // Latitude 50 + i, such as 51.0 for i = 1, tells this round's frame apart from the one
            // before.
            AccessoryLink.await(1000) { (facade.telemetry.value as? Telemetry)?.takeIf { Math.abs(it.latitude - 50 - i) < 1e-9 } }
        }
        // Finishing in under 2 s keeps the loop well before the keep-alive write. An unchanged
        // count below therefore means decoding made the app write nothing.
        assertTrue(System.currentTimeMillis() - start < 2000)
        assertEquals(seen, synchronized(link.device.received) { link.device.received.size })
    }

    @Test
    fun commandsReachTheDeviceAndRepliesCompleteThem() = runBlocking {
        bind()
        // The device answers 0x00/0x01 with four bytes, shown as a hex dump. 0x77 gets no reply,
        // so the call returns the timeout text after 300 ms.
        assertEquals("OK [4B]: 00 01 02 03", facade.sendAndAwaitReply(0, 0x00, 0x01, ByteArray(0), 3000))
        assertEquals("Timeout (300ms)", facade.sendAndAwaitReply(0, 0x00, 0x77, ByteArray(0), 300))

        // sendCommand takes no cmdSet; the packet parsed below shows it went out on set 0x07.
        facade.sendCommand(0x26, byteArrayOf(0x1E, 0x00))
        val sent = AccessoryLink.await {
            // Picks the first received packet with cmdId 0x26, skipping the activation and
            // discovery traffic already logged.
            synchronized(link.device.received) { link.device.received.firstOrNull { PacketParser.parsePacket(it.raw)?.header?.cmdId == 0x26 } }
        }
        val packet = PacketParser.parsePacket(sent.raw)!!
        assertEquals(0x07, packet.header.cmdSet)
        assertEquals(listOf<Byte>(0x1E, 0x00), packet.payload.toList())
    }

    @Test
    fun accessoryWithoutPermissionIsBoundOnceTheUserGrantsIt() {
        val pending = AccessoryLink(RuntimeEnvironment.getApplication(), "LinkM", "LT150", permitted = false)
        try {
            pending.facade.scope.launch { pending.facade.observeAccessories() }
            // A fixed 300 ms gives the observer time to see the unpermitted accessory, which must
            // still be unbound afterwards.
            Thread.sleep(300)
            assertNull(pending.facade.connection)
            shadowOf(pending.usbManager).grantPermission(pending.accessory)
            // After the shadow grant, the permission result broadcast is delivered to this package
            // with EXTRA_PERMISSION_GRANTED set to true.
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent(UsbFacade.ACTION_USB_PERMISSION).setPackage(RuntimeEnvironment.getApplication().packageName)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
            // Robolectric holds main-looper work until idled, and broadcast receivers run there.
            shadowOf(Looper.getMainLooper()).idle()
            AccessoryLink.await { pending.facade.connection }
            assertEquals(ProductFamily.AIR_UNIT, pending.facade.profile.value!!.family)
        } finally {
            pending.facade.disconnect()
            pending.facade.scope.cancel()
        }
    }

    @Test
    fun detachUnbindsAndClearsTheDeviceState() {
        bind()
        // An all-zero OSD frame is enough to make telemetry non-null before the detach.
        link.device.sendTelemetry(0x03, 0x43, ByteArray(48))
        AccessoryLink.await { facade.telemetry.value }

        // Unlisting the accessory and refreshing the repository makes it see the accessory gone.
        shadowOf(link.usbManager).setAttachedUsbAccessory(null)
        facade.accessoryRepository.refreshAccessories()
        // unbind nulls the connection first and resets the device flows last
        AccessoryLink.await { if (facade.telemetry.value == null) true else null }
        // Telemetry is reset last, so once it is null the connection, profile and active accessory
        // checks are already settled.
        assertNull(facade.connection)
        assertNull(facade.profile.value)
        assertNull(facade.accessoryRepository.activeAccessory.value)
    }
}
