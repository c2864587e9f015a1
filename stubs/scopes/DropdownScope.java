// Stand-in for Compose's ColumnScope under a renamed name.
package scopes;

public interface DropdownScope {
}
