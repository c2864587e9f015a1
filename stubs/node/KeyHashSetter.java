// Stand-in for Compose's SetCompositeKeyHash setter type under a renamed name.
package node;

public interface KeyHashSetter {
}
