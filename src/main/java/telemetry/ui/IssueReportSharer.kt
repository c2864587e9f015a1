/*
 * Zips a diagnostics bundle on the IO dispatcher, clears the progress flag, and opens a chooser
 * titled for issue reports, showing a toast if the chooser cannot be started.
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

class IssueReportSharer(
    private val reporter: DiagnosticsReporter,
    private val progressState: MutableState<Boolean>,
    private val context: Context,
) {
    suspend fun run() {
        val file = withContext(Dispatchers.IO, BundleZipper(reporter, null) as suspend CoroutineScope.() -> File)
        progressState.value = false
        val intent = Intent.createChooser(reporter.createShareIntent(file), "Report an issue")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // runCatching catches any failure to start the chooser, so run returns normally and only
        // shows the toast.
        val caught = runCatching { context.startActivity(intent) }.exceptionOrNull()
        if (caught != null) {
            Toast.makeText(context, "No app to share: ${caught.message}", Toast.LENGTH_LONG).show()
        }
    }
}
