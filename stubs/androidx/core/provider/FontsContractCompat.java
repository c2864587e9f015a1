// Stand-in for androidx.core's FontsContractCompat (androidx.core, served only as an AAR), with its
// FontInfo: one font a font provider returned, with the fields the tree reads.
package androidx.core.provider;

import android.net.Uri;

public final class FontsContractCompat {
    private FontsContractCompat() {}

    public static final class FontInfo {
        public Uri mUri;
        public int mTtcIndex;
        public int mWeight;
        public boolean mItalic;
    }
}
