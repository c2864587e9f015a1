package telemetry.ui

import android.content.Context
import android.widget.Toast
import java.io.File
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.diagnostics.DiagnosticsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogcatSaver(
    private val reporter: DiagnosticsReporter,
    private val progressState: MutableState<Boolean>,
    private val context: Context,
) {
    suspend fun run() {
        // Failures come back inside the Result (captureLogcat's plain failure value is rethrown by
        // withContext or by throwOnFailure), so both outcomes show a toast and nothing is thrown here.
        val result = runCatching { withContext(Dispatchers.IO, ReadBundleSuspend(reporter, null) as suspend CoroutineScope.() -> Any?).also(CoroutineUtils::throwOnFailure) as File }
        // Progress is cleared before either outcome is reported.
        progressState.value = false
        result.onSuccess {
            Toast.makeText(context, "Logcat saved: ${it.name}", Toast.LENGTH_SHORT).show()
        }
        result.onFailure {
            Toast.makeText(context, "Logcat failed: ${it.message}", Toast.LENGTH_LONG).show()
        }
    }
}
