// Stand-in for androidx.core.content.FileProvider (served only as an AAR whose resources Debian's
// aapt cannot compile): serves the files under the roots its paths XML (meta-data
// android.support.FILE_PROVIDER_PATHS) names as content://<authority>/<root name>/<path>. c is the
// library's getPathStrategy, which DiagnosticsReporter calls as the library's getUriForFile does;
// SimplePathStrategy holds the named canonical roots of one authority and finds the file a content
// URI of theirs names.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider extends ContentProvider {
    /** The roots the provider with this authority names; resourceId 0 reads its meta-data's paths XML. */
    public static SimplePathStrategy c(int resourceId, Context context, String authority) {
        // Parses the paths XML on every call, openFile included; the library caches one strategy
        // per authority.
        SimplePathStrategy roots = new SimplePathStrategy(authority);
        PackageManager pm = context.getPackageManager();
        try (XmlResourceParser xml = resourceId != 0 ? context.getResources().getXml(resourceId)
                : pm.resolveContentProvider(authority, PackageManager.GET_META_DATA).loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            for (int type; (type = xml.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type != XmlPullParser.START_TAG) continue;
                File base = switch (xml.getName()) {
                    case "files-path" -> context.getFilesDir();
                    case "cache-path" -> context.getCacheDir();
                    case "external-path" -> Environment.getExternalStorageDirectory();
                    case "external-files-path" -> context.getExternalFilesDir(null);
                    case "external-cache-path" -> context.getExternalCacheDir();
                    // root-path and external-media-path, which the library also accepts, are
                    // skipped here like unknown tags.
                    default -> null;
                };
                if (base != null) roots.mRoots.put(xml.getAttributeValue(null, "name"), new File(base, xml.getAttributeValue(null, "path")).getCanonicalFile());
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return roots;
    }

    /**
     * There are no attachInfo checks here; the library's provider throws if it is declared
     * exported or without grantUriPermissions.
     */
    @Override
    public boolean onCreate() { return true; }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(c(0, getContext(), uri.getAuthority()).getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    // Nothing in the app reaches these.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { throw new UnsupportedOperationException(); }

    /**
     * Throws, where the library's gives the MIME type from the file's extension.
     */
    @Override
    public String getType(Uri uri) { throw new UnsupportedOperationException(); }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }

    /**
     * Throws, where the library's deletes the file.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }

    public static final class SimplePathStrategy {
        public final String mAuthority;
        public final HashMap<String, File> mRoots = new HashMap<>();

        public SimplePathStrategy(String authority) { this.mAuthority = authority; }

        public static boolean belongsToRoot(String filePath, String rootPath) {
            return filePath.equals(rootPath) || filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
        }

        /** The file of content://authority/<root name>/<path>, which must stay under its root. */
        public File getFileForUri(Uri uri) throws FileNotFoundException {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            File root = split < 0 ? null : mRoots.get(Uri.decode(path.substring(1, split)));
            if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
            try {
                File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
                if (!belongsToRoot(file.getPath(), root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
                return file;
            } catch (IOException e) {
                throw new FileNotFoundException("Failed to resolve canonical path for " + uri);
            }
        }
    }
}
