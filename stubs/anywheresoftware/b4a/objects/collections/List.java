/*
 * Stand-in for the B4A runtime's List: wraps a java.util.List.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object Item) {
        getObject().add(Item);
    }

    public Object Get(int Index) {
        return getObject().get(Index);
    }

    public int getSize() {
        return getObject().size();
    }
}
