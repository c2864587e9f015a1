/*
 * Joins the multicast group and marks the listener as listening with fresh status text. It then
 * passes the multicast socket to the shared receive loop and stays suspended until that loop
 * completes or throws.
 */
package app.drone

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val TAG = "Fpv-AtakSaListener"

internal suspend fun CoroutineScope.runMulticastListener(listener: AtakSaListener) {
    try {
        AtakSaListener.joinMulticastGroup(listener)
        listener.listening.value = true
        listener.status.value = AtakSaListener.buildStatusText(listener)
        Log.i(TAG, "Multicast listener started on ${listener.multicastGroup}:${listener.multicastPort} (our UID=${listener.ownUid})")
        suspendCoroutineUninterceptedOrReturn<Unit> { AtakSaListener.receiveUdpLoop(listener, listener.multicastSocket, "multicast", it) }
    } catch (e: Exception) {
        Log.e(TAG, "Multicast listener failed: ${e.message}", e)
        listener.status.value = "Multicast failed: ${e.message}"
    } finally {
        listener.closeMulticastSocket()
        // Clears the listening flag and status only when the unicast job is not running. A null
        // udpJob yields null, which is not true, so it counts as stopped.
        if (listener.udpJob?.isActive != true) { listener.listening.value = false; listener.status.value = "Stopped" }
        Log.i(TAG, "Multicast listener stopped")
    }
}
