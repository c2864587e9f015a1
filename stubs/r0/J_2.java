// Stand-in for Compose's ContentScale (shrunk): a plain value type.
package r0;

public interface J_2 {
}
