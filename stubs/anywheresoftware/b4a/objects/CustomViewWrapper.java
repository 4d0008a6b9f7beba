/*
 * Stand-in for the B4A runtime's CustomViewWrapper: puts a custom view in the place of the
 * designer's base panel.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    /**
     * The view takes the base panel's index, layout params (place and size) and tag; the base
     * leaves its parent.
     */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup base1 = base.getObject();
        ViewGroup parent = (ViewGroup) base1.getParent();
        int index = parent.indexOfChild(base1);
        parent.removeView(base1);
        view.setTag(base1.getTag());
        parent.addView(view, index, base1.getLayoutParams());
    }
}
