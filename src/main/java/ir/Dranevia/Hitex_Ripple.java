/*
 * Collects ripple-effect settings for a view into a B4A Map that the caller supplies, one key per
 * setter. Each setter puts its single value under a fixed key and returns the same instance, so
 * calls can be chained. Calling a setter again overwrites the earlier value. The map is held by
 * reference, so each value lands in the caller's map at once and no separate build step exists.
 */
package ir.Dranevia;

import anywheresoftware.b4a.objects.collections.Map;

public class Hitex_Ripple {
    private Map Map;

    public Hitex_Ripple(Map Map1) {
        Map = Map1;
    }

    public Hitex_Ripple Overlay(boolean Parameter) {
        Map.Put("Overlay", Parameter);
        return this;
    }

    public Hitex_Ripple Alpha(float Parameter) {
        Map.Put("Alpha", Parameter);
        return this;
    }

    public Hitex_Ripple Color(int Parameter) {
        Map.Put("Color", Parameter);
        return this;
    }

    public Hitex_Ripple Hover(boolean Parameter) {
        Map.Put("Hover", Parameter);
        return this;
    }

    public Hitex_Ripple Background(int Parameter) {
        Map.Put("Background", Parameter);
        return this;
    }

    public Hitex_Ripple DelayClick(boolean Parameter) {
        Map.Put("DelayClick", Parameter);
        return this;
    }

    public Hitex_Ripple DiameterDp(int Parameter) {
        Map.Put("DiameterDp", Parameter);
        return this;
    }

    public Hitex_Ripple Duration(int Parameter) {
        Map.Put("Duration", Parameter);
        return this;
    }

    public Hitex_Ripple FadeDuration(int Parameter) {
        Map.Put("FadeDuration", Parameter);
        return this;
    }

    public Hitex_Ripple Persistent(boolean Parameter) {
        Map.Put("Persistent", Parameter);
        return this;
    }

    public Hitex_Ripple RoundedCorners(int Parameter) {
        Map.Put("RoundedCorners", Parameter);
        return this;
    }
}
