/*
 * Wraps an Android CardView for the B4A runtime, with an inner panel that holds the content and
 * raises click and long-click events. _initialize creates the card, sets up the panel with the
 * lowercased event prefix and adds it as the card's child. It then attaches a listener only for
 * each event sub that exists. The elevation, radius and padding members pass straight through to
 * CardView, and several inherited view members are hidden with empty bodies.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import layout.b4a.view.Hi_PanelWrapper;

@BA.ShortName("Hitex_CardView")
@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
@BA.ActivityObject
public class Hitex_CardView extends ViewWrapper<CardView> implements Common.DesignerCustomView{
	@BA.Hide
	public BA ba;
	private Hi_PanelWrapper Panel = new Hi_PanelWrapper();
	
	public void Initialize(final BA ba,String EventName) {
		_initialize(ba, null, EventName);
	}
	
	@Override
	public void DesignerCreateView(PanelWrapper base,LabelWrapper lw,Map props){
		anywheresoftware.b4a.objects.CustomViewWrapper.replaceBaseWithView2(base, this.getObject());
	}
	
	

	    @BA.Hide
	    public void _initialize(BA ba, Object Tag, final String EventName){
	        this.ba = ba;
	        // The prefix is lowercased once with BA.cul, so the subExists checks and raiseEvent
	        // calls below all use the same key.
	        final String finalEventName = EventName.toLowerCase(BA.cul);
	        setObject(new CardView(ba.context));
	        Panel.Initialize(ba, finalEventName);
	        // The panel returned by getPanel is the card's content, so views added to it appear
	        // inside the card.
	        getObject().addView(Panel.getObject());
	        // The listener is attached only when the sub exists, so without a "_click" sub the
	        // panel gets no click listener at all.
	        if (ba.subExists(finalEventName + "_click")) {
	        	Panel.getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event's sender is the CardView, not the inner panel the user touched.
                    ba.raiseEvent(getObject(), finalEventName + "_click", new Object[0]);
                }
	        	});
            }
	        if (ba.subExists(finalEventName + "_longclick")) {
	        	Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						ba.raiseEvent(getObject(), finalEventName + "_longclick",    new Object[0]);
						// Returning true consumes the long press, so Android does not follow it
						// with a click.
						return true;
					}
				});

            }
	    }

		public PanelWrapper getPanel(){
			return Panel;
		}
		

		public void setMaxElevation(float maxElevation){
			getObject().setMaxCardElevation(maxElevation);
		}
		public void setRadius(float radius){
			getObject().setRadius(radius);
		} 
		public void setElevation(float elevation){
			getObject().setCardElevation(elevation);
		}

	public void setUseCompatPadding(boolean UseCompatPadding){
		getObject().setUseCompatPadding(UseCompatPadding);
	} 
	public void setPreventCornerOverlap(boolean PreventCornerOverlap){
		getObject().setPreventCornerOverlap(PreventCornerOverlap);
	} 
	public float getMaxElevation(){
		return getObject().getMaxCardElevation();
	} 
	public float getRadius(){
		return getObject().getRadius();
	} 
	public float getElevation(){
		return getObject().getCardElevation();
	} 
	/**
	 * Padding needs at least four entries, in the order setContentPadding takes them: left, top,
	 * right, bottom. A shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void ContentPadding(int[] Padding){
		getObject().setContentPadding(Padding[0],Padding[1],Padding[2],Padding[3]);
	} 
	/**
	 * These members are hidden from B4A and do nothing. setBackground ignores its argument,
	 * getBackground returns null and RequestFocus returns false.
	 */
	@BA.Hide
	public void Invalidate2() { }
	@BA.Hide
	public void Invalidate3() {   }
	@BA.Hide
	public void SetLayout() { }
	@BA.Hide
	public void SetLayoutAnimated(){ }
	@BA.Hide
	public void SetColorAnimated(){ }
	@BA.Hide
	public void SetVisibleAnimated(){ }
	@BA.Hide
	public void SetBackgroundImage(){ }
	@BA.Hide
	@Override public void setBackground(Drawable background){ }
	@BA.Hide
	@Override public Drawable getBackground(){
	return null;
	}
	@BA.Hide
	@Override public boolean RequestFocus(){
	return false;
	}
}
