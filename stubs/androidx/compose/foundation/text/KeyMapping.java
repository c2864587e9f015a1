// Stand-in for Compose's KeyMapping: map gives the key command of an event (0 for none).
package androidx.compose.foundation.text;

import android.view.KeyEvent;

public interface KeyMapping {
    int map(KeyEvent event);
}
