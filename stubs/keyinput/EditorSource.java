// Stand-in for Compose's TextLayoutResultProxy under a renamed name: a plain value; the stand-in lays no text out.
package keyinput;

public final class EditorSource {
}
