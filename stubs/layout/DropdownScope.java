// Stand-in for Compose's ColumnScope under a renamed name.
package layout;

public interface DropdownScope {
}
