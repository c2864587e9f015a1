/*
 * Sends one command through the USB facade with a timeout argument of 3000, then shows the reply
 * as text and clears the loading flag.
 */
package telemetry.ui

import androidx.compose.runtime.MutableState
import app.api.ApiService
import app.command.CommandDef

class RemoteStatusFetcher(
    private val api: ApiService,
    private val request: CommandDef,
    private val cmdSet: Int,
    private val payload: ByteArray,
    private val textState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        // If this call throws, neither the text nor the loading flag is changed.
        val reply = api.usbFacade.sendAndAwaitReply(
            request.cmdType,
            cmdSet, request.cmdId, payload,
            3000L,
        ) as String
        textState.value = reply
        loadingState.value = false
    }
}
