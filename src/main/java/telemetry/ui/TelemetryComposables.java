/*
 * Renders a scrolling telemetry screen and a diagnostics panel, and supplies geometry,
 * resource-lookup, ordering and curve-fitting helpers. renderTelemetryScreen reads seven
 * view-model flows and shows a status surface. It then shows either a waiting message or cards
 * built through renderSection, and always appends renderDiagnosticsPanel, which adds listener,
 * identity, sensor and network cards from the active listener, the drone profile and the device's
 * IPv4 addresses. Most render methods turn their changed argument into a dirty bitmask that can
 * skip the body, and each render method ends by attaching an object holding its arguments to the
 * scope from composer.s(). Several helpers treat a long as two packed floats, the first in the
 * high 32 bits, as packFloats writes them.
 */
package telemetry.ui;

import G.D0_2;
import G.R0_2;
import G.r1_2;
import G.x1_2;
import G.y1_2;

import J.Z0_2;
import J.w0_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.node.DelegatableNodeKt;

import com.galdetix.android.fpv.bridge.tak.UasToolTak;

import drone.telemetry.BatteryData;
import drone.telemetry.BatteryStatus;
import drone.telemetry.FlightAssistData;
import drone.telemetry.FlightModeState;
import drone.telemetry.AttitudeData;
import drone.telemetry.HomeLocation;
import drone.telemetry.Telemetry;
import app.drone.AtakSaEvent;
import app.drone.AtakSaListener;
import app.drone.DroneProfile;
import app.dialogs.ComposeUtils;
import telemetry.vm.TelemetryViewModel;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Has no fields, so the static helpers share no state with each other or with the abstract
 * callbacks that subclasses must implement further down.
 */
public abstract class TelemetryComposables{
    /**
     * Halves both packed components, so a packed (100f, 40f) becomes a packed (50f, 20f). Only the
     * exact marker value is rejected; unlike isUnspecified, no mask is applied before the
     * comparison.
     */
    public static final long getCenter(long j) {
        // packed value that marks an unspecified size
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // The high 32 bits are read as the first float and the low 32 bits as the second, the same
        // layout packFloats writes, so the result can be unpacked the same way.
        return packFloats(Float.intBitsToFloat((int) (j >> 32)) / 2.0f, Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f);
    }

    /**
     * Prefers a resource reference. When the attribute holds a nonzero resource id, the context
     * resolves it. If the attribute has no value, the id is 0, or the lookup returns null,
     * wrapper.h(i) supplies the result instead.
     */
    public static ColorStateList resolveColorStateListFromWrapper(Context context, androidx.appcompat.widget.TintTypedArray wrapper, int i) {
        // The wrapper's c field must actually hold a TypedArray; any other object there makes this
        // cast throw ClassCastException before any lookup happens.
        TypedArray typedArray = (TypedArray) wrapper.c;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Object obj = h.a_2.a;
                // A nonzero id that the context cannot resolve makes the platform throw
                // Resources.NotFoundException rather than reaching the fallback below.
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return wrapper.h(i);
    }

    /**
     * Uses the same order as the wrapper variant, but the fallback is
     * TypedArray.getColorStateList, which returns null when the attribute is not defined at all.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Object obj = h.a_2.a;
                ColorStateList colorStateList = context.getColorStateList(resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Takes index 2 minus index 0 and index 3 minus index 1 and returns the smaller. For {10, 20,
     * 110, 60} the differences are 100 and 40, giving 40. The array needs at least four entries,
     * and reversed pairs give a negative result.
     */
    public static final int minRectSide(int[] iArr) {
        return Math.min(iArr[2] - iArr[0], iArr[3] - iArr[1]);
    }

    /**
     * Passes a nonzero resource id to h.a_2.a with the context first. It falls back to
     * TypedArray.getDrawable when the attribute has no value, the id is 0, or that call returns
     * null.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = h.a_2.a(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * The test is inclusive, so a font scale of exactly 1.3 counts as large and 1.29 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Uses the same mask and marker as isUnspecified, so for any value exactly one of the two is
     * true. A value that differs from the marker only in bits the mask clears still counts as
     * unspecified.
     */
    public static final boolean isSpecified(long j) {
        return (j & 9223372034707292159L) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long j) {
        return (j & 9223372034707292159L) == 9205357640488583168L;
    }

