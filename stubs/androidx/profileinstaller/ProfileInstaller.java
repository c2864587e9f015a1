// Stand-in for androidx.profileinstaller's ProfileInstaller (profileinstaller, served only as an
// AAR), with its DiagnosticsCallback in the form the tree implements it.
package androidx.profileinstaller;

import java.io.Serializable;

public final class ProfileInstaller {
    private ProfileInstaller() {}

    /**
     * In androidx both methods take (int code, Object data).
     */
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Serializable data);
        void onDiagnosticReceived();
    }
}
