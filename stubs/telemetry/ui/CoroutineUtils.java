// Stand-in for the Kotlin member R8 merged under the name telemetry.ui.CoroutineUtils: throwOnFailure,
// kotlin.ResultKt.throwOnFailure for LogcatSaver.kt, which as Kotlin code cannot call the stdlib's
// internal function itself.
package telemetry.ui;

import kotlin.ResultKt;

public class CoroutineUtils {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
