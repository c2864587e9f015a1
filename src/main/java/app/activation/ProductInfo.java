/*
 * Holds one row of ProductCatalog.products. findByCode matches codes against prefix, and the other
 * three fields describe the matched device.
 */
package app.activation;

/** A catalogue entry: the product code prefix, and the name, family and category it stands for. */
public final class ProductInfo {
    public final String prefix;
    public final String name;
    public final ProductFamily family;
    public final String category;

    public ProductInfo(String prefix, String name, ProductFamily family, String category) {
        this.prefix = prefix;
        this.name = name;
        this.family = family;
        this.category = category;
    }
}
