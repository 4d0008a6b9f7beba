/*
 * Utility methods callable from B4A code: readable byte sizes, finding a view by tag, resolving
 * asset paths, swapping Persian and Latin digits, starting an activity by class name, filtering a
 * list on a field read by reflection, and measuring label text and image heights. The methods are
 * independent of each other. GetTextHeight is the only one that uses instance state: it stores its
 * measurement in textHeight and leaves the label's line spacing reset.
 */
package wir.hitex.recycler;

import android.content.Intent;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.lang.reflect.Field;

@BA.ShortName("Hitex_Utils")
public class Hitex_Utils
{
	private float textHeight;

	
	public String LongConvertor(long bytes, boolean si) {
	    int unit = si ? 1000 : 1024;
	    if (bytes < unit) return bytes +" B";
	    // exp picks the prefix. For 1536 bytes with si false, log(1536)/log(1024) is about 1.06,
	    // so exp is 1, the prefix is "Ki", and the result is "1.5 KiB".
	    int exp = (int) (Math.log(bytes) / Math.log(unit));
	    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
	    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}
	
	
	public ConcreteViewWrapper GetViewByTag (PanelWrapper pnl, Object tag)
	{	
		ConcreteViewWrapper true_cvw=null,logical_cvw = new ConcreteViewWrapper();
		// Each match overwrites the previous one, so the last matching view is returned, or null
		// when none matches.
		for (int i=0;i<pnl.GetAllViewsRecursive().getSize();i++) {
			logical_cvw.setObject((View)pnl.GetAllViewsRecursive().Get(i));
			if (tag.equals(logical_cvw.getTag())){
				// A fresh wrapper is needed because logical_cvw is reused on every iteration.
				true_cvw = new ConcreteViewWrapper();
				true_cvw.setObject(logical_cvw.getObject());
			}
		}
		return true_cvw;
	}
	
	@BA.Hide
	public static String getRealPath(String dir,String filename) throws IOException {
	    if (dir.equals(File.getDirAssets()))
	    	//check if virtual sub is running
			if (File.virtualAssetsFolder != null)
				return File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(filename));
			else
		   return "file:///" + "android_asset/"+filename;
	    else if (dir.equals("http")) return filename;
	    else return File.Combine(dir, filename);
	}
	
	public static String  getRealPath(String FullPath) throws IOException {
		String dirAssets = File.getDirAssets();
		if (FullPath.startsWith(dirAssets))
			{
			// The remainder is appended straight after android_asset with no separator added.
			String fn = FullPath.replace(File.getDirAssets(), "");
							//check if virtual sub is running
					if (File.virtualAssetsFolder != null)
						return File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(fn));
					else
			return "file:///"+"android_asset"+fn;
			}
			else
				return FullPath;
	}

	 /**
	  * Index i holds the Persian digit for i, so both conversions below can map by position.
	  */
	 private String persianDigits[] = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

	 // converts English digits of a string to Persian
	 public String EnToFa(String eng) {
	 for (int i = 0; i <= 9; i++) {
	   eng = eng.replace(String.valueOf(i), persianDigits[i]);
	 }
	 return eng;
	}
	

	// converts Persian digits of a string to English
	 public String FaToEn(String per) {
	 for (int i = 0; i <= 9; i++) {
	   per = per.replace(persianDigits[i], String.valueOf(i));
	 }
	 return per;
	} 
    
	public void StartActivity (BA ba , String Activity_Path)
	{	
		Class<?> lMyClass = null ;
		if (Activity_Path != null){
			try {
				lMyClass = Class.forName(Activity_Path);
			}
			catch (ClassNotFoundException e) {
				BA.LogError(e.getMessage());
			}	
		}
		ba.activity.startActivity(new Intent(BA.applicationContext,lMyClass));
	}
	
	public List FilterSearchList (String key,List List1 ,String text) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException
	{	
		// Matching is a case-insensitive substring test. An empty text keeps every item, in its
		// original order.
		String query = text.toLowerCase();
		List List2 = new List();
		List2.Initialize();
		for (Object Item: List1.getObject())
		 {
		    if (getField(Item,key).toString().toLowerCase(BA.cul).contains(query)){
		    	List2.Add(Item);
		    }
		 } 
		return List2;
	}
	
	private Object getField(Object obj,String fieldName)
	    throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException{
		    // getDeclaredField looks only at the item's own class and not at its superclasses.
		    Field f = obj.getClass().getDeclaredField(fieldName);
		    return f.get(obj);
	}
	
	/**
	 * The text is measured at the label's current spacing, and then spacing is reset to the
	 * defaults. The height is scaled by the ratio of the line heights: 120 measured, with line
	 * height 30 before and 20 after, gives 80.
	 */
	public float GetTextHeight (LabelWrapper lbl)
	{	
		//Get This Label Text Height
		textHeight = MeasureMultilineTextHeight(lbl.getObject(), lbl.getText());
		//Save current View line height
		float pad = lbl.getObject().getLineHeight();
		//Reset View line spacing to default
		lbl.getObject().setLineSpacing(0, 1); 
		//Calculating Text Height with Default Settings
		return lbl.getObject().getLineHeight() * textHeight / pad;
	}
	
	private int MeasureMultilineTextHeight(TextView textView,
			CharSequence text) {
			    // The wrap width is the layout width minus the horizontal padding, so the label
			    // needs an explicit pixel width.
			    StaticLayout staticLayout = new StaticLayout(text, textView.getPaint(),
			                (int)(textView.getLayoutParams().width-textView.getPaddingLeft()-textView.getPaddingRight()),
			                Layout.Alignment.ALIGN_NORMAL,1,0, true);
			          // The top of the line one past the last line is the total text height.
			          return staticLayout.getLineTop(staticLayout.getLineCount()); // returns line top of the static layout 
	}
	
	public double GetImageScaleHeight (CanvasWrapper.BitmapWrapper bmp,int Width)
	{
		// For example, an 800x600 bitmap scaled to Width 400 gives a height of 300.
		float SToHRatio = (float)(bmp.getHeight()/(double)bmp.getWidth());
		float Height = Width*SToHRatio;
		return Height;
	}
}
