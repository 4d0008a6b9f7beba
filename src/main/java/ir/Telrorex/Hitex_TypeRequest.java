/*
 * Starts a layout configuration. The constructor creates one B4A Map, and each type method writes
 * the Type key into it, plus SpanCount for grids, before returning a builder that shares this same
 * map.
 */
package ir.Telrorex;

import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

public class Hitex_TypeRequest {
    private Hitex_LayoutView LayoutView;
    private Map Map;

    public Hitex_TypeRequest(Hitex_LayoutView LayoutView1) {
        // A B4A Map must be initialized before Put can be called on it.
        Map = new Map();
        Map.Initialize();
        LayoutView = LayoutView1;
    }

    public Hitex_RecyclerView ListView() {
        Map.Put("Type", "listview");
        return new Hitex_RecyclerView(LayoutView, Map);
    }

    public Hitex_LimitStaggeredRecyclerView StaggeredGridView(int SpanCount) {
        Map.Put("Type", "staggered");
        Map.Put("SpanCount", SpanCount);
        return new Hitex_LimitStaggeredRecyclerView(LayoutView, Map);
    }

    public Hitex_RecyclerView GridView(int SpanCount) {
        Map.Put("Type", "gridview");
        Map.Put("SpanCount", SpanCount);
        return new Hitex_RecyclerView(LayoutView, Map);
    }
}
