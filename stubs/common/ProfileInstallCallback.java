// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (profileinstaller,
// served only as an AAR) under the name common.ProfileInstallCallback, with the two callbacks as
// the tree implements them.
package common;

import java.io.Serializable;

public interface ProfileInstallCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticsReceived();
}
