// Stand-in for Compose's KeyEvent under a renamed name: a plain value around the platform event.
package keys;

public final class KeyEventWrapper {
    public final android.view.KeyEvent event;

    public KeyEventWrapper(android.view.KeyEvent event) { this.event = event; }
}
