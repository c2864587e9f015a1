// Stand-in for Compose's vector GroupParams (shrunk): j, the children.
package h0;

public final class d_2 {
    public final java.util.ArrayList<Object> j = new java.util.ArrayList<>();
}
