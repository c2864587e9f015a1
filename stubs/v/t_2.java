// Stand-in for Compose's ColumnScopeInstance (shrunk).
package v;

public interface t_2 {
    t_2 a = androidx.compose.foundation.layout.ScopeInstance.INSTANCE;
}
