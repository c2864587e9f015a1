// Stand-in: kotlin.ResultKt (createFailure, throwOnFailure) under the merged name
// telemetry.ui.CoroutineUtils; only its Kotlin members are here.
package telemetry.ui;

import java.io.Serializable;
import kotlin.ResultKt;

public class CoroutineUtils {
    public static Serializable createFailure(Throwable exception) { return (Serializable) ResultKt.createFailure(exception); }
    public static Object reportError(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
