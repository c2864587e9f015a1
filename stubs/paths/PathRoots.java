// Stand-in for FileProvider's SimplePathStrategy (androidx.core) under the name paths.PathRoots:
// the named canonical roots of one authority, and the file a content URI of theirs names.
package paths;

import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PathRoots {
    public final String authority;
    public final Map<String, File> roots = new HashMap<>();

    public PathRoots(String authority) { this.authority = authority; }

    public static boolean isUnder(String path, String root) {
        return path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
    }

    /** The file of content://authority/<root name>/<path>, which must stay under its root. */
    public File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        File root = split < 0 ? null : roots.get(Uri.decode(path.substring(1, split)));
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        try {
            File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
            if (!isUnder(file.getPath(), root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException("Failed to resolve canonical path for " + uri);
        }
    }
}
