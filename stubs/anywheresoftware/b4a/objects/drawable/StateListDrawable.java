/*
 * Stand-in for the B4A runtime's StateListDrawable wrapper.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int State, Drawable Drawable) {
        getObject().addState(new int[]{State}, Drawable);
    }
}
