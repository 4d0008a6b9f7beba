/*
 * Builder for a staggered-grid layout, reached through Hitex_TypeRequest.StaggeredGridView, that
 * adds option flags to a map already holding the type and span count. Each option setter returns
 * this. Build ends the chain by marking the map and handing it to the layout view's
 * InnerInitialize.
 */
package ir.Telrorex;

import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

public class Hitex_LimitStaggeredRecyclerView {
    private Hitex_LayoutView LV;
    private Map Map;

    Hitex_LimitStaggeredRecyclerView(Hitex_LayoutView LV1, Map Map1) {
        LV = LV1;
        Map = Map1;
    }

    public void Build() {
        // The Builded flag is put before the map is handed over, so InnerInitialize receives it.
        Map.Put("Builded", true);
        LV.InnerInitialize(Map);
    }

    public Hitex_LimitStaggeredRecyclerView RefreshLayout() {
        Map.Put("RefreshLayout", true);
        return this;
    }

    public Hitex_LimitStaggeredRecyclerView Horizontal() {
        Map.Put("Horizontal", true);
        return this;
    }

    public Hitex_LimitStaggeredRecyclerView FastScrollType(int FastScrollType) {
        // Values outside 1 to 3 fall back to 1: 5 or 0 store 1, while 2 stays 2.
        int ft = FastScrollType > 3 || FastScrollType <= 0 ? 1 : FastScrollType;
        Map.Put("FASTSCROLLTYPE", ft);
        return this;
    }

    public Hitex_LimitStaggeredRecyclerView Header() {
        Map.Put("Header", true);
        return this;
    }

    public Hitex_LimitStaggeredRecyclerView ReverseLayout() {
        Map.Put("ReverseLayout", true);
        return this;
    }

    public Hitex_LimitStaggeredRecyclerView GapStrategy(int GapStrategy) {//StaggeredGridLayoutManager.GAP_HANDLING_NONE; StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
        Map.Put("GapStrategy", GapStrategy);
        return this;
    }

}
