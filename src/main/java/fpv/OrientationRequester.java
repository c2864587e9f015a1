/*
 * Holds an activity and an orientation value and, on each call to a(), hands that value to
 * Activity.setRequestedOrientation unchanged, with no check and no restore.
 */
package fpv;

import J.K_2;

import android.app.Activity;

/**
 * Applies the requested orientation to the activity.
 */
public final class OrientationRequester implements K_2 {
    public final Activity activity;
    public final int orientation;

    public OrientationRequester(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    @Override
    public final void a() {
        activity.setRequestedOrientation(orientation);
    }
}
