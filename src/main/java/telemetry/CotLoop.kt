/*
 * Suspending body that opens one transport from the profile, then, until its scope stops, turns
 * the latest drone and operator data into CoT XML documents and sends each; the transport is
 * closed however the loop ends.
 */
package telemetry

import android.util.Log
import app.drone.AtakSaEvent
import app.drone.TcpTransport
import app.drone.TransportType
import app.drone.UdpTransport
import app.support.AppHelper
import app.usb.UsbFacade
import channel.PacketParser
import com.galdetix.android.fpv.bridge.tak.UasToolTak
import drone.telemetry.AttitudeData
import drone.telemetry.BatteryData
import drone.telemetry.BatteryStatus
import drone.telemetry.HomeLocation
import drone.telemetry.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

private const val TAG = "Fpv-CotLoop"

/**
 * CoT sender, launched by UasToolTak while CoT is enabled: every profile.intervalMs the drone's
 * latest records (from the UsbFacade in UasToolTak.usbFacadeRef) and the operator's latest SA become
 * CoT events, each sent to the profile's cotHost:cotPort. The profile is read once; UasToolTak
 * starts a new loop when it changes.
 */
class CotLoop(private val service: UasToolTak, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = service.profile
        // TCP and multicast have their own branches; every other TransportType becomes a
        // UdpTransport with 1 instead of 0 as its second argument.
        val transport: PacketParser = when (profile.transport) {
            TransportType.TCP -> TcpTransport(profile.cotHost, profile.cotPort)
            TransportType.UDP_MULTICAST -> UdpTransport(profile.cotPort, 0, profile.cotHost)
            else -> UdpTransport(profile.cotPort, 1, profile.cotHost)
        }
        Log.i(TAG, "CoT loop started: ${transport.description()} every ${profile.intervalMs} ms")
        try {
            while (scope.isActive) {
                // Both references are read again on each pass, so a facade or listener set later
                // is used on the next tick; a null one sends null records to buildEvents.
                val usb = UasToolTak.usbFacadeRef.get() as UsbFacade?
                val sa = UasToolTak.saListenerRef.get()?.latestSa?.value as AtakSaEvent?
                val bundle = AppHelper.buildEvents(usb?.telemetry?.value as Telemetry?, usb?.homeLocation?.value as HomeLocation?,
                    usb?.battery?.value as BatteryStatus?, usb?.gimbalState?.value as AttitudeData?, usb?.linkState?.value as BatteryData?, profile, sa)
                // Only non-null documents are sent, as UTF-8 bytes; a send that throws leaves the
                // loop through the finally block.
                for (xml in bundle.nonNullValues()) transport.send(xml.toByteArray(Charsets.UTF_8))
                // Cancellation surfaces here as a CancellationException, which also runs the
                // finally block.
                delay(profile.intervalMs)
            }
        } finally {
            transport.close()
            Log.i(TAG, "CoT loop stopped: ${transport.description()}")
        }
    }
}
