/*
 * Chained setters that store card-style options in a B4A Map handed in by the caller: corner
 * radius, elevations, background color, padding and overlap flags, and margins. Each call puts one
 * key, overwriting any earlier value, and returns this.
 */
package ir.QuaroRex;

import anywheresoftware.b4a.objects.collections.Map;

public class Hitex_CardInLayoutView {

    private final Map Map;

    public Hitex_CardInLayoutView(Map Map1) {
        Map = Map1;

    }

    public Hitex_CardInLayoutView Radius(float Parameter) {
        Map.Put("Radius", Parameter);
        return this;
    }

    public Hitex_CardInLayoutView CardElevation(float Parameter) {
        Map.Put("CardElevation", Parameter);
        return this;
    }

    public Hitex_CardInLayoutView MaxElevation(float Parameter) {
        Map.Put("MaxElevation", Parameter);
        return this;
    }

    public Hitex_CardInLayoutView BackgroundColor(int Parameter) {
        Map.Put("BackgroundColor", Parameter);
        return this;
    }

    public Hitex_CardInLayoutView UseCompatPadding(boolean Parameter) {
        Map.Put("UseCompatPadding", Parameter);
        return this;
    }

    public Hitex_CardInLayoutView PreventCornerOverlap(boolean Parameter) {
        Map.Put("PreventCornerOverlap", Parameter);
        return this;
    }

    /**
     * Stored as a fresh four-element int array in left, top, right, bottom order, matching the
     * fast-scroll margins.
     */
    public Hitex_CardInLayoutView Margins(int Left, int Top, int Right, int Bottom) {
        int[] margins = new int[]{Left, Top, Right, Bottom};
        Map.Put("Margins", margins);
        return this;
    }
}
