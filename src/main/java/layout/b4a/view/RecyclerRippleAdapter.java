/*
 * Serves a RecyclerView whose items are built and filled by B4A event subs: its callbacks raise
 * events named from the lowercased prefix plus a suffix on the list object, and a sub's answer
 * becomes the view type, item id or section title. onCreateViewHolder hands a bare panel to the
 * create event, then wraps it in a MaterialRippleLayout styled by the ripple fields.
 * onBindViewHolder raises the bind event and attaches the click handlers. The ripple fields are
 * shared by all holders, so a change made while creating one holder carries over to every later
 * one.
 */
package layout.b4a.view;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.balysv.materialripple.MaterialRippleLayout;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerRippleAdapter extends RecyclerView.Adapter<RecyclerRippleAdapter.ViewHolder>implements SectionTitleProvider,RecyclerViewFastScroller.BubbleTextGetter,FastScrollRecyclerView.SectionedAdapter {

	/**
	 * Returned as is by getItemCount; set in the constructor and by setUpdateCount.
	 */
	private int Count;
	private BA ba;
	private String EventName;
	private final Drawable ItemPressedBackground;
	private boolean Clickable;
	private Hitex_LayoutView LV;
	private boolean HasItemId;
	private boolean HasViewType;

	/**
	 * Ripple defaults; the constructor replaces each one found in the options map under the same
	 * name, and newMaterialRippleViewHolder reads them anew for each holder.
	 */
	private boolean Overlay = true;
	private boolean Hover = true;
	private boolean Persistent = false;
	private boolean DelayClick = true;
	private int Color = 0xff000000;
	private int Background = 0;
	private int Duration = 350;
	private int FadeDuration = 75;
	private int DiameterDp = 35;
	private int RoundedCorners = 0;
	private float Alpha = 0.08f;

	/**
	 * Only changes what getItemCount reports; nothing is notified here, so the caller has to tell
	 * the RecyclerView about the change itself.
	 */
	public void setUpdateCount(int I) {
		Count = I;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		Hi_PanelWrapper Panel = new Hi_PanelWrapper();

		public ViewHolder(View v) {
			super(v);
			// The item view is always the ripple layout built in newMaterialRippleViewHolder, and
			// its first child is the panel that the events receive.
			MaterialRippleLayout m = (MaterialRippleLayout) v;
			Panel.setObject((ViewGroup) m.getChildAt(0));
		}
	}

	public RecyclerRippleAdapter(Hitex_LayoutView lv, BA ba, String EventName, int Count, Drawable ItemPressedBitmap, boolean Clickable, Map map, boolean HasItemId, boolean HasViewType) {
		this.Count = Count;
		this.ba = ba;
		this.ItemPressedBackground = ItemPressedBitmap;
		this.EventName = EventName.toLowerCase(BA.cul);
		this.Clickable = Clickable;
		this.LV = lv;
		this.HasViewType = HasViewType;
		this.HasItemId = HasItemId;

		// Values are cast straight from the map, so Alpha must be stored as a Float, the flags as
		// Booleans and the number options as Integers; any other boxed type throws
		// ClassCastException.
		if (map.ContainsKey("Alpha"))
			Alpha = (float) map.Get("Alpha");
		if (map.ContainsKey("Overlay"))
			Overlay = (boolean) map.Get("Overlay");
		if (map.ContainsKey("Hover"))
			Hover = (boolean) map.Get("Hover");
		if (map.ContainsKey("Persistent"))
			Persistent = (boolean) map.Get("Persistent");
		if (map.ContainsKey("DelayClick"))
			DelayClick = (boolean) map.Get("DelayClick");

		if (map.ContainsKey("Color"))
			Color = (int) map.Get("Color");
		if (map.ContainsKey("Background"))
			Background = (int) map.Get("Background");
		if (map.ContainsKey("Duration"))
			Duration = (int) map.Get("Duration");
		if (map.ContainsKey("FadeDuration"))
			FadeDuration = (int) map.Get("FadeDuration");
		if (map.ContainsKey("DiameterDp"))
			DiameterDp = (int) map.Get("DiameterDp");
		if (map.ContainsKey("RoundedCorners"))
			RoundedCorners = (int) map.Get("RoundedCorners");

		// Runs after the map reads, so a list that is not clickable shows no ripple whatever Alpha
		// the map gave.
		if (!Clickable) {
			Alpha = 0;
		}

	}

	/**
	 * The ripple layout becomes the item view with the panel as its child, which is what the
	 * ViewHolder constructor unwraps; the fields are read at this moment, so later changes reach
	 * only holders built afterwards.
	 */
	@TargetApi(7)
	private ViewHolder newMaterialRippleViewHolder(PanelWrapper V) {
		MaterialRippleLayout m = MaterialRippleLayout.on(V.getObject()).rippleOverlay(Overlay).rippleAlpha(Alpha).rippleColor(Color).rippleHover(Hover).rippleBackground(Background)

				.rippleDelayClick(DelayClick).ripplePersistent(Persistent).rippleRoundedCorners(RoundedCorners).rippleDuration(Duration).rippleFadeDuration(FadeDuration).rippleDiameterDp(DiameterDp)

				.create();
		return new ViewHolder(m);
	}

	@Override
	public RecyclerRippleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Hi_PanelWrapper panel = new Hi_PanelWrapper();
		panel.setObject(new BALayout(parent.getContext()));

		// A pressed-state drawable takes the place of the ripple. Because these are fields, the
		// change also holds for every later holder, and it must run before
		// newMaterialRippleViewHolder reads them.
		if (Clickable && ItemPressedBackground != null) {
			Alpha = 0;
			DelayClick = false;
		}
		// Raised before wrapping, so the B4A code fills the bare panel.
		ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", panel, viewType);

		return newMaterialRippleViewHolder(panel);
	}

	@Override
	public void onBindViewHolder(final ViewHolder h, final int i) {

		ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", h.Panel, i);
		// A size of -1 left after the bind event falls back to DipToCurrent(74) for the height and
		// the list's width for the width.
		if (h.Panel.getHeight() == -1)
			h.Panel.setHeight(Common.DipToCurrent(74));
		if (h.Panel.getWidth() == -1)
			h.Panel.setWidth(LV.getWidth());

		// if ItemPressedBitmap used..
		if (Clickable && ItemPressedBackground != null) {
			Alpha = 0;
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.Initialize();
			stateListDrawable.AddState(android.R.attr.state_pressed, ItemPressedBackground);
			h.Panel.setBackground(stateListDrawable.getObject());

		}
		if (Clickable) {

			// Set again on each bind; it reads getAdapterPosition at click time rather than i, so
			// the reported position stays right after items move without a rebind.
			h.Panel.getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent2(LV.getObject(), false, EventName + "_itemclick", false, h.Panel, h.getAdapterPosition());
				}
			});
			// Attached only when the sub exists; returning true consumes the long press, so no
			// item click follows it.
			if (ba.subExists(EventName + "_itemlongclick")) {
				h.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick", h.Panel, h.getAdapterPosition());
						return true;
					}
				});
			}
		} else {
			// Clickable is fixed in the constructor, so holders on this path never get listeners
			// from this adapter.
			h.Panel.getObject().setClickable(false);
		}

	}

	@Override
	public int getItemViewType(int pos) {
		// Without HasViewType every item is type 0, which is then the viewType passed to the
		// create event.
		if (HasViewType) {
			return (int) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, pos);
		} else {
			return 0;
		}
	}

	@Override
	public long getItemId(int pos) {
		if (HasItemId) {
			return (long) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemid", false, pos);
		} else {
			return 0;
		}
	}

	@Override
	public int getItemCount() {
		return Count;
	}

	@Override
	public String getSectionTitle(int position) {
		// getSectionTitle, getTextToShowInBubble and getSectionName serve three fast-scroll
		// libraries with the same sub's result; only getSectionName checks that the sub exists,
		// returning an empty string otherwise to keep its non-null contract.
		return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
	}

	@Override
	public String getTextToShowInBubble(int position) {
		return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
	}

	@Override
	public @NonNull
	String getSectionName(int position) {
		if (ba.subExists(EventName + "_getfastscrollsectiontitle"))
			return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
		else
			return "";
	}
}
