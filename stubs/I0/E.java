// Stand-in for Compose's TextInputSession (shrunk): the service and platform service it belongs to.
package I0;

public final class E {
    public final z_2 textInputService;
    public final t_2 platformTextInputService;

    public E(z_2 textInputService, t_2 platformTextInputService) {
        this.textInputService = textInputService;
        this.platformTextInputService = platformTextInputService;
    }
}
