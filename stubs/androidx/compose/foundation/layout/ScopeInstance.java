// Stand-in for Compose's ColumnScopeInstance / RowScopeInstance: the receiver handed to Column, Row, Card, Button and menu content; every scope name in the tree is this value.
package androidx.compose.foundation.layout;

public final class ScopeInstance implements v.t_2, v.H_2, ColumnScope, RowScope {
    public static final ScopeInstance INSTANCE = new ScopeInstance();
}
