/*
 * Opens a backup unicast receiver on the multicast port. It feeds the shared receive loop and
 * closes its socket in finally.
 */
package app.drone

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.net.DatagramSocket
import java.net.InetSocketAddress

private const val TAG = "Fpv-AtakSaListener"

// SA port listener: DatagramSocket bound to 0.0.0.0 on the multicast port,
// receiving unicast UDP as a backup path.
internal suspend fun CoroutineScope.runSaPortListener(listener: AtakSaListener) {
    try {
        // The socket is created unbound so that reuseAddress takes effect before bind. This allows
        // binding a port that another socket already holds.
        val socket = DatagramSocket(null).apply {
            reuseAddress = true
            bind(InetSocketAddress(listener.multicastPort))
            soTimeout = 0
        }
        listener.unicastSocket = socket
        Log.i(TAG, "SA port listener started on 0.0.0.0:${listener.multicastPort} (unicast backup)")
        suspendCoroutineUninterceptedOrReturn<Unit> { AtakSaListener.receiveUdpLoop(listener, socket, "udp:${listener.multicastPort}", it) }
    } catch (e: Exception) {
        // Unlike the multicast listener, a failure here is only debug-logged and leaves the
        // listening flag and status untouched.
        Log.d(TAG, "SA port listener not available: ${e.message}")
    } finally {
        listener.closeUnicastSocket()
        Log.d(TAG, "SA port listener stopped")
    }
}