    /**
     * The initializer is stored unsynchronised (lazy NONE) and is not invoked here.
     */
    public static kotlin.Lazy createMutableState(Function0 function0) {
        return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, function0);
    }

    /**
     * Uses Kotlin's default lazy mode, which synchronises the first read, unlike
     * createMutableState; the initializer's result is cached once it returns normally.
     */
    public static kotlin.Lazy createLazyValue(Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    // least-squares fit of a polynomial of degree up to 2 through QR decomposition
    public static final void solvePolynomialFit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // With no samples there is nothing to fit. Y.e_2.B gets the message, and the throw that
        // follows guarantees the method never continues past this point.
        if (sampleCount == 0) {
            Y.e_2.B("At least one point must be provided");
            throw null;
        }
        // The degree is capped at 2 and lowered so there are never more terms than samples: 1
        // sample gives degree 0 (a constant), 2 give a line, and 3 or more give a quadratic.
        int degree = 2;
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int terms = degree + 1;
        float[][] powers = new float[terms][];
        for (int row = 0; row < terms; row++) {
            powers[row] = new float[sampleCount];
        }
        // Row k of powers holds x to the power k for every sample. With x = {1, 2, 3} and degree 2
        // the rows are {1,1,1}, {1,2,3} and {1,4,9}. x must have at least sampleCount entries.
        for (int sample = 0; sample < sampleCount; sample++) {
            powers[0][sample] = 1.0f;
            for (int row = 1; row < terms; row++) {
                float power = powers[row - 1][sample] * x[sample];
                powers[row][sample] = power;
            }
        }
        // q gets orthonormal rows spanning the power rows, and r the upper-triangular factor, so
        // the sample matrix whose columns are the power rows equals Q times R.
        float[][] q = new float[terms][];
        for (int row = 0; row < terms; row++) {
            q[row] = new float[sampleCount];
        }
        float[][] r = new float[terms][];
        for (int row = 0; row < terms; row++) {
            r[row] = new float[terms];
        }
        // Modified Gram-Schmidt: each power row is copied, then its component along each earlier q
        // row is removed. Every projection is taken from the already reduced row, which keeps
        // rounding error lower than projecting the original.
        for (int row = 0; row < terms; row++) {
            float[] qRow = q[row];
            float[] powerRow = powers[row];
            System.arraycopy(powerRow, 0, qRow, 0, sampleCount);
            for (int previous = 0; previous < row; previous++) {
                float[] previousRow = q[previous];
                float projection = dotProduct(qRow, previousRow);
                for (int sample = 0; sample < sampleCount; sample++) {
                    qRow[sample] -= previousRow[sample] * projection;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(qRow, qRow));
            // The norm is floored at 1e-6 so that a row collapsing to zero, as when every x is
            // equal, is not divided by zero during normalisation.
            if (norm < 1e-06f) {
                norm = 1e-06f;
            }
            float inverseNorm = 1.0f / norm;
            for (int sample = 0; sample < sampleCount; sample++) {
                qRow[sample] *= inverseNorm;
            }
            float[] rRow = r[row];
            for (int column = 0; column < terms; column++) {
                // Entries left of the diagonal are zero. The others project the normalised row
                // onto each power row, which gives the upper-triangular R used in the solve below.
                rRow[column] = column < row ? 0.0f : dotProduct(qRow, powers[column]);
            }
        }
        // back substitution
        for (int row = degree; -1 < row; row--) {
            // Solves R c = Q^T y from the highest coefficient down. q[row]·y is the right-hand
            // side, and the already solved higher coefficients are subtracted before dividing by
            // the diagonal. For points (0,1) and (1,3) the degree is 1 and coefficients become {1,
            // 2}, meaning y = 1 + 2x. dotProduct walks q's length, so y needs at least sampleCount
            // entries.
            float value = dotProduct(q[row], y);
            float[] rRow = r[row];
            int next = row + 1;
            // For the top row nothing higher exists, so the loop is skipped. Otherwise columns run
            // from degree down to row + 1 inclusive.
            if (next <= degree) {
                int column = degree;
                while (true) {
                    value -= rRow[column] * coefficients[column];
                    if (column == next) {
                        break;
                    }
                    column--;
                }
            }
            // coefficients needs at least degree + 1 slots, and coefficients[k] multiplies x to
            // the power k. Slots beyond the degree are left untouched, so a short fit does not
            // clear leftovers from an earlier one.
            coefficients[row] = value / rRow[row];
        }
    }

    public static final Object executeSuspendBlock(kotlinx.coroutines.internal.ScopeCoroutine recipient, Object other, Function2 block) {
        // Runs the block undispatched on recipient: the COROUTINE_SUSPENDED marker, or the
        // completed value, or the block's failure rethrown.
        return kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(recipient, other, block);
    }

    /**
     * Reads state.a and draws only when its value is an s.m_2. Any other value returns early after
     * attaching the scope object, so nothing is drawn for it.
     */
    public static final void renderStateBinding(s.o_2 state, Function0 worldToScreen, V.q_2 modifier, D.w_2 bitmapCache, J.r_2 composer, int changed) {
        composer.U(645832757);
        int dirty;
        // Each parameter owns a bit group in changed: 6 for state, 48 for worldToScreen, 384 for
        // modifier and 3072 for bitmapCache. When a group is zero, the result of composer.g or
        // composer.i picks that group's higher or lower bit for dirty.
        if ((changed & 6) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier group is forced to 384 without any query, and the body never reads the
        // modifier argument; it always substitutes V.n_2.b.
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.i(worldToScreen) ? 32 : 16) : dirty) | 384;
        if ((changed & 3072) == 0) {
            dirty2 |= composer.i(bitmapCache) ? 2048 : 1024;
        }
        V.q_2 usedModifier;
        // Mask 1171 is bit 1 plus the lower bit of each of the four groups. A match with 1170
        // means every group holds its lower bit. Only then, and only if composer.y() is true, is
        // the body skipped and the caller's modifier kept for the scope object.
        if ((dirty2 & 1171) == 1170 && composer.y()) {
            composer.N();
            usedModifier = modifier;
        } else {
            V.n_2 companion = V.n_2.b;
            s.n_2 renderState = (s.n_2) state.a.getValue();
            // The early return still attaches an s.a_2, with flag 0 and V.n_2.b as the modifier,
            // so the scope receives an object on both paths.
            if (!(renderState instanceof s.m_2)) {
                w0_2 scope = composer.s();
                if (scope != null) {
                    scope.d = new s.a_2(state, worldToScreen, companion, bitmapCache, changed, 0);
                }
                return;
            }
            boolean stateChanged = composer.g(renderState);
            Object remembered = composer.I();
            // The s.h_2 wrapper is rebuilt from the s.m_2 payload only when composer.g reports
            // renderState as changed or composer.I() returns J.m_2.a. Otherwise the object read
            // from the slot is passed on as it is.
            if (stateChanged || remembered == J.m_2.a) {
                remembered = new s.h_2(l0.c_2.l0(((s.m_2) renderState).a));
                composer.b0(remembered);
            }
            // Mask 8176 keeps bits 16 through 4096, that is the worldToScreen, modifier and
            // bitmapCache groups at their original positions. It drops bit 1 and the state group,
            // because the first argument here is the s.h_2 object instead of state.
            s.q_2.c((s.h_2) remembered, worldToScreen, companion, bitmapCache, composer, dirty2 & 8176);
            usedModifier = companion;
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            // Flag 1 marks the object from a completed or skipped pass. It carries usedModifier,
            // which is V.n_2.b after the body ran and the caller's modifier after a skip.
            scope.d = new s.a_2(state, worldToScreen, usedModifier, bitmapCache, changed, 1);
        }
    }

    /**
     * Emits one layout node around itemContent followed by a renderStateBinding overlay. When
     * enabled is true, n0.z_2.a adds an s.e_2 built from state to the node's modifier. The measure
     * policy, locals, compound key and materialized modifier are written in that order before any
     * child content runs.
     */
    public static final void renderScopedContent(s.o_2 state, Function0 worldToScreen, D.w_2 bitmapCache, V.q_2 modifier, boolean enabled, R.a_2 itemContent, J.r_2 composer, int changed) {
        composer.U(-84584070);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(worldToScreen) ? 32 : 16;
        }
        // The modifier group is forced to 3072, as the body replaces the modifier with V.n_2.b.
        // enabled occupies group 24576 and itemContent group 196608.
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.i(bitmapCache) ? 256 : 128) : dirty) | 3072;
        if ((changed & 24576) == 0) {
            dirty2 |= composer.h(enabled) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty2 |= composer.i(itemContent) ? 131072 : 65536;
        }
        V.q_2 usedModifier;
        // Mask 74899 is bit 1 plus the lower bit of all six groups, matched against 74898 in the
        // same way as in renderStateBinding.
        if ((dirty2 & 74899) == 74898 && composer.y()) {
            composer.N();
            usedModifier = modifier;
        } else {
            V.n_2 companion = V.n_2.b;
            V.q_2 boxModifier = enabled ? n0.z_2.a(companion, s.g_2.a, new s.e_2(state, null)) : companion;
            r0.G_2 measurePolicy = v.m_2.e(V.b_2.h, true);
            int compoundKey = composer.P;
            J.r0_2 locals = composer.n();
            V.q_2 materialized = V.a_2.d(composer, boxModifier);
            t0.f_2.f.getClass();
            t0.j_2 constructor = t0.e_2.b;
            // The composer's a_3 must be a J.e_2. Otherwise J.d_2.H is called and the throw ends
            // the method before any node is started.
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, measurePolicy);
            J.d_2.S(composer, t0.e_2.d, locals);
            t0.d_2 setCompoundKey = t0.e_2.f;
            // The compound key is written through B1.d_2.o only when composer.O is set or the
            // value from composer.I() differs from composer.P, so an equal stored key is not
            // written again.
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
                B1.d_2.o(compoundKey, composer, compoundKey, setCompoundKey);
            }
            J.d_2.S(composer, t0.e_2.c, materialized);
            // Shifting right by 15 moves the itemContent group from bits 65536 and 131072 down to
            // 2 and 4, the lowest group, which is where the lambda reads its own flags.
            itemContent.h(composer, (dirty2 >> 15) & 14);
            // Mask 126 passes the state and worldToScreen groups unchanged. The shift moves the
            // bitmapCache group from 384 to 3072, its position as the fourth parameter of
            // renderStateBinding, which forces its own modifier group, so null needs no flags.
            renderStateBinding(state, worldToScreen, null, bitmapCache, composer, (dirty2 & 126) | ((dirty2 << 3) & 7168));
            composer.q(true);
            usedModifier = companion;
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new s.b_2(state, worldToScreen, bitmapCache, usedModifier, enabled, itemContent, changed);
        }
    }

    /**
     * Builds the diagnostics column. It gathers the drone profile, up to five flows from the
     * active listener and the device's IPv4 addresses, then lays out a header and eight sections.
     * Four of those sections appear only when telemetry is non-null.
     */
    public static final void renderDiagnosticsPanel(Telemetry telemetry, HomeLocation homeLocation, BatteryStatus battery, J.r_2 composer, int changed) {
        composer.U(-964518007);
        UasToolTak uas = UasToolTak.instance.get();
        MutableStateFlow profileFlow;
        // If the UasToolTak instance or its profileState is missing, a new flow around a default
        // DroneProfile is created. This fallback is created again on every call, since nothing
        // stores it.
        if (uas == null || (profileFlow = uas.profileState) == null) {
            profileFlow = StateFlowKt.MutableStateFlow(new DroneProfile());
        }
        J.f0_2 profileState = J.d_2.v(profileFlow, composer);
        // The five colours come from fixed literals, and each is shared by several section content
        // objects below.
        long colorBlue = graphics.G_2.d(4285308927L);
        long colorGreen = graphics.G_2.d(4281652121L);
        long colorAmber = graphics.G_2.d(4294688548L);
        long colorRed = graphics.G_2.d(4294472049L);
        long colorCyan = graphics.G_2.d(4280472558L);
        Context context = (Context) composer.l(u0.N_2.b);
        boolean hasTelemetry = telemetry != null;
        // getActiveTelemetry() is called again before each flow read, so each read uses whatever
        // listener is active at that moment. A null listener leaves that flow null, and its state
        // is never read.
        AtakSaListener atakSaListener = ComposeUtils.getActiveTelemetry();
        Z0_2 activeState = null;
        StateFlow eventFlow = atakSaListener != null ? atakSaListener.latestSaFlow : null;
        composer.T(-1468822966);
        Z0_2 eventState = eventFlow == null ? null : J.d_2.v(eventFlow, composer);
        composer.q(false);
        AtakSaEvent lastEvent = eventState != null ? (AtakSaEvent) eventState.getValue() : null;
        AtakSaListener atakSaListener2 = ComposeUtils.getActiveTelemetry();
        StateFlow listeningFlow = atakSaListener2 != null ? atakSaListener2.listeningFlow : null;
        composer.T(-1468822862);
        Z0_2 listeningState = listeningFlow == null ? null : J.d_2.u(listeningFlow, Boolean.FALSE, null, composer, 56, 2);
        composer.q(false);
        // Missing flows fall back to defaults: not listening, 0 events received, "N/A" as status
        // and 0 active clients. The first three defaults also serve as the initial values passed
        // to J.d_2.u.
        boolean listening = listeningState != null ? ((Boolean) listeningState.getValue()).booleanValue() : false;
        AtakSaListener atakSaListener3 = ComposeUtils.getActiveTelemetry();
        StateFlow receivedFlow = atakSaListener3 != null ? atakSaListener3.eventCountFlow : null;
        composer.T(-1468822730);
        Z0_2 receivedState = receivedFlow == null ? null : J.d_2.u(receivedFlow, 0, null, composer, 56, 2);
        composer.q(false);
        int receivedCount = receivedState != null ? ((Number) receivedState.getValue()).intValue() : 0;
        AtakSaListener atakSaListener4 = ComposeUtils.getActiveTelemetry();
        StateFlow sourceFlow = atakSaListener4 != null ? atakSaListener4.statusFlow : null;
        composer.T(-1468822609);
        Z0_2 sourceState = sourceFlow == null ? null : J.d_2.u(sourceFlow, "N/A", null, composer, 56, 2);
        composer.q(false);
        if (sourceState != null) {
            String lastSource = (String) sourceState.getValue();
        }
        AtakSaListener atakSaListener5 = ComposeUtils.getActiveTelemetry();
        StateFlow activeFlow = atakSaListener5 != null ? atakSaListener5.clientCountFlow : null;
        composer.T(-1468822479);
        if (activeFlow != null) {
            activeState = J.d_2.u(activeFlow, 0, null, composer, 56, 2);
        }
        composer.q(false);
        int activeCount = activeState != null ? ((Number) activeState.getValue()).intValue() : 0;
        boolean hasEvent = lastEvent != null;
        Object rememberedLabel = composer.I();
        J.Z_2 empty = J.m_2.a;
        // The device label from Y.e_2.n(context) is computed only while composer.I() returns
        // J.m_2.a (held in empty), and it is then handed to composer.b0.
        if (rememberedLabel == empty) {
            rememberedLabel = Y.e_2.n(context);
            composer.b0(rememberedLabel);
        }
        String deviceLabel = (String) rememberedLabel;
        Object rememberedAddresses = composer.I();
        // The interface scan runs under the same empty-slot condition as the label. It keeps one
        // (display name, IPv4 text) pair per non-loopback IPv4 address on every interface that is
        // up and not loopback. An interface with two such addresses gives two pairs, and IPv6
        // addresses are skipped.
        if (rememberedAddresses == empty) {
            ArrayList addresses = new ArrayList<>();
            rememberedAddresses = addresses;
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    List<NetworkInterface> interfaceList = Collections.list(networkInterfaces);
                    for (NetworkInterface networkInterface : interfaceList) {
                        if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress address = inetAddresses.nextElement();
                                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                                    String displayName = networkInterface.getDisplayName();
                                    String hostAddress = address.getHostAddress();
                                    // getHostAddress can return null, so it is replaced with an
                                    // empty string to keep the second half of each Pair non-null.
                                    // The display name itself is not checked.
                                    if (hostAddress == null) {
                                        hostAddress = "";
                                    }
                                    addresses.add(new Pair(displayName, hostAddress));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // a failed lookup keeps the addresses found so far
            }
            // The list reaches composer.b0 even when the scan threw, so the network section gets a
            // list that may be partial or empty but exists.
            composer.b0(rememberedAddresses);
        }
        List addressList = (List) rememberedAddresses;
        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(V.n_2.b, 8));
        // The header content gets the cyan and blue colours and whether any listener event has
        // arrived.
        R0_2.a(null, null, 0L, 0L, 2, 0.0f, null, R.b_2.b(54813156, composer, new DiagnosticsHeaderContent(colorCyan, colorBlue, hasEvent)), composer, 12607488, 111);
        // Flags 54 set bits in both renderSection groups (6 under mask 14 and 48 under mask 112),
        // so renderSection queries the composer for neither argument. Every section call in this
        // class passes 54.
        renderSection("ATAK / Operator SA Listener", R.b_2.b(-863814890, composer, new SaListenerSectionContent(listening, colorGreen, colorRed, deviceLabel, activeCount, colorCyan, receivedCount, colorAmber, hasEvent, lastEvent)), composer, 54);
        renderSection("Active CoT Events", R.b_2.b(1755066061, composer, new ActiveEventsSectionContent(hasEvent, colorCyan, hasTelemetry, colorAmber, colorGreen, colorRed, homeLocation)), composer, 54);
        boolean noDevice = !hasTelemetry;
        // Without telemetry the identity card gets the suffix "  (no device)" and noDevice set.
        // With telemetry the suffix is empty.
        String suffix = noDevice ? "  (no device)" : "";
        renderSection("CoT Identity", R.b_2.b(-745715890, composer, new UasIdentityCard(suffix, noDevice, colorAmber, hasEvent, colorCyan, profileState)), composer, 54);
        composer.T(-1468816776);
        // The next four sections each sit between their own composer.T key and composer.q(false),
        // and each appears only when telemetry is non-null.
        if (telemetry != null) {
            renderSection("CoT → Position", R.b_2.b(-410018063, composer, new TelemetryCardContent(telemetry, 0)), composer, 54);
        }
        composer.q(false);
        composer.T(-1468816239);
        if (telemetry != null) {
            double heading = telemetry.yaw;
            // The opposite heading, kept in [0, 360) for negative headings too. Heading 30 gives
            // 210, and headings 270 and -90 give 90.
            renderSection("CoT → Sensor (FOV Cone)", R.b_2.b(-232847384, composer, new CameraCardContent(heading, (heading % 360.0d + 360.0d + 180.0d) % 360.0d, profileState)), composer, 54);
        }
        composer.q(false);
        composer.T(-1468815508);
        if (telemetry != null) {
            renderSection("CoT → Vehicle", R.b_2.b(1561337961, composer, new TelemetryContent(telemetry, battery, profileState, 2)), composer, 54);
        }
        composer.q(false);
        composer.T(-1468814590);
        if (telemetry != null) {
            renderSection("CoT → Spatial (Attitude)", R.b_2.b(-939443990, composer, new TelemetryCardContent(telemetry, 1)), composer, 54);
        }
        composer.q(false);
        // The network section shows with or without telemetry, using the device label, the stored
        // address list and the last event.
        renderSection("CoT → Network", R.b_2.b(1048469455, composer, new NetworkSectionContent(deviceLabel, colorGreen, colorAmber, addressList, hasEvent, lastEvent, profileState)), composer, 54);
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new DiagnosticsPanelRestart(telemetry, homeLocation, battery, changed, 6);
        }
    }

    /**
     * Draws bitmap with a modifier from androidx.compose.ui.draw.a_2.d and the r.O_2.a measure
     * policy. When the body runs, the alignment, contentScale, alpha and colorFilter arguments are
     * replaced by V.b_2.l, r0.j_2.a, 1 and null.
     */
    public static final void renderAppIcon(g0.b_2 bitmap, V.q_2 modifier, V.d_2 alignment, r0.J_2 contentScale, float alpha, c0.k_2 colorFilter, J.r_2 composer, int changed) {
        composer.U(1142754848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(bitmap) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The description is the constant "App icon", yet it still takes the second bit group
            // and is queried through composer.g like any argument.
            dirty |= composer.g("App icon") ? 32 : 16;
        }
        // Constant 1797120 forces the groups at 3072, 24576, 196608 and 1572864, the alignment,
        // contentScale, alpha and colorFilter positions, so none of those four is ever queried.
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.g(modifier) ? 256 : 128) : dirty) | 1797120;
        V.d_2 usedAlignment;
        r0.J_2 usedScale;
        c0.k_2 usedFilter;
        // Mask 599187 covers bit 1 and the lower bit of all seven groups. On a skip, the caller's
        // alignment, scale, filter and alpha are all kept for the scope object.
        if ((dirty2 & 599187) == 599186 && composer.y()) {
            composer.N();
            usedAlignment = alignment;
            usedScale = contentScale;
            usedFilter = colorFilter;
        } else {
            usedAlignment = V.b_2.l;
            usedScale = r0.j_2.a;
            composer.S(1040258775);
            V.n_2 companion = V.n_2.b;
            // Equals 32 only when composer.g("App icon") returned true, that is, the higher bit of
            // the description group. That case, or an empty slot, stores a fresh A0.k_2(4).
            boolean descriptionChanged = (dirty2 & 112) == 32;
            Object remembered = composer.I();
            if (descriptionChanged || remembered == J.m_2.a) {
                remembered = new A0.k_2(4);
                composer.b0(remembered);
            }
            V.q_2 semantics = A0.i_2.a(companion, (Function1) remembered);
            composer.q(false);
            // The caller's modifier comes first and the A0.i_2.a modifier is joined after it
            // through modifier.c. The combined chain then goes through applyGraphicsLayer.
            V.q_2 layered = applyGraphicsLayer(modifier.c(semantics));
            // The alpha argument is overwritten with 1, and that 1 is both drawn and handed to the
            // scope object below.
            alpha = 1.0f;
            V.q_2 painterModifier = androidx.compose.ui.draw.a_2.d(1.0f, 2, usedAlignment, layered, null, bitmap, usedScale);
            r.O_2 measurePolicy = r.O_2.a;
            int compoundKey = composer.P;
            V.q_2 materialized = V.a_2.d(composer, painterModifier);
            J.r0_2 locals = composer.n();
            t0.f_2.f.getClass();
            t0.j_2 constructor = t0.e_2.b;
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, measurePolicy);
            J.d_2.S(composer, t0.e_2.d, locals);
            J.d_2.S(composer, t0.e_2.c, materialized);
            t0.d_2 setCompoundKey = t0.e_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
                B1.d_2.o(compoundKey, composer, compoundKey, setCompoundKey);
            }
            composer.q(true);
            // After a full pass the scope object always gets a null filter, whatever colorFilter
            // was passed.
            usedFilter = null;
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new r.P_2(alpha, changed, usedAlignment, modifier, usedFilter, bitmap, usedScale);
        }
    }

    /**
     * Stores the raw bits of f in the high 32 bits and f2 in the low 32. For (1.0f, 2.0f) the
     * result is 0x3F80000040000000. Raw bits keep NaN payloads intact.
     */
    public static final long packFloats(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        long floatToRawIntBits2 = Float.floatToRawIntBits(f2);
        long j = 4294967295L;
        // The low mask is required because widening the int bits to long sign-extends them.
        // Without & j, a negative f2 would set every bit of the high half.
        return (floatToRawIntBits2 & j) | ((floatToRawIntBits << 32) & (j << 32));
    }

    /**
     * Identical to packFloats bit for bit, so either one produces values that getCenter and
     * compareFloatPairs can read.
     */
    public static final long packFloatsRaw(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        long floatToRawIntBits2 = Float.floatToRawIntBits(f2);
        long j = 4294967295L;
        return (floatToRawIntBits2 & j) | ((floatToRawIntBits << 32) & (j << 32));
    }

    /**
     * Shows a TelemetryStatusRow for connected inside R0_2.a, with the same arguments and flags
     * that the diagnostics header uses.
     */
    public static final void renderStatusSurface(boolean connected, J.r_2 composer, int changed) {
        int dirty;
        composer.U(-1147863252);
        if ((changed & 14) == 0) {
            dirty = (composer.h(connected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only one group is tracked, with mask 14. (dirty & 11) == 2 means connected holds the
        // lower bit and bits 1 and 8 are clear; only then is composer.y() consulted for a skip.
        if ((dirty & 11) == 2 && composer.y()) {
            composer.N();
        } else {
            R0_2.a(null, null, 0L, 0L, 2, 0.0f, null, R.b_2.b(-499496953, composer, new TelemetryStatusRow(connected)), composer, 12607488, 111);
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new MenuContentWrapper(changed, connected);
        }
    }

    /**
     * Puts content into a D0_2.c card whose modifier comes from b_2.h(c_2.a, 12, 4). The card's
     * lambda is SectionCardContent built from the freshly computed dirty, so it sees these flags
     * rather than the raw changed value.
     */
    public static final void renderSection(String title, R.a_2 content, J.r_2 composer, int changed) {
        int dirty;
        composer.U(1387064845);
        if ((changed & 14) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        // Mask 91 covers bit 1, both lower bits (2 and 16) and both third bits (8 and 64). The
        // value 18 means both arguments hold their lower bit and nothing else is set.
        if ((dirty & 91) == 18 && composer.y()) {
            composer.N();
        } else {
            D0_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12, 4), null, null, D0_2.i(1, 62), null, R.b_2.b(1447042431, composer, new SectionCardContent(dirty, 1, content, title)), composer, 196614, 22);
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new SectionRestart(changed, 9, title, content);
        }
    }

    public static final void renderTelemetryScreen(TelemetryViewModel vm, J.r_2 composer, int changed) {
        composer.U(714222543);
        // All seven flows are read before any branching, so each is read on every pass whether or
        // not its card is shown.
        Z0_2 telemetryState = J.d_2.v(vm.telemetry, composer);
        Z0_2 homeState = J.d_2.v(vm.homeLocation, composer);
        Z0_2 batteryState = J.d_2.v(vm.battery, composer);
        Z0_2 gimbalState = J.d_2.v(vm.gimbal, composer);
        Z0_2 linkState = J.d_2.v(vm.link, composer);
        Z0_2 obstacleState = J.d_2.v(vm.obstacleAvoidance, composer);
        Z0_2 rcState = J.d_2.v(vm.remoteController, composer);
        V.n_2 companion = V.n_2.b;
        // The column scrolls vertically, and its position is kept by the state from
        // rememberScrollState.
        V.q_2 scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.c_2.b, ScrollKt.rememberScrollState(composer));
        v.s_2 columnPolicy = v.q_2.a(v.i_2.c, V.b_2.t, composer, 0);
        int compoundKey = composer.P;
        J.r0_2 locals = composer.n();
        V.q_2 materialized = V.a_2.d(composer, scrollModifier);
        t0.f_2.f.getClass();
        t0.j_2 constructor = t0.e_2.b;
        // validApplier is computed once and checked again for the inner waiting box, since both
        // nodes use the same composer.
        boolean validApplier = composer.a_3 instanceof J.e_2;
        if (!validApplier) {
            J.d_2.H();
            throw null;
        }
        composer.V();
        if (composer.O) {
            composer.m(constructor);
        } else {
            composer.e0();
        }
        // The node setters are kept in locals so the inner box below can reuse them without
        // looking them up again.
        t0.d_2 setMeasurePolicy = t0.e_2.e;
        J.d_2.S(composer, setMeasurePolicy, columnPolicy);
        t0.d_2 setLocals = t0.e_2.d;
        J.d_2.S(composer, setLocals, locals);
        t0.d_2 setCompoundKey = t0.e_2.f;
        if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
            B1.d_2.o(compoundKey, composer, compoundKey, setCompoundKey);
        }
        t0.d_2 setModifier = t0.e_2.c;
        J.d_2.S(composer, setModifier, materialized);
        // Receives only whether telemetry is present. Flags 0 leave its group empty, so
        // renderStatusSurface queries the composer for it.
        renderStatusSurface((Telemetry) telemetryState.getValue() != null, composer, 0);
        Telemetry telemetry = (Telemetry) telemetryState.getValue();
        if (telemetry == null) {
            composer.T(-215878100);
            V.q_2 padded = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a, 24);
            r0.G_2 boxPolicy = v.m_2.e(V.b_2.l, false);
            int boxKey = composer.P;
            J.r0_2 boxLocals = composer.n();
            V.q_2 boxMaterialized = V.a_2.d(composer, padded);
            if (!validApplier) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, setMeasurePolicy, boxPolicy);
            J.d_2.S(composer, setLocals, boxLocals);
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(boxKey))) {
                B1.d_2.o(boxKey, composer, boxKey, setCompoundKey);
            }
            J.d_2.S(composer, setModifier, boxMaterialized);
            r1_2.b("Waiting for telemetry…", null, c0.r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            composer.q(true);
            composer.q(false);
        } else {
            composer.T(-215877768);
            // The per-card content comes from TelemetryCardContent with a trailing integer from 2
            // to 6, or from app.telemetry.TelemetryContent with integers 3 to 8. Each card uses a
            // different value.
            renderSection("Position", R.b_2.b(251993928, composer, new TelemetryCardContent(telemetry, 2)), composer, 54);
            renderSection("Attitude", R.b_2.b(-1829658831, composer, new TelemetryCardContent(telemetry, 3)), composer, 54);
            renderSection("Speed", R.b_2.b(2120392720, composer, new TelemetryCardContent(telemetry, 4)), composer, 54);
            BatteryStatus battery = (BatteryStatus) batteryState.getValue();
            // A missing battery gives a null percent, yet the battery section is still shown,
            // receiving both nulls.
            Integer batteryPercent = battery != null ? Integer.valueOf(battery.percent) : null;
            renderSection("Drone Battery", R.b_2.b(1775476975, composer, new TelemetryContent(batteryPercent, battery, telemetry, 3)), composer, 54);
            // A second "Remote Controller" section is added below when the remote-controller flow
            // has a value, so two sections with this title can show at once.
            renderSection("Remote Controller", R.b_2.b(1430561230, composer, new TelemetryCardContent(telemetry, 5)), composer, 54);
            composer.T(-215874155);
            // Battery detail needs a battery whose cell list is non-empty. A null battery skips
            // the isEmpty call through the short-circuit.
            if (battery != null && !battery.cells.isEmpty()) {
                renderSection("Battery Detail", R.b_2.b(829882509, composer, new app.telemetry.TelemetryContent(7, battery)), composer, 54);
            }
            composer.q(false);
            renderSection("Flight Status", R.b_2.b(1085645485, composer, new TelemetryCardContent(telemetry, 6)), composer, 54);
            HomeLocation home = (HomeLocation) homeState.getValue();
            composer.T(-215872425);
            if (home != null) {
                renderSection("Home Point", R.b_2.b(-529513674, composer, new app.telemetry.TelemetryContent(8, home)), composer, 54);
            }
            composer.q(false);
            AttitudeData gimbal = (AttitudeData) gimbalState.getValue();
            composer.T(-215871886);
            if (gimbal != null) {
                renderSection("Gimbal", R.b_2.b(-874429419, composer, new app.telemetry.TelemetryContent(3, gimbal)), composer, 54);
            }
            composer.q(false);
            BatteryData link = (BatteryData) linkState.getValue();
            composer.T(-215870746);
            if (link != null) {
                renderSection("Link Quality (OFDM)", R.b_2.b(-1219345164, composer, new app.telemetry.TelemetryContent(4, link)), composer, 54);
            }
            composer.q(false);
            FlightAssistData obstacles = (FlightAssistData) obstacleState.getValue();
            composer.T(-215869682);
            // The six directional values are OR-ed, so front 3 with the rest 0 gives 3 and the
            // section shows. If any field is negative the OR is negative, and the section then
            // depends on visionEnabled alone.
            if (obstacles != null && ((obstacles.front | obstacles.back | obstacles.left | obstacles.right | obstacles.up | obstacles.down) > 0 || obstacles.visionEnabled)) {
                renderSection("Obstacle Avoidance", R.b_2.b(-1564260909, composer, new app.telemetry.TelemetryContent(5, obstacles)), composer, 54);
            }
            composer.q(false);
            FlightModeState rc = (FlightModeState) rcState.getValue();
            composer.T(-215868491);
            if (rc != null) {
                renderSection("Remote Controller", R.b_2.b(-1909176654, composer, new app.telemetry.TelemetryContent(6, rc)), composer, 54);
            }
            composer.q(false);
            v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 8));
            composer.q(false);
        }
        // The panel is drawn in both branches and reads the three states again instead of using
        // the locals above.
        renderDiagnosticsPanel((Telemetry) telemetryState.getValue(), (HomeLocation) homeState.getValue(), (BatteryStatus) batteryState.getValue(), composer, 512);
        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 16));
        composer.q(true);
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new TelemetryScreenRestart(vm, changed, 6);
        }
    }

    /**
     * Draws label in a fixed colour and, beside it, valueText in color. When valueText is omitted,
     * "ACTIVE" or "—" is shown according to active, and active also switches the H0.k_2 font
     * weight.
     */
    public static final void renderValueRow(String label, boolean active, long color, String valueText, J.r_2 composer, int changed, int defaults) {
        int dirty;
        String text;
        composer.U(2018395437);
        if ((changed & 14) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.h(active) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        // Bit 8 of defaults marks valueText as omitted. Its group is forced to 3072 and the body
        // sets text to null, so defaults 8 with active true shows "ACTIVE".
        int valueDefault = defaults & 8;
        if (valueDefault != 0) {
            dirty |= 3072;
            text = valueText;
        } else if ((changed & 7168) == 0) {
            text = valueText;
            dirty |= composer.g(valueText) ? 2048 : 1024;
        } else {
            text = valueText;
        }
        // Mask 5851 against 1170 requires each of the four groups to hold its lower bit with its
        // third bit clear, and bit 1 clear, before composer.y() can skip the body.
        if ((dirty & 5851) == 1170 && composer.y()) {
            composer.N();
        } else {
            if (valueDefault != 0) {
                text = null;
            }
            V.q_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 2, 1);
            v.G_2 rowPolicy = v.F_2.a(v.i_2.e, V.b_2.q, composer, 6);
            int compoundKey = composer.P;
            J.r0_2 locals = composer.n();
            V.q_2 materialized = V.a_2.d(composer, rowModifier);
            t0.f_2.f.getClass();
            t0.j_2 constructor = t0.e_2.b;
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, rowPolicy);
            J.d_2.S(composer, t0.e_2.d, locals);
            t0.d_2 setCompoundKey = t0.e_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
                B1.d_2.o(compoundKey, composer, compoundKey, setCompoundKey);
            }
            J.d_2.S(composer, t0.e_2.c, materialized);
            C0.L_2 labelStyle = ((x1_2) composer.l(y1_2.a)).l;
            r1_2.b(label, null, graphics.G_2.d(4288585374L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, (dirty & 14) | 384, 0, 65530);
            // A null value passed explicitly behaves the same as an omitted one, so only a
            // non-null text is shown as given.
            String shown = text == null ? (active ? "ACTIVE" : "—") : text;
            H0.m_2 fontFamily = H0.q_2.c;
            // The color group (896) is forwarded unchanged because color is also the third
            // argument of r1_2.b; 3072 forces the fourth group, which receives the fixed size.
            r1_2.b(shown, null, color, a.a_2.K(13), null, active ? H0.k_2.m : H0.k_2.j, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty & 896) | 3072, 0, 130962);
            composer.q(true);
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            // The scope object receives text, which is null after a pass where valueText was
            // omitted, in place of the original argument.
            scope.d = new ValueRowRestart(label, active, color, text, changed, defaults);
        }
    }

    /**
     * Lays out the same two-text row as renderValueRow, but value is always shown as given. Bit 4
     * of defaults marks color as omitted, in which case c0.r_2.h is used.
     */
    public static final void renderLabeledText(String label, String value, long color, J.r_2 composer, int changed, int defaults) {
        int dirty;
        composer.U(-1746766418);
        if ((changed & 14) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.f(color) ? 256 : 128;
        }
        // Mask 731 against 146 needs the lower bit of all three groups (2, 16, 128), their third
        // bits clear, and bit 1 clear.
        if ((dirty & 731) == 146 && composer.y()) {
            composer.N();
        } else {
            if (colorDefault != 0) {
                color = c0.r_2.h;
            }
            V.q_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 2, 1);
            v.G_2 rowPolicy = v.F_2.a(v.i_2.e, V.b_2.q, composer, 6);
            int compoundKey = composer.P;
            J.r0_2 locals = composer.n();
            V.q_2 materialized = V.a_2.d(composer, rowModifier);
            t0.f_2.f.getClass();
            t0.j_2 constructor = t0.e_2.b;
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, rowPolicy);
            J.d_2.S(composer, t0.e_2.d, locals);
            t0.d_2 setCompoundKey = t0.e_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compoundKey))) {
                B1.d_2.o(compoundKey, composer, compoundKey, setCompoundKey);
            }
            J.d_2.S(composer, t0.e_2.c, materialized);
            C0.L_2 labelStyle = ((x1_2) composer.l(y1_2.a)).l;
            r1_2.b(label, null, graphics.G_2.d(4288585374L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, (dirty & 14) | 384, 0, 65530);
            H0.m_2 fontFamily = H0.q_2.c;
            // Shifting right by 3 moves the value group from 16 and 32 down to 2 and 4, because
            // value is the first argument of r1_2.b. The color group stays at 896, matching its
            // third position there.
            r1_2.b(value, null, color, a.a_2.K(13), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((dirty >> 3) & 14) | 3072 | (dirty & 896), 0, 130994);
            composer.q(true);
        }
        w0_2 scope = composer.s();
        if (scope != null) {
            // After a pass where color was omitted, the scope object gets c0.r_2.h rather than the
            // caller's color, along with the original defaults.
            scope.d = new DelegatingComposable(label, value, color, changed, defaults, 2);
        }
    }

    /**
     * Returns the line's position for node. A value already in node.y0().b() is used when the line
     * is a key there; otherwise the child's own position is taken and then offset.
     * Integer.MIN_VALUE means no position.
     */
    public static final int calculateAlignmentLine(t0.L_2 node, r0.m_2 line) {
        t0.L_2 child = node.u0();
        // A null child is reported through Y.e_2.C, and the throw ends the method before any map
        // access.
        if (child == null) {
            Y.e_2.C("Child of " + node + " cannot be null when calculating alignment line");
            throw null;
        }
        boolean containsKey = node.y0().b().containsKey(line);
        int position = Integer.MIN_VALUE;
        if (containsKey) {
            Integer cached = (Integer) node.y0().b().get(line);
            // A key mapped to null still counts as present, so the method returns
            // Integer.MIN_VALUE without asking the child.
            if (cached != null) {
                position = cached;
            }
        } else {
            int childPosition = child.c0(line);
            if (childPosition != Integer.MIN_VALUE) {
                // child.n_3 and node.o are true only while node.C0() runs and are cleared
                // immediately after it.
                child.n_3 = true;
                node.o = true;
                node.C0();
                child.n_3 = false;
                node.o = false;
                // For a non-null line the low 32 bits of child.A0() are added. A child position of
                // 10 with 5 in those bits returns 15.
                position = childPosition + (int) (line instanceof r0.m_2 ? child.A0() & 4294967295L : child.A0() >> 32);
            }
        }
        return position;
    }

    /**
     * Walks the chain starting at node.h.m through each m link. It returns the first entry whose j
     * bits share a bit with mask, but returns null as soon as an entry has bit 2 in j, and skips
     * the walk entirely when h.m's k lacks every mask bit.
     */
    public static final V.p_2 findModifierNode(t0.h_2 node, int mask) {
        V.p_2 m1 = ((V.p_2) node).h.m;
        V.p_2 found = null;
        if (m1 != null && (m1.k & mask) != 0) {
            for (; m1 != null; m1 = m1.m) {
                int kind = m1.j;
                // Bit 2 is tested before the mask, so with mask 2 any entry that would match is
                // hit by this check first and null is returned.
                if ((kind & 2) != 0) {
                    return found;
                }
                if ((kind & mask) != 0) {
                    return m1;
                }
            }
            return found;
        }
        return found;
    }

    public static final String toCompassDirection(double degrees) {
        // Brings any angle into [0, 360), so -30 becomes 330 and 725 becomes 5. The extra + 360 is
        // needed because Java's % keeps the sign of the dividend.
        double normalized = ((degrees % 360.0d) + 360.0d) % 360.0d;
        // Each sector spans 45 degrees centred on its direction, and a boundary angle goes to the
        // sector clockwise of it: 22.5 is NE and 337.5 is N. NaN fails every comparison and ends
        // as "NW".
        if (normalized < 22.5d || normalized >= 337.5d) {
            return "N";
        }
        if (normalized < 67.5d) {
            return "NE";
        }
        if (normalized < 112.5d) {
            return "E";
        }
        return normalized < 157.5d ? "SE" : normalized < 202.5d ? "S" : normalized < 247.5d ? "SW" : normalized < 292.5d ? "W" : "NW";
    }

    /**
     * Feeds the event's historical samples, then its current position, into the x and y trackers.
     * vt.c records the uptime of the last event handled. Both trackers are reset when
     * n0.q_2.a(event) is true and again under the gap rule below.
     */
    public static final void updateVelocityTracker(o0.c_2 vt, n0.s_2 event) {
        if (n0.q_2.a(event)) {
            o0.b_2 xTracker = vt.a;
            o0.a_2[] xSamples = (o0.a_2[]) xTracker.e;
            ArraysKt.fill(xSamples, null, 0, xSamples.length);
            // A reset empties every sample slot and zeroes each tracker's c count and vt.c. The
            // same steps are repeated for the gap rule below.
            xTracker.c = 0;
            o0.b_2 yTracker = vt.b;
            o0.a_2[] ySamples = (o0.a_2[]) yTracker.e;
            ArraysKt.fill(ySamples, null, 0, ySamples.length);
            yTracker.c = 0;
            vt.c = 0L;
        }
        boolean consumed = n0.q_2.c(event);
        long uptime = event.b;
        if (!consumed) {
            List history = event.k;
            // A null history is treated as empty so the loop runs unconditionally. Historical
            // samples go in list order with their own times, followed by the current position at
            // the event's uptime.
            if (history == null) {
                history = CollectionsKt.emptyList();
            }
            int size = history.size();
            for (int index = 0; index < size; index++) {
                n0.d_2 historical = (n0.d_2) history.get(index);
                long time = historical.a;
                long position = historical.c;
                vt.a.a(b0.c_2.d(position), time);
                vt.b.a(b0.c_2.e(position), time);
            }
            long position = event.l;
            vt.a.a(b0.c_2.d(position), uptime);
            vt.b.a(b0.c_2.e(position), uptime);
        }
        // a gap longer than 40 ms starts a new gesture
        if (n0.q_2.c(event) && uptime - vt.c > 40L) {
            o0.b_2 xTracker = vt.a;
            o0.a_2[] xSamples = (o0.a_2[]) xTracker.e;
            ArraysKt.fill(xSamples, null, 0, xSamples.length);
            xTracker.c = 0;
            o0.b_2 yTracker = vt.b;
            o0.a_2[] ySamples = (o0.a_2[]) yTracker.e;
            ArraysKt.fill(ySamples, null, 0, ySamples.length);
            yTracker.c = 0;
            vt.c = 0L;
        }
        // Set last, after any reset, so the next event's gap is measured from this event.
        vt.c = uptime;
    }

    // true when the summed offsets between neighbouring nodes are wider than they are tall
    public static final boolean isMotionBelowThreshold(ArrayList deltas) {
        // Fewer than two nodes give no offsets, and the result is true without reading any
        // positions.
        if (deltas.size() < 2) {
            return true;
        }
        List list;
        // The size test repeats the check above and always passes at this point.
        if (deltas.size() != 0 && deltas.size() != 1) {
            ArrayList arrayList = new ArrayList<>();
            list = arrayList;
            Object previous = deltas.get(0);
            int last = CollectionsKt.getLastIndex(deltas);
            int index = 0;
            while (index < last) {
                index++;
                Object next = deltas.get(index);
                A0.m_2 nextNode = (A0.m_2) next;
                A0.m_2 previousNode = (A0.m_2) previous;
                // Stores the absolute differences of the d and e components between consecutive
                // node positions from e().b(), so n nodes give n - 1 offsets.
                long offset = packFloats(Math.abs(b0.c_2.d(previousNode.e().b()) - b0.c_2.d(nextNode.e().b())),
                        Math.abs(b0.c_2.e(previousNode.e().b()) - b0.c_2.e(nextNode.e().b())));
                arrayList.add(new b0.c_2(offset));
                previous = next;
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        long sum;
        // With exactly two nodes the single offset is used directly. Otherwise the offsets are
        // folded pairwise with b0.c_2.h in list order.
        if (list.size() == 1) {
            sum = ((b0.c_2) CollectionsKt.first(list)).a;
        } else {
            if (list.isEmpty()) {
                // Cannot be reached, because the two-node minimum guarantees at least one offset.
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object accumulated = CollectionsKt.first(list);
            int last = CollectionsKt.getLastIndex(list);
            if (1 <= last) {
                int index = 1;
                while (true) {
                    long next = ((b0.c_2) list.get(index)).a;
                    accumulated = new b0.c_2(b0.c_2.h(((b0.c_2) accumulated).a, next));
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            sum = ((b0.c_2) accumulated).a;
        }
        float dx = b0.c_2.d(sum);
        // The comparison is strict, so a sum whose two parts are equal gives false.
        return b0.c_2.e(sum) < dx;
    }

    /**
     * Accepts fromIndex ≥ 0, toIndex ≤ size and fromIndex ≤ toIndex. (2, 5, 5) and the empty (3,
     * 3, 5) pass; (-1, 2, 5) and (0, 6, 5) throw IndexOutOfBoundsException; (4, 3, 5) throws
     * IllegalArgumentException. The bounds test runs first, so (6, 3, 5) reports the index error.
     */
    public static void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i2);
        }
    }

    /**
     * The instance methods below are the subclass callback set. Only onViewCaptured and the two
     * drag-range methods have bodies: the first does nothing and the others report 0 until
     * overridden.
     */
    public abstract void onFling(s2.t_2 view, float xvel, float yvel);

    public abstract void onError(Throwable th);

    public abstract void onStateChanged(H1.t_2 state);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public void onViewCaptured(View view, int pointerId) {
    }

    public abstract boolean tryCaptureView(View view, int pointerId);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xvel, float yvel);

    public abstract void onViewDragStateChanged(int state);

    /**
     * Passes shape, true, two zero floats and the flag value 124927 to
     * androidx.compose.ui.graphics.a_2.b. It differs from applyGraphicsLayer only in the shape and
     * that flag value.
     */
    public static final V.q_2 withTint(V.q_2 modifier, graphics.K_2 shape) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, shape, true, 124927);
    }

    public static final V.q_2 applyGraphicsLayer(V.q_2 modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, null, true, 126975);
    }

    /**
     * The low 32 bits act as a flag: a value with a nonzero low word sorts before one with a zero
     * low word. With equal flags, the high words compared as floats give -1, 0 or 1; 1.5f against
     * 3.0f gives -1. A NaN difference casts to 0, so it counts as equal.
     */
    public static final int compareFloatPairs(long j, long j2) {
        boolean firstFlag = (int) (j & 4294967295L) != 0;
        boolean secondFlag = (int) (j2 & 4294967295L) != 0;
        if (firstFlag != secondFlag) {
            return firstFlag ? -1 : 1;
        }
        return (int) Math.signum(Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32)));
    }

    /**
     * Null sorts first: (null, x) gives -1 and (x, null) gives 1. Identical references, two nulls
     * included, give 0 without calling compareTo.
     */
    public static int compareNullableValues(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static final Object readCompositionLocal(t0.g_2 node, J.t0_2 compositionLocal) {
        // The node's h.t_3 must be true. Otherwise Y.e_2.C gets the message and the throw ends the
        // method without touching the layout node.
        if (!((V.p_2) node).h.t_3) {
            Y.e_2.C("Cannot read CompositionLocal because the Modifier node is not currently attached.");
            throw null;
        }
        // The value is looked up in the B field of the layout node found through
        // requireLayoutNode, and that field must hold an R.e_2.
        R.e_2 locals = (R.e_2) DelegatableNodeKt.requireLayoutNode(node).B;
        return J.d_2.M(locals, compositionLocal);
    }

    public static final float dotProduct(float[] u, float[] v) {
        // Iterates over u's length only, so v must be at least as long as u, and v's extra entries
        // are ignored. For {1, 2} and {3, 4, 5} the result is 11; an empty u gives 0.
        int length = u.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += u[i] * v[i];
        }
        return f;
    }

    public static final boolean areEqual(int i, int i2) {
        return i == i2;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and thrown propagates as it
        // is, checked or not. The RuntimeException return type lets a caller write throw
        // sneakyThrow(t), and a null argument throws NullPointerException instead.
        throw (T) thrown;
    }
}
