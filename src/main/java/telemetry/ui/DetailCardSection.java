package telemetry.ui;

import G.D0_2;

import java.io.Serializable;

import telemetry.actions.StateToggle;
import bridge.BridgeActionFunction;
import telemetry.components.BridgeComponents;
import app.drone.DroneProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One class serves two card bodies, and variant, set only by the constructors, picks which one.
 * item is a String for variant 0 and a DroneProfile for variant 1. invoke casts it to match, so the
 * variant and the item type must stay paired.
 */
public final class DetailCardSection extends Lambda implements Function3 {
    // Selects which of the two card bodies this lambda renders.
    public final int variant;
    public final Serializable item;
    public final boolean showUrl;
    public final String url;
    public final int changedBits;
    public final J.f0_2 detailsShown;
    public final Function1 onAction;
    public final int extraBits;

    /**
     * Variant 1: item is a DroneProfile and onAction a BridgeActionFunction; both are cast back
     * in invoke.
     */
    public DetailCardSection(DroneProfile droneProfile, boolean showUrl, String url, int changedBits, J.f0_2 detailsShown, BridgeActionFunction onAction, int extraBits) {
        super(3);
        this.variant = 1;
        this.item = droneProfile;
        this.showUrl = showUrl;
        this.url = url;
        this.changedBits = changedBits;
        this.detailsShown = detailsShown;
        this.onAction = onAction;
        this.extraBits = extraBits;
    }

    /**
     * Variant 0: item is a String, passed to ValueCardSection as the port field's value.
     */
    public DetailCardSection(boolean showUrl, String url, int changedBits, int extraBits, J.f0_2 detailsShown, String item, Function1 onAction) {
        super(3);
        this.variant = 0;
        this.showUrl = showUrl;
        this.url = url;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
        this.detailsShown = detailsShown;
        this.item = item;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                v.t_2 cardScope = (v.t_2) scopeArg;
                J.r_2 composer = (J.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$BridgeCard");
                if ((changed & 81) != 16 || !composer.y()) {
                    // Closed by the q(false) after the optional URL rows, so those rows may be
                    // absent without unbalancing the composer.
                    composer.T(1723311796);
                    int changedBits = this.changedBits;
                    boolean showUrl = this.showUrl;
                    // The URL rows appear only when showUrl is true and StringsKt.isBlank returns false
                    // for url.
                    if (showUrl && !StringsKt.isBlank(this.url)) {
                        long urlColor = graphics.G_2.d(4283215696L);
                        BridgeComponents.valueRow("URL", this.url, urlColor, composer, ((changedBits >> 6) & 112) | 390, 0);
                        int clients = this.extraBits;
                        // Only a positive count shows the row; zero or a negative count hides it.
                        // For example, 3 gives "3 connected".
                        if (clients > 0) {
                            BridgeComponents.tagRow("Clients", clients + " connected", graphics.G_2.d(4283215696L), composer, 390);
                        }
                    }
                    composer.q(false);
                    J.f0_2 detailsShown = this.detailsShown;
                    // The toggle is rebuilt only when composer.g(detailsShown) is true or the stored
                    // slot equals J.m_2.a. Otherwise the instance from composer.I() is reused.
                    boolean stateChanged = composer.g(detailsShown);
                    Object toggle = composer.I();
                    if (stateChanged || toggle == J.m_2.a) {
                        // Variant 0 passes 7 here; variant 1 passes 9.
                        toggle = new StateToggle(detailsShown, 7);
                        composer.b0(toggle);
                    }
                    float f = 0;
                    D0_2.g((Function0) toggle, null, false, null, null, null, null, new v.B_2(f, f, f, f), null, R.b_2.b(738211116, composer, new ButtonLabels(detailsShown, 1)), composer, 817889280, 382);
                    // detailsShown is read on every pass, so the inner card appears only while it holds
                    // true.
                    if (((Boolean) detailsShown.getValue()).booleanValue()) {
                        // showUrl is passed as readOnly, so the port field is read-only
                        // while showUrl is true.
                        D0_2.c(null, null, D0_2.h(graphics.G_2.d(4280033576L), composer, 6), null, null, R.b_2.b(-1948290107, composer, new ValueCardSection(showUrl, (String) this.item, this.onAction, changedBits)), composer, 196608, 27);
                    }
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
            default: {
                v.t_2 cardScope = (v.t_2) scopeArg;
                J.r_2 composer = (J.r_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$BridgeCard");
                if ((changed & 81) != 16 || !composer.y()) {
                    DroneProfile droneProfile = (DroneProfile) this.item;
                    // Shows cotHost and cotPort joined by a colon; for example, host h and port
                    // 8087 give "h:8087".
                    BridgeComponents.valueRow("Dest", droneProfile.cotHost + ":" + droneProfile.cotPort, 0L, composer, 6, 4);
                    BridgeComponents.tagRow("Platform", "DJIV5", graphics.G_2.d(4290546943L), composer, 438);
                    composer.T(1723316279);
                    int changedBits = this.changedBits;
                    if (this.showUrl && !StringsKt.isBlank(this.url)) {
                        long videoColor = graphics.G_2.d(4283215696L);
                        BridgeComponents.valueRow("Video", this.url, videoColor, composer, ((changedBits >> 6) & 112) | 390, 0);
                    }
                    composer.q(false);
                    J.f0_2 detailsShown = this.detailsShown;
                    boolean stateChanged = composer.g(detailsShown);
                    Object toggle = composer.I();
                    if (stateChanged || toggle == J.m_2.a) {
                        toggle = new StateToggle(detailsShown, 9);
                        composer.b0(toggle);
                    }
                    float f = 0;
                    D0_2.g((Function0) toggle, null, false, null, null, null, null, new v.B_2(f, f, f, f), null, R.b_2.b(-2047655702, composer, new ButtonLabels(detailsShown, 3)), composer, 817889280, 382);
                    if (((Boolean) detailsShown.getValue()).booleanValue()) {
                        G.B_2 cardColors = D0_2.h(graphics.G_2.d(4280033576L), composer, 6);
                        D0_2.c(androidx.compose.foundation.layout.c_2.a, null, cardColors, null, null, CardContents.detailsContent, composer, 196614, 26);
                        // Bits 28–30 of extraBits move to bits 1–3, and bits 1–3 of changedBits
                        // move to bits 4–6. For example, changedBits = 2 gives (2 << 3) & 112 =
                        // 16.
                        int detailsChanged = ((this.extraBits >> 27) & 14) | ((changedBits << 3) & 112);
                        BridgeComponents.profileDetails(droneProfile, (BridgeActionFunction) this.onAction, composer, detailsChanged);
                    }
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
