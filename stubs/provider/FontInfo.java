// Stand-in for androidx.core's FontsContractCompat.FontInfo (androidx.core, served only as an AAR)
// under the name provider.FontInfo: one font a font provider returned, with the fields the tree
// reads.
package provider;

import android.net.Uri;

public final class FontInfo {
    public Uri uri;
    public int ttcIndex;
    public int weight;
    public boolean italic;
}
