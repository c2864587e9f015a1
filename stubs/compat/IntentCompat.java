// Stand-in: androidx.core IntentCompat.getSerializableExtra(intent, "profile", DroneProfile.class),
// specialised under the name compat.IntentCompat.getProfile; hands on to the framework's Intent.
package compat;

import android.content.Intent;
import android.os.Build;

import app.drone.DroneProfile;

public final class IntentCompat {
    private IntentCompat() {}

    /** The "profile" extra when it is a DroneProfile, else null (typed lookup from API 34, as androidx does). */
    public static Object getProfile(Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) return intent.getSerializableExtra("profile", DroneProfile.class);
        Object extra = intent.getSerializableExtra("profile");
        return DroneProfile.class.isInstance(extra) ? extra : null;
    }
}
