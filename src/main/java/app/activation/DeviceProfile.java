/*
 * Holds what is known of the attached device in final fields, so any change always means a new
 * object. ProductCatalog.fromUsbModel builds a first profile from USB strings, and copy derives
 * later ones from it, with id and model carried over unchanged.
 */
package app.activation;

/** The device on the accessory link, as far as it is known: from its USB strings, then from its product code. */
public final class DeviceProfile {
    public final String id;
    public final String displayName;
    public final String model;
    public final ProductFamily family;
    public final Channel commandChannel;
    public final int wlmLinkMode;
    public final boolean supportsVideo;
    public final String productCode;
    public final String description;

    public DeviceProfile(String id, String displayName, String model, ProductFamily family, Channel commandChannel,
            int wlmLinkMode, boolean supportsVideo, String productCode, String description) {
        this.id = id;
        this.displayName = displayName;
        this.model = model;
        this.family = family;
        this.commandChannel = commandChannel;
        this.wlmLinkMode = wlmLinkMode;
        this.supportsVideo = supportsVideo;
        this.productCode = productCode;
        this.description = description;
    }

    /**
     * A copy with the given values, except where [mask] keeps the source's: bit 0 displayName,
     * 1 family, 2 commandChannel, 3 wlmLinkMode, 4 supportsVideo, 5 productCode, 6 description.
     */
    public static DeviceProfile copy(DeviceProfile source, String displayName, ProductFamily family, Channel commandChannel,
            int wlmLinkMode, boolean supportsVideo, String productCode, String description, int mask) {
        // id and model always come from source, and each set bit keeps the source's value. Mask
        // 127 keeps all seven fields, giving an equal copy. Mask 0x5E (bits 1 to 4 and 6) takes
        // only the given displayName and productCode.
        return new DeviceProfile(source.id, (mask & 1) != 0 ? source.displayName : displayName, source.model,
                (mask & 2) != 0 ? source.family : family, (mask & 4) != 0 ? source.commandChannel : commandChannel,
                (mask & 8) != 0 ? source.wlmLinkMode : wlmLinkMode, (mask & 16) != 0 ? source.supportsVideo : supportsVideo,
                (mask & 32) != 0 ? source.productCode : productCode, (mask & 64) != 0 ? source.description : description);
    }
}
