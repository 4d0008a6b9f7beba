/*
 * Stand-in for the B4A runtime's Common keywords: sizes in dip and in percent of the screen, and
 * the designer's custom view contract.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static int DipToCurrent(int Length) {
        return Math.round(Length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float Percentage, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * Percentage / 100);
    }

    public static int PerYToCurrent(float Percentage, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * Percentage / 100);
    }

    /**
     * What the designer calls on a custom view: _initialize, then DesignerCreateView with the base
     * panel, its label and the property map.
     */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }
}
