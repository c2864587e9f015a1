// Stand-in for Compose's ColorFilter (shrunk): a plain value type.
package c0;

public interface k_2 {
}
