/*
 * Stand-in for the B4A runtime's ViewWrapper. Sizes and positions are the view's layout params,
 * as in B4A (-1 fills the parent).
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int Width) {
        getObject().getLayoutParams().width = Width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setHeight(int Height) {
        getObject().getLayoutParams().height = Height;
        getObject().requestLayout();
    }

    public int getLeft() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object Tag) {
        getObject().setTag(Tag);
    }

    public void setBackground(Drawable Background) {
        getObject().setBackground(Background);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
