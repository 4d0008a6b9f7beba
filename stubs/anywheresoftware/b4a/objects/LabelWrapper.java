/*
 * Stand-in for the B4A runtime's LabelWrapper: a TextView.
 */
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    /**
     * EventName is ignored here, so no Click event is raised, unlike B4A.
     */
    public void Initialize(BA ba, String EventName) {
        setObject(new TextView(ba.context));
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence Text) {
        getObject().setText(Text);
    }
}
