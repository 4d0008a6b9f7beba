/*
 * Fluent setters that write fast-scroller appearance options into a caller-owned B4A Map under
 * fixed keys, returning this after each put so calls chain. Nothing is validated or converted:
 * colors, sizes and the delay are stored exactly as passed.
 */
package ir.ObleRia;

import anywheresoftware.b4a.objects.collections.Map;

public class Hitex_FastScroll {
    private Map FastScrollMap;

    public Hitex_FastScroll(Map Map1) {
        FastScrollMap = Map1;
    }

    /**
     * Packs the four values into a new int array in left, top, right, bottom order, the same order
     * Padding uses. A later call replaces the whole array.
     */
    public Hitex_FastScroll Margins(int Left, int Top, int Right, int Bottom) {
        int[] margins = new int[]{Left, Top, Right, Bottom};
        FastScrollMap.Put("Margins", margins);
        return this;
    }

    public Hitex_FastScroll Padding(int Left, int Top, int Right, int Bottom) {
        int[] padding = new int[]{Left, Top, Right, Bottom};
        FastScrollMap.Put("Padding", padding);
        return this;
    }

    public Hitex_FastScroll BubbleColor(int color) {
        FastScrollMap.Put("BubbleColor", color);
        return this;
    }

    public Hitex_FastScroll HandleColor(int color) {
        FastScrollMap.Put("HandleColor", color);
        return this;
    }

    public Hitex_FastScroll TrackColor(int color) {
        FastScrollMap.Put("TrackColor", color);
        return this;
    }

    public Hitex_FastScroll TextColor(int color) {
        FastScrollMap.Put("TextColor", color);
        return this;
    }

    public Hitex_FastScroll TextSize(float TextSize) {
        FastScrollMap.Put("TextSize", TextSize);
        return this;
    }
    public Hitex_FastScroll AutoHideDelay(int ms) {
        FastScrollMap.Put("AutoHideDelay", ms);
        return this;
    }
}
