// Stand-in for Compose's RowScope under a renamed name.
package scopes;

public interface ButtonScope {
}
