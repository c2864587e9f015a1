// Stand-in for Compose's RecomposeScopeImplKt.updateChangedFlags: turns "same" bits of $changed into "different" ones before a restart call.
package androidx.compose.runtime;

public final class RecomposeScopeImplKt {
    private static final int LOW = 0b1001001001001001001001001001000, HIGH = LOW << 1;

    public static int updateChangedFlags(int flags) {
        int low = flags & LOW, high = flags & HIGH;
        return (flags & ~(LOW | HIGH)) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
