package app.rtsp2

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RtspClientSession(
    private val server: RtspServer,
    private val socket: Socket,
) {
    fun serve(scope: CoroutineScope) {
        // hostAddress can be null, so the log falls back to a fixed label.
        val clientAddr = socket.inetAddress.hostAddress ?: "unknown"
        Log.i(TAG, "Client connected: $clientAddr")

        // Session state for this connection
        var session: ListenerHost? = null

        try {
            val reader = BufferedReader(InputStreamReader(socket.getInputStream()))
            val output = socket.getOutputStream()

            // Cancellation and closing are checked only between requests. A read that is blocked
            // keeps waiting until a request arrives or the stream ends.
            while (scope.isActive && !socket.isClosed) {
                // A null request ends the loop normally, so the session is still torn down.
                val request = RtspServer.readRequest(reader) ?: break

                val response = server.handleRequest(request, socket, output, session)

                // Track session from SETUP
                if (request.method == "SETUP" && response.session != null) {
                    // A SETUP whose response has no session keeps the earlier session for later
                    // requests; one that has a session tears the earlier one down.
                    session?.let { server.teardownSession(it.id) }
                    session = response.session
                }

                // The lock keeps a response's bytes from mixing with other writes that lock the
                // same stream.
                synchronized(output) {
                    output.write(response.text.toByteArray())
                    output.flush()
                }

                // TEARDOWN ends the session
                if (request.method == "TEARDOWN") {
                    break
                }
            }

        } catch (e: Exception) {
            Log.d(TAG, "Client $clientAddr disconnected: ${e.message}")
        } finally {
            // A session ended by an error is torn down too, so no NAL goes to a dead peer
            session?.let { server.teardownSession(it.id) }
            runCatching { socket.close() }
            Log.i(TAG, "Client $clientAddr closed")
        }
    }

    private companion object {
        const val TAG = "Fpv-RtspServer"
    }
}
