// Stand-in for Compose's PlatformTextInputService (shrunk): h is startInput.
package I0;

public interface t_2 {
    void h(y_2 value, m_2 imeOptions, Object onEditCommand, Object onImeActionPerformed);
}
