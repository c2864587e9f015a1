/*
 * Runs the TAK service under Robolectric against real loopback sockets. One test sends ATAK
 * situation-awareness events to the service's UDP and TCP listeners and waits for each one to
 * become the latest SA. The other preloads a profile store and a USB facade with telemetry,
 * enables CoT output, reads the drone's events from a UDP socket, and then moves the endpoint with
 * a profile update. The service finds its profile store and facade through static references, so
 * the tests set them before create and tearDown clears them.
 */
package com.galdetix.android.fpv.bridge.tak

import android.content.Intent
import android.provider.Settings
import app.drone.AtakSaEvent
import app.drone.DroneProfile
import app.drone.ProfileStore
import app.usb.AccessoryLink
import drone.telemetry.Telemetry
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
class UasToolTakTest {
    private val app = RuntimeEnvironment.getApplication()
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * JUnit builds a new instance for each test, so each test gets its own service controller.
     */
    private val controller = Robolectric.buildService(UasToolTak::class.java)

    @org.junit.Before
    fun setUp() {
        // A fixed android_id makes the service's identifiers predictable, as the link uid asserted
        // below shows.
        Settings.Secure.putString(app.contentResolver, "android_id", "0123456789abcdef")
    }

    @After
    fun tearDown() {
        controller.destroy()
        // The static references outlive the service, so they are cleared to keep one test's facade
        // and profile out of the next.
        UasToolTak.usbFacadeRef.set(null)
        UasToolTak.persistedProfileRef.set(null)
    }

    private fun sa(uid: String) = "<event version=\"2.0\" uid=\"$uid\" type=\"a-f-G-U-C\" how=\"h-e\"><point lat=\"47.4\" lon=\"8.2\" hae=\"400.0\" ce=\"5.0\" le=\"9.0\"/>" +
        "<detail><contact callsign=\"Op\"/><takv device=\"phone\" platform=\"ATAK-CIV\" os=\"14\" version=\"4.8\"/></detail></event>"

    /**
     * Polls until the SA listener's latest event carries the given uid; any other uid counts as
     * not yet arrived.
     */
    private fun latestUid(uid: String) = AccessoryLink.await { (UasToolTak.saListenerRef.get().latestSa.value as AtakSaEvent?)?.uid?.takeIf { it == uid } }

    /** Datagrams on the sink until one is the drone's own event (its UAS uid), read within the sink's timeout. */
    private fun receiveUas(sink: DatagramSocket): String {
        val buf = ByteArray(65536)
        while (true) {
            val p = DatagramPacket(buf, buf.size)
            sink.receive(p)
            val xml = String(p.data, 0, p.length, Charsets.UTF_8)
            // The wanted uid ends with the last twelve hex digits of the android_id set in setUp,
            // in upper case. receive throws once soTimeout passes, so a missing event fails the
            // test instead of hanging.
            if (xml.contains("uid=\"UAS-456789ABCDEF\"")) return xml
        }
    }

    @Test
    fun saEventsSentOnUdpAndTcpBecomeTheLatestSa() {
        controller.create()
        val listener = UasToolTak.saListenerRef.get()
        // Both listener sockets may not exist yet right after create, so the test waits for them
        // before sending.
        AccessoryLink.await { listener.udpSocket }
        AccessoryLink.await { listener.tcpServerSocket }

        val udp = sa("ANDROID-udp").toByteArray()
        // 4242 and 4243 are the fixed ports the test expects the UDP and TCP listeners on.
        DatagramSocket().use { it.send(DatagramPacket(udp, udp.size, loopback, 4242)) }
        latestUid("ANDROID-udp")

        // latestUid runs inside use, so the TCP connection stays open until the event is seen.
        Socket(loopback, 4243).use { it.getOutputStream().write(sa("ANDROID-tcp").toByteArray()); latestUid("ANDROID-tcp") }
    }

    @Test
    fun withCotEnabledTheDroneEventsGoToTheProfilesEndpointAndFollowAnUpdate() {
        val first = DatagramSocket(0, loopback).apply { soTimeout = 5000 }
        val second = DatagramSocket(0, loopback).apply { soTimeout = 5000 }
        val store = ProfileStore(app)
        // commit writes synchronously, so the values are stored before the service reads them. An
        // interval of 100 ms gives events often enough for the 5 s socket timeout.
        store.prefs.edit().putInt("cotPort", first.localPort).putLong("intervalMs", 100L).commit()
        UasToolTak.persistedProfileRef.set(store)
        val link = AccessoryLink(app, "logiclink", "GL170")
        // Only the first three telemetry values are checked; they reappear as the event's lat, lon
        // and hae.
        link.facade.telemetry.value = Telemetry(47.5, 8.25, 120.0, 12, 5, true, 0.0, 0.0, 90.0, 300, 400, 0, 60, 0, 0, true, true, 0, 0)
        UasToolTak.usbFacadeRef.set(link.facade)

        val service = controller.create().get()
        // CoT output starts only after this enable intent, delivered with startId 1.
        controller.withIntent(Intent(app, UasToolTak::class.java).setAction("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED").putExtra("enabled", true)).startCommand(0, 1)
        val uas = receiveUas(first)
        assertTrue(uas, uas.contains("<point lat=\"47.5\" lon=\"8.25\" hae=\"120.0\""))
        // The link uid is "ANDROID-" followed by the android_id set in setUp.
        assertTrue(uas, uas.contains("<link uid=\"ANDROID-0123456789abcdef\""))

        // A copy of the live profile that points at the second socket's port.
        val moved = DroneProfile.`copy$default`(service.profile, null, null, null, null, second.localPort, null, null, null, null, 0.0, 0.0, null, null, null, 33552383)
        controller.withIntent(Intent(app, UasToolTak::class.java).setAction("com.galdetix.android.fpv.bridge.tak.action.UPDATE_PROFILE").putExtra("profile", moved)).startCommand(0, 2)
        // Events must now arrive on the second socket, so the update takes effect without
        // recreating the service.
        receiveUas(second)
        first.close(); second.close()
    }
}
