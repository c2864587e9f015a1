/*
 * Builds a diagnostics bundle on the IO dispatcher, clears the progress flag, and opens a share
 * chooser, showing a toast when there is nothing to share or no app can take it.
 */
package telemetry.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import java.io.File
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.diagnostics.DiagnosticsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiagnosticsSharer(
    private val reporter: DiagnosticsReporter,
    private val progressState: MutableState<Boolean>,
    private val context: Context,
) {
    suspend fun run() {
        val file = withContext(Dispatchers.IO, GetBundleSuspend(reporter, null) as suspend CoroutineScope.() -> File?)
        // Cleared before either branch, so the flag resets on both the empty and the share path;
        // if building the bundle throws, it stays set.
        progressState.value = false
        if (file == null) {
            Toast.makeText(context, "Nothing to share yet", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent.createChooser(reporter.createShareIntent(file), "Share diagnostics")
        // Required because the context may not be an Activity, and starting an activity from such
        // a context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val caught = runCatching { context.startActivity(intent) }.exceptionOrNull()
        if (caught != null) {
            Toast.makeText(context, "No app to share: ${caught.message}", Toast.LENGTH_LONG).show()
        }
    }
}
