/*
 * Asks an existing layout view to switch layouts by passing a numeric type to OkSwitchTo: 0 for
 * list, 1 for grid and 2 for staggered grid.
 */
package ir.Telrorex;

import wir.hitex.recycler.Hitex_LayoutView;

public class Hitex_SwitchTypeRequest {

    private Hitex_LayoutView LayoutView;

    public Hitex_SwitchTypeRequest(Hitex_LayoutView LayoutView1) {
        LayoutView = LayoutView1;
    }

    public void ListView() {
        LayoutView.OkSwitchTo(0, 0);
    }

    public void StaggeredGridView(int SpanCount) {
        LayoutView.OkSwitchTo(2, SpanCount);
    }

    public void GridView(int SpanCount) {
        LayoutView.OkSwitchTo(1, SpanCount);
    }

}
