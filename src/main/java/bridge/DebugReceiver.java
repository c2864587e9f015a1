/*
 * Writes one debug log line per broadcast, naming its action and extra keys, and has no other
 * effect.
 */
package bridge;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import java.util.Set;

/**
 * Logs the action and the extra keys of every broadcast it receives.
 */
public final class DebugReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Set<String> keys = null;
        // A null intent, or one without extras, logs null for the missing parts instead of
        // throwing.
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                keys = extras.keySet();
            }
        }
        Log.d("Fpv-DebugReceiver", "action=" + (intent != null ? intent.getAction() : null)
                + " extras=" + keys);
    }
}
