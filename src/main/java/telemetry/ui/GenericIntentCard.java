/*
 * Card body that shows a heading, an optional LISTENING status tag, an instruction line and the
 * fixed intent value, followed by a copy button. The button's click handler is a new
 * CopyConnectionInfoAction built from the clipboard and Context that the composer supplies, plus
 * the captured profile and stream flags. Pressing it copies a summary that starts with the same
 * intent value this card displays.
 */
package telemetry.ui;

import G.D0_2;
import G.r1_2;

import android.content.Context;

import app.drone.DroneProfile;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GenericIntentCard extends Lambda implements Function3 {
    public final boolean showListening;
    public final DroneProfile settings;
    public final boolean showRtspVideo;
    public final String rtspVideoUrl;
    public final boolean showKlv;
    public final String klvStream;

    public GenericIntentCard(boolean showListening, DroneProfile settings, boolean showRtspVideo, String rtspVideoUrl, boolean showKlv, String klvStream) {
        super(3);
        this.showListening = showListening;
        this.settings = settings;
        this.showRtspVideo = showRtspVideo;
        this.rtspVideoUrl = rtspVideoUrl;
        this.showKlv = showKlv;
        this.klvStream = klvStream;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$BridgeCard");
        // When the flag bits masked by 81 equal 16 and composer.y() returns true, the whole card
        // body is skipped and only composer.N() runs.
        if ((intValue & 81) == 16 && composer.y()) {
            composer.N();
        } else {
            r1_2.b("🔗 ATAK UAS Tool Generic → Intent parameter", null, graphics.G_2.d(4281979584L), a.a_2.K(10), null, H0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            // composer.T and composer.q(false) bracket only the optional status tag, so they must
            // stay paired around it.
            composer.T(1723318280);
            if (this.showListening) {
                telemetry.components.BridgeComponents.tagRow("Status", "LISTENING", graphics.G_2.d(4283215696L), composer, 438);
            }
            composer.q(false);
            v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(V.n_2.b, 4));
            r1_2.b("Set in UAS Tool Generic intent field:", null, c0.r_2.c, a.a_2.K(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // This intent literal is repeated in CopyConnectionInfoAction's first line, so the two
            // copies must be changed together to keep the displayed and copied values equal.
            telemetry.components.BridgeComponents.valueRow("Intent", "intent://com.galdetix.android.fpv.bridge.", graphics.G_2.d(4290546943L), composer, 438, 0);
            // composer.l reads two values, keyed by u0.f0_2.d and u0.N_2.b, which are cast to the
            // clipboard and Context; they are read during composition and captured in the action.
            u0.b0_2 clipboard = (u0.b0_2) composer.l(u0.f0_2.d);
            Context context = (Context) composer.l(u0.N_2.b);
            boolean klvShown = this.showKlv;
            String klvUrl = this.klvStream;
            DroneProfile droneProfile = this.settings;
            boolean videoShown = this.showRtspVideo;
            String videoUrl = this.rtspVideoUrl;
            // Arguments follow the action's constructor order, with the video pair before the KLV
            // pair; both pairs are a boolean and a String, so a swap would still compile. A new
            // action object is created on every pass through this branch.
            D0_2.f(new CopyConnectionInfoAction(clipboard, context, droneProfile, videoShown, videoUrl, klvShown, klvUrl), androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 0.0f, 0.0f, 13), false, null, null, null, null, new v.B_2(8, 8, 8, 8), null, RowLambdas.copyButtonContent, composer, 817889328, 380);
        }
        return Unit.INSTANCE;
    }
}
