// Stand-in for Compose's DeadKeyCombiner: deadKeyCode, the dead key waiting to combine.
package androidx.compose.foundation.text;

public final class DeadKeyCombiner {
    public Integer deadKeyCode;
}
