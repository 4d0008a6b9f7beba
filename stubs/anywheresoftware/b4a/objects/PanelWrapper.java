/*
 * Stand-in for the B4A runtime's PanelWrapper: a BALayout that holds views at given positions.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /**
     * EventName is ignored here, so the panel raises no Touch or Click events, unlike a B4A panel.
     */
    public void Initialize(BA ba, String EventName) {
        setObject(new BALayout(ba.context));
    }

    public void AddView(View View, int Left, int Top, int Width, int Height) {
        getObject().addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /**
     * Every view under the panel, depth first.
     */
    public List GetAllViewsRecursive() {
        List list = new List();
        list.Initialize();
        addAll(getObject(), list);
        return list;
    }

    private static void addAll(ViewGroup group, List list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            list.Add(child);
            if (child instanceof ViewGroup)
                addAll((ViewGroup) child, list);
        }
    }
}
