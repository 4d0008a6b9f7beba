/*
 * Stand-in for the B4A runtime's Map: keys in insertion order.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private java.util.Map<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<Object, Object>();
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public Object Put(Object Key, Object Value) {
        return map.put(Key, Value);
    }

    public Object Get(Object Key) {
        return map.get(Key);
    }

    public boolean ContainsKey(Object Key) {
        return map.containsKey(Key);
    }
}
