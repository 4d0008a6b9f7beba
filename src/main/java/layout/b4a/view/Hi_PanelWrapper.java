/*
 * Panel wrapper whose Left and Top read and write margins of FrameLayout layout params instead of
 * the view position, so the panel must sit in a FrameLayout or the casts fail.
 */
package layout.b4a.view;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hi_PanelWrapper  extends PanelWrapper{

    public void setLeft(@BA.Pixel int Value) {
        ((FrameLayout.LayoutParams) getObject().getLayoutParams()).leftMargin = Value ;
        // Changing the margin alone does not move the view, so the parent is asked to lay out
        // again.
        getObject().getParent().requestLayout();
    }

    public int getLeft() {
        return ((FrameLayout.LayoutParams) getObject().getLayoutParams()).leftMargin;
    }

    public void setTop(@BA.Pixel int Value) {
        ((FrameLayout.LayoutParams) getObject().getLayoutParams()).topMargin = Value ;
        getObject().getParent().requestLayout();
    }

    public int getTop() {
        return ((FrameLayout.LayoutParams) getObject().getLayoutParams()).topMargin;
    }
}
