/*
 * Shows a fixed number of rows as CardView cards whose inner panels are created and filled by B4A
 * event subs, so the adapter holds no item data of its own. The constructor reads card styling
 * from the Map and fills anything unset with dip-scaled defaults. onCreateViewHolder builds a card
 * around a new panel and raises _oncreateviewholder. onBindViewHolder then raises
 * _onbindviewholder before applying the stored styling and click listeners. View type, item id and
 * fast-scroll section titles come from further event subs called with the row position.
 */
package layout.b4a.view;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@TargetApi(7)
@BA.ActivityObject
public class RecyclerCardAdapter extends RecyclerView.Adapter<RecyclerCardAdapter.ViewHolder>
        implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter 
    {
	    /**
	     * Row count reported to the RecyclerView; only setUpdateCount changes it after
	     * construction.
	     */
	    private int Count;
	    private boolean Clickable;
	    private boolean HasViewType;
	    private boolean HasItemId;
	    private String EventName;
		private BA ba;
		private Hitex_LayoutView LV;
		private float Radius;
		private float CardElevation;
		private float MaxElevation;
		private boolean UseCompatPadding;
		private boolean PreventCornerOverlap;
		/**
		 * left, top, right and bottom are the card margins in pixels, applied on every bind.
		 */
		private int left;
		private int top;
		private int right;
		private int bottom;
		private int BackgroundColor;
		
    /**
     * -1 marks a style value as unset until the defaults below. Map values are unboxed by cast, so
     * each key must hold the exact wrapper type: an Integer under Radius throws
     * ClassCastException.
     */
    public RecyclerCardAdapter(Hitex_LayoutView lv,BA b4a,String EventName,int Count,boolean clickable,Map param,boolean ItemId,boolean ViewType) {	
		this.Radius=-1;
		this.left=-1;
		this.top=-1;
		this.right=-1;
		this.bottom=-1;
		this.BackgroundColor=-1;
		this.CardElevation=-1;
		this.MaxElevation=-1;
		this.Count=Count;
		this.ba = b4a;
		// Event names are built from this lowercased prefix, using BA.cul as the locale.
		this.EventName=EventName.toLowerCase(BA.cul);
		this.LV=lv;
		this.Clickable=clickable;
		this.HasViewType=ViewType;
		this.HasItemId=ItemId;
		if (param.ContainsKey("Radius")) this.Radius=(float)param.Get("Radius");
		if (param.ContainsKey("MaxElevation")) this.MaxElevation=(float)param.Get("MaxElevation");
		if (param.ContainsKey("CardElevation")) this.CardElevation=(float)param.Get("CardElevation");
		if (param.ContainsKey("UseCompatPadding")) this.UseCompatPadding=(boolean)param.Get("UseCompatPadding");
		if (param.ContainsKey("PreventCornerOverlap")) this.PreventCornerOverlap=(boolean)param.Get("PreventCornerOverlap");
		if (param.ContainsKey("BackgroundColor")) this.BackgroundColor=(int)param.Get("BackgroundColor");
		// The Margins array needs at least four entries, in left, top, right, bottom order.
		if (param.ContainsKey("Margins")) {
			int[]margins=(int[])param.Get("Margins");
			this.left=margins[0];
			this.top=margins[1];
			this.right=margins[2];
			this.bottom=margins[3];        

		}
		// Defaults apply only to values still at -1 after the Map was read, e.g. an unset Radius
		// becomes 10dip.
		if (Radius==-1)this.Radius=Common.DipToCurrent(10); 
		if (CardElevation==-1)this.CardElevation=Common.DipToCurrent(4); 
		if (MaxElevation==-1)this.MaxElevation=Common.DipToCurrent(8); 
		if (BackgroundColor==-1)this.BackgroundColor=0xFFFAFAFA; 
		
		// Default 5dip margins apply only when all four are -1, so a partly given Margins array
		// keeps its own values.
		if (left==-1 && top==-1 && right==-1 && bottom==-1){
			this.left=Common.DipToCurrent(5);
			this.top=Common.DipToCurrent(5);
			this.right=Common.DipToCurrent(5);
			this.bottom=Common.DipToCurrent(5);        
		
		}
	
	}
	    /**
	     * getItemCount returns this value, so callers set it before telling the RecyclerView that
	     * the data changed.
	     */
	    public void setUpdateCount(int c) {
        Count=c;
      }
       
	   @Override
	   @NonNull
	   public String getSectionName(int position) {
		// Falls back to an empty title when the sub is not defined.
		if (ba.subExists(EventName+"_getfastscrollsectiontitle"))
		 return (String) ba.raiseEvent2(LV.getObject(), true, EventName+"_getfastscrollsectiontitle", false, new Object[]{position});
		else
		 return "";
    }

    /**
     * Holds the card and wraps its first child, the panel added in onCreateViewHolder, so bind and
     * click events can pass it to B4A.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
		CardView cardView;
		Hi_PanelWrapper Panel=new Hi_PanelWrapper();
        public ViewHolder(View itemView) {
            super(itemView);
            cardView=(CardView) itemView;
			Panel.setObject((ViewGroup)cardView.getChildAt(0));    
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CardView cardView=new CardView(parent.getContext());
		Hi_PanelWrapper panel=new Hi_PanelWrapper();
        panel.Initialize(ba,"");
		// In "listview" mode the panel is LV's width minus 11dip by 74dip; otherwise it wraps its
		// width and is 105dip tall.
		if (LV.RecyclerType.equals("listview"))//special for listview Type
         cardView.addView(panel.getObject(),LV.getWidth()-Common.DipToCurrent(11),Common.DipToCurrent(74));
		 else cardView.addView(panel.getObject(),ViewGroup.LayoutParams.WRAP_CONTENT,Common.DipToCurrent(105));
		// The sub receives the new, empty panel and the viewType from getItemViewType to build the
		// row's contents.
		ba.raiseEvent(LV.getObject() ,EventName+"_oncreateviewholder",new Object[]{panel,viewType});    
		return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
		// The bind event runs first, so the card's layout size below takes the panel's width and
		// height as the sub leaves them.
		ba.raiseEvent(LV.getObject(),EventName+"_onbindviewholder",new Object[]{holder.Panel,holder.getAdapterPosition()});	
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(holder.Panel.getWidth(),holder.Panel.getHeight());
		params.setMargins(left,top,right,bottom);
		holder.cardView.setLayoutParams(params);       
		holder.cardView.setCardBackgroundColor(BackgroundColor);
		holder.cardView.setRadius(Radius);
		holder.cardView.setCardElevation(CardElevation); 
		holder.cardView.setMaxCardElevation(MaxElevation);
		holder.cardView.setUseCompatPadding(UseCompatPadding);
		holder.cardView.setPreventCornerOverlap(PreventCornerOverlap);
		
		// Listeners are set again on each bind, replacing those left from the holder's previous
		// position.
		if (Clickable){
        holder.Panel.getObject().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
			ba.raiseEvent(LV.getObject() ,EventName+"_itemclick",new Object[]{holder.Panel,holder.getAdapterPosition()});
            }
        });
		// The long-click listener is attached only if the sub exists; its Boolean result decides
		// whether the long click is consumed.
		if (ba.subExists(EventName+"_itemlongclick")) 
		holder.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {	
			@Override
			public boolean onLongClick(View view) {
			  return (boolean)ba.raiseEvent(LV.getObject() ,EventName+"_itemlongclick",new Object[]{holder.Panel,holder.getAdapterPosition()});
			}
		});
		}else{
		holder.Panel.getObject().setClickable(false);
		}
    }
	@Override
	public int getItemViewType(int position){
		// The sub's result is cast to int. Without view types every row is type 0.
		if (HasViewType)
		 return (int)ba.raiseEvent2(LV.getObject(), true, EventName+"_getitemviewtype", false, new Object[]{position});
		 else return 0;
	}
	
	@Override
	public long getItemId(int position) {
	  // Item ids come from the sub as a long; without them every id is 0.
	  if (HasItemId)
		 return (long)ba.raiseEvent2(LV.getObject(), true, EventName+"_getitemid", false, new Object[]{position});
		 else return 0;
	}

    @Override
    public int getItemCount() {
        return Count;
    }

	/**
	 * Unlike getSectionName, this raises the event even when no sub is defined.
	 */
	@Override
	public String getSectionTitle(int position) {
	  return (String) ba.raiseEvent2(LV.getObject(), true, EventName+"_getfastscrollsectiontitle", false, new Object[]{position});
	}

	@Override
	public String getTextToShowInBubble(int position) {
		return (String) ba.raiseEvent2(LV.getObject(), true, EventName+"_getfastscrollsectiontitle", false, new Object[]{position});	
	}

}
