/*
 * Checks Hitex_Utils helpers one by one: byte-size text, Persian and Latin digits, filtering a B4A
 * List by a field, asset and file paths, finding views by tag, starting an activity, and text and
 * image heights. Native graphics mode lets the label's text be measured and bitmaps be created
 * with real drawing. The only shared state is the static virtualAssetsFolder, which is reset after
 * use.
 */
package wir.hitex.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {
    private final Hitex_Utils utils = new Hitex_Utils();

    /**
     * FilterSearchList finds these objects through their public name field.
     */
    public static class Contact {
        public final String name;

        Contact(String name) {
            this.name = name;
        }
    }

    /** Sizes in bytes, Persian digits, and filtering the program's objects by a field. */
    @Test
    public void textHelpers() throws Exception {
        // true gives 1000-based units (2500000 is 2.5 MB) and false 1024-based ones (1536 is 1.5
        // KiB); 999 stays in plain bytes.
        assertEquals("999 B", utils.LongConvertor(999, true));
        assertEquals("1.5 KiB", utils.LongConvertor(1536, false));
        assertEquals("2.5 MB", utils.LongConvertor(2500000, true));
        // Only the digits change, both ways; the letters pass through.
        assertEquals("a۱۲۳b", utils.EnToFa("a123b"));
        assertEquals("a123b", utils.FaToEn("a۱۲۳b"));
        List contacts = new List();
        contacts.Initialize();
        for (String name : new String[]{"Anna", "Bob", "Hannah", "Joan"})
            contacts.Add(new Contact(name));
        // Case is ignored and any substring matches: AN is found in Anna, Hannah and Joan but not
        // Bob, and the list order is kept.
        List found = utils.FilterSearchList("name", contacts, "AN");
        assertEquals(Arrays.asList(contacts.Get(0), contacts.Get(2), contacts.Get(3)), found.getObject());
        // An empty query keeps all four contacts.
        assertEquals(4, utils.FilterSearchList("name", contacts, "").getSize());
    }

    /** getRealPath for assets (plain and virtual), "http" and other folders. */
    @Test
    public void realPaths() throws Exception {
        assertEquals("file:///android_asset/a.png", Hitex_Utils.getRealPath(File.getDirAssets(), "a.png"));
        assertEquals("file:///android_asset/b.png", Hitex_Utils.getRealPath(File.getDirAssets() + "/b.png"));
        // With the folder "http", the name is returned as it is, a full URL.
        assertEquals("http://host/c.png", Hitex_Utils.getRealPath("http", "http://host/c.png"));
        assertEquals("/sdcard/d.png", Hitex_Utils.getRealPath("/sdcard", "d.png"));
        assertEquals("/sdcard/e.png", Hitex_Utils.getRealPath("/sdcard/e.png"));
        // The field is static, so the finally block clears it for later cases. While it is set,
        // asset paths map to that folder and the name comes out lower-cased, F.png as f.png.
        File.virtualAssetsFolder = "/virtual";
        try {
            assertEquals("/virtual/f.png", Hitex_Utils.getRealPath(File.getDirAssets(), "F.png"));
        } finally {
            File.virtualAssetsFolder = null;
        }
    }

    /** Views by tag, starting an activity, text and image heights. */
    @Test
    public void viewHelpers() {
        Host host = new Host(this);
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(host.ba, "");
        PanelWrapper inner = new PanelWrapper();
        inner.Initialize(host.ba, "");
        inner.setTag("inner");
        panel.AddView(new TextView(host.activity), 0, 0, 100, 20);
        panel.AddView(inner.getObject(), 0, 0, 100, 100);
        TextView text = new TextView(host.activity);
        text.setTag("wanted");
        inner.AddView(text, 0, 0, 100, 50);
        // The search goes into nested panels: the wanted view sits inside inner, not directly in
        // panel.
        assertSame(text, utils.GetViewByTag(panel, "wanted").getObject());
        assertNull(utils.GetViewByTag(panel, "missing"));

        utils.StartActivity(host.ba, "android.app.Activity");
        // Robolectric's shadow records the started intent instead of launching it, and its
        // component names the class.
        assertEquals(Activity.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());

        LabelWrapper label = new LabelWrapper();
        label.Initialize(host.ba, "");
        host.add(label.getObject(), 0, 0, 100, 40);
        label.setText("one");
        float oneLine = utils.GetTextHeight(label);
        label.setText("one two three four five six seven eight nine ten eleven twelve");
        // At 100 px wide the long text wraps to at least three lines, so its height is at least
        // three times one line's.
        assertTrue(oneLine > 0 && utils.GetTextHeight(label) >= oneLine * 3);

        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.setObject(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        // Scales by width: 400 × 300 / 600 = 200.
        assertEquals(200, utils.GetImageScaleHeight(bitmap, 300), 0.001);
    }
}
