/*
 * Maps product codes to catalogue entries by prefix, and builds first profiles for devices known
 * only by USB strings. Everything is static, and the private constructor allows no instance.
 */
package app.activation;

import java.util.Arrays;
import java.util.List;

/** Product codes by prefix: the family and category each prefix stands for. */
public final class ProductCatalog {
    public static final List<ProductInfo> products = Arrays.asList(
            new ProductInfo("GL", "DJI Goggles", ProductFamily.GOGGLES, "Goggles"),
            new ProductInfo("LT", "DJI Air Unit", ProductFamily.AIR_UNIT, "Air Unit"),
            new ProductInfo("WA", "DJI Air Unit", ProductFamily.AIR_UNIT, "Air Unit"),
            new ProductInfo("WM", "DJI Aircraft", ProductFamily.DRONE_DIRECT, "Aircraft"),
            new ProductInfo("ZV", "DJI Aircraft", ProductFamily.DRONE_DIRECT, "Aircraft"),
            new ProductInfo("RC", "DJI RC", ProductFamily.REMOTE_CONTROLLER, "Remote Controller"),
            new ProductInfo("RM", "DJI RC", ProductFamily.REMOTE_CONTROLLER, "Remote Controller"),
            new ProductInfo("T", "DJI RC", ProductFamily.REMOTE_CONTROLLER, "Remote Controller"));

    private ProductCatalog() {
    }

    /** The entry whose prefix [code] starts with, followed by a digit; null for other codes. */
    public static ProductInfo findByCode(String code) {
        // Scans in list order, matching the prefix without regard to case and needing a digit
        // right after it. GL150 and gl1 give Goggles, while GLX and a bare GL give null. T5 gives
        // the RC entry. A null code throws.
        for (ProductInfo info : products) {
            if (code.length() > info.prefix.length() && code.regionMatches(true, 0, info.prefix, 0, info.prefix.length())
                    && Character.isDigit(code.charAt(info.prefix.length()))) {
                return info;
            }
        }
        return null;
    }

    /** The profile of a device known only by its USB strings; goggles need no video activation of their own. */
    public static DeviceProfile fromUsbModel(String name, String id, String model, ProductFamily family, Channel channel) {
        // The profile gets an empty product code, wlmLinkMode 0, and the name again as its
        // description. supportsVideo is false for the GOGGLES family and true for every other
        // family.
        return new DeviceProfile(id, name, model, family, channel, 0, family != ProductFamily.GOGGLES, "", name);
    }
}
