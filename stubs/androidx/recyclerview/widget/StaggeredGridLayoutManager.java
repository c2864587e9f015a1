// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (recyclerview, served only
// as an AAR). Only the type is used, as a constructor parameter.
package androidx.recyclerview.widget;

/**
 * This extends nothing, whereas androidx's class is a RecyclerView.LayoutManager.
 */
public class StaggeredGridLayoutManager {
}
