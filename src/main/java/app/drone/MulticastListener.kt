package app.drone

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val TAG = "Fpv-AtakSaListener"

/**
 * Start-up failures are caught here too, so the finally block closes the socket even if joining
 * the group fails.
 */
internal suspend fun CoroutineScope.runMulticastListener(m: AtakSaListener) {
    try {
        AtakSaListener.joinMulticastGroup(m)
        m.listening.value = true
        m.status.value = AtakSaListener.buildStatusText(m)
        Log.i(TAG, "Multicast listener started on ${m.multicastGroup}:${m.multicastPort} (our UID=${m.ownUid})")
        suspendCoroutineUninterceptedOrReturn<Unit> { AtakSaListener.receiveUdpLoop(m, m.multicastSocket, "multicast", it) }
    } catch (e: Exception) {
        Log.e(TAG, "Multicast listener failed: ${e.message}", e)
        m.status.value = "Multicast failed: ${e.message}"
    } finally {
        m.closeMulticastSocket()
        // Listening is marked false only when the unicast job is null or finished, so a running
        // unicast listener keeps the state live.
        if (m.udpJob?.isActive != true) { m.listening.value = false; m.status.value = "Stopped" }
        Log.i(TAG, "Multicast listener stopped")
    }
}
