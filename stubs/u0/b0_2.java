// Stand-in for Compose's ClipboardManager (shrunk).
package u0;

public interface b0_2 {
}
