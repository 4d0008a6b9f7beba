/*
 * Builder shared by the list and grid choices of Hitex_TypeRequest. Each flag method puts true
 * under its key in the shared map and returns this. Build marks the map as built before passing it
 * to the layout view's InnerInitialize. Flags can only be turned on, since no setter stores false.
 */
package ir.Telrorex;

import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

public class Hitex_RecyclerView {
    private Hitex_LayoutView LV;
    private Map Map;

    Hitex_RecyclerView(Hitex_LayoutView LV1, Map Map1) {
        LV = LV1;
        Map = Map1;
    }

    public void Build() {
        Map.Put("Builded", true);
        LV.InnerInitialize(Map);
    }

    public Hitex_RecyclerView RefreshLayout() {
        Map.Put("RefreshLayout", true);
        return this;
    }

    public Hitex_RecyclerView Horizontal() {
        Map.Put("Horizontal", true);
        return this;
    }

    public Hitex_RecyclerView ReverseLayout() {
        Map.Put("ReverseLayout", true);
        return this;
    }

    public Hitex_RecyclerView StackFromEnd() {
        Map.Put("StackFromEnd", true);
        return this;
    }

    public Hitex_RecyclerView FastScrollType(int FastScrollType) {
        // Out-of-range types are clamped to 1, so -2 becomes 1 and 3 stays 3.
        int ft = FastScrollType > 3 || FastScrollType <= 0 ? 1 : FastScrollType;
        Map.Put("FASTSCROLLTYPE", ft);
        return this;
    }

    public Hitex_RecyclerView RTL() {
        Map.Put("RTL", true);
        return this;
    }

    public Hitex_RecyclerView Header() {
        Map.Put("Header", true);
        return this;
    }

}
