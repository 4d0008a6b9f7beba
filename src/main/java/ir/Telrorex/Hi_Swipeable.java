/*
 * Chained boolean switches for swipe behavior, each stored under its own key in the caller's B4A
 * Map and returned as this so calls can follow one another.
 */
package ir.Telrorex;

import anywheresoftware.b4a.objects.collections.Map;

public class Hi_Swipeable {
    private final Map map;
    public Hi_Swipeable(Map map1) {
        map = map1;
    }

    public Hi_Swipeable SwipeEnable(boolean Parameter) {
        map.Put("SwipeEnable", Parameter);
        return this;
    }

    public Hi_Swipeable LeftSwipe(boolean Parameter) {
        map.Put("LeftSwipe", Parameter);
        return this;
    }

    public Hi_Swipeable Ios(boolean Parameter) {
        map.Put("Ios", Parameter);
        return this;
    }

}
