// Stand-in for androidx.activity.ComponentActivity (served only as an AAR whose resources Debian's
// aapt cannot compile): an Activity whose Compose host is disposed when it is destroyed.
package androidx.activity;

import android.app.Activity;
import androidx.activity.compose.ComposeHost;

/**
 * Extends Activity directly, without the lifecycle owner, ViewModel store and back-press
 * dispatcher of androidx.activity's class.
 */
public class ComponentActivity extends Activity {
    @Override
    protected void onDestroy() {
        ComposeHost host = ComposeHost.of(this);
        if (host != null) host.dispose();
        super.onDestroy();
    }
}
