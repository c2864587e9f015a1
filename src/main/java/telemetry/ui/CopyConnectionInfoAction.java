/*
 * Click handler that builds a multi-line summary of connection details from the captured drone
 * profile and stream URLs, puts it on the clipboard, and shows a short toast. Each line is a
 * padded label followed by a value. The intent, CoT destination and transport lines are always
 * written, and the UID, RTSP and KLV lines are optional.
 */
package telemetry.ui;

import android.content.Context;
import android.widget.Toast;

import app.drone.DroneProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CopyConnectionInfoAction extends Lambda implements Function0 {
    public final u0.b0_2 clipboard;
    public final Context context;
    public final DroneProfile settings;
    public final boolean showRtspVideo;
    public final String rtspVideoUrl;
    public final boolean showKlv;
    public final String klvStream;

    public CopyConnectionInfoAction(u0.b0_2 clipboard, Context context, DroneProfile droneProfile, boolean showRtspVideo, String rtspVideoUrl, boolean showKlv, String klvStream) {
        super(0);
        this.clipboard = clipboard;
        this.context = context;
        this.settings = droneProfile;
        this.showRtspVideo = showRtspVideo;
        this.rtspVideoUrl = rtspVideoUrl;
        this.showKlv = showKlv;
        this.klvStream = klvStream;
    }

    @Override
    public final Object invoke() {
        DroneProfile profile = this.settings;
        StringBuilder builder = new StringBuilder("UAS Tool Intent : intent://com.galdetix.android.fpv.bridge.\n");
        // Host and port are joined with a colon, so cotHost "gcs" with cotPort 4242 gives the
        // value "gcs:4242".
        builder.append("CoT Dest        : " + profile.cotHost + ":" + profile.cotPort + '\n');
        builder.append("Transport       : " + profile.transport.label + '\n');
        String uid = profile.uid;
        // Optional lines are skipped when StringsKt.isBlank holds for their value. The RTSP and KLV lines
        // also need their show flag.
        if (!StringsKt.isBlank(uid)) {
            builder.append("UAS UID         : " + uid + '\n');
        }
        if (this.showRtspVideo) {
            String videoUrl = this.rtspVideoUrl;
            if (!StringsKt.isBlank(videoUrl)) {
                // With showRtspVideo false the URL is left out even when it is non-blank, and the
                // KLV line follows the same rule.
                builder.append("RTSP Video      : " + videoUrl + '\n');
            }
        }
        if (this.showKlv) {
            String klvUrl = this.klvStream;
            if (!StringsKt.isBlank(klvUrl)) {
                builder.append("KLV Stream      : " + klvUrl + '\n');
            }
        }
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
        // Every appended line ends in '\n', so the text always ends in a newline before StringsKt.trimEnd
        // is applied. Only the I0 result is copied.
        String trimmed = StringsKt.trimEnd(text).toString();
        // The clipboard field is cast to u0.h_2 before use, so a clipboard object of another class
        // fails with ClassCastException after the text has been built.
        C0.g_2 clip = new C0.g_2(trimmed, null, 6);
        ((u0.h_2) clipboard).a(clip);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Connection info copied", 0).show();
        return Unit.INSTANCE;
    }
}
