/*
 * Runs a unicast UDP receiver on the listen port. It opens the socket, stores it on the listener
 * and passes it to the shared receive loop. The socket is closed in finally, whether the loop ends
 * or setup throws.
 */
package app.drone

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.net.DatagramSocket

private const val TAG = "Fpv-AtakSaListener"

// Unicast UDP listener bound to all interfaces (0.0.0.0) on the listen port.
internal suspend fun CoroutineScope.runLocalhostUdpListener(listener: AtakSaListener) {
    try {
        val socket = DatagramSocket(listener.listenPort).apply {
            reuseAddress = true
            // A zero timeout makes receive block with no limit instead of throwing
            // SocketTimeoutException.
            soTimeout = 0
        }
        listener.udpSocket = socket
        Log.i(TAG, "UDP unicast listener started on 0.0.0.0:${listener.listenPort} (all interfaces)")
        suspendCoroutineUninterceptedOrReturn<Unit> { AtakSaListener.receiveUdpLoop(listener, socket, "udp:${listener.listenPort}", it) }
    } catch (e: Exception) {
        Log.e(TAG, "Localhost UDP listener failed: ${e.message}", e)
    } finally {
        listener.closeUdpSocket()
        Log.i(TAG, "Localhost UDP listener stopped")
    }
}
