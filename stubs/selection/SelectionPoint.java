// Stand-in for Compose's selection Handle under a renamed name.
package selection;

public enum SelectionPoint {
    SelectionStart, SelectionEnd
}
