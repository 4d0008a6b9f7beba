/*
 * Serves a RecyclerView whose rows can be swiped aside to reveal a menu: each row is a
 * SwipeMenuLayout holding the item panel first and a back panel second. B4A event subs named from
 * the lowercased prefix create and bind the item panel and supply view types, ids and section
 * titles. Swipe behaviour is read from the options map each time a holder is created, and every
 * back panel is handed to the list at that time. Clicks on back-panel children raise their own
 * event with the child index and the row position.
 */
package layout.b4a.view;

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

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerSwipeAdapter extends RecyclerView.Adapter<RecyclerSwipeAdapter.ViewHolder>implements SectionTitleProvider,RecyclerViewFastScroller.BubbleTextGetter,FastScrollRecyclerView.SectionedAdapter {

	private int Count;
	private BA ba;
	private String EventName;
	private final Drawable ItemPressedBackground;
	private boolean Clickable;
	private Hitex_LayoutView LV;
	private boolean HasItemId;
	private boolean HasViewType;

	/**
	 * Read at every onCreateViewHolder; it must hold Boolean values under SwipeEnable, LeftSwipe
	 * and Ios, since each is cast straight to boolean.
	 */
	private Map SwipeMap;

	public void setUpdateCount(int I) {
		Count = I;
	}

	/**
	 * CreatePanel and ContentPanel wrap the layout's first and second children, in the order
	 * onCreateViewHolder adds them.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		PanelWrapper CreatePanel = new PanelWrapper();
		PanelWrapper ContentPanel = new PanelWrapper();
		SwipeMenuLayout SwipeItem;

		public ViewHolder(SwipeMenuLayout v) {
			super(v);
			SwipeItem = v;

			CreatePanel.setObject((ViewGroup) v.getChildAt(0));
			ContentPanel.setObject((ViewGroup) v.getChildAt(1));

		}
	}

	public interface setOnBackPanelListenner {
		void setBackPanel(PanelWrapper panel);
	}

	public RecyclerSwipeAdapter(Hitex_LayoutView lv, BA ba, String EventName, int Count, Drawable ItemPressedBitmap, boolean Clickable, Map map, boolean HasItemId, boolean HasViewType) {
		this.Count = Count;
		this.ba = ba;
		this.ItemPressedBackground = ItemPressedBitmap;
		this.EventName = EventName.toLowerCase(BA.cul);
		this.Clickable = Clickable;
		this.LV = lv;
		this.SwipeMap = map;
		this.HasViewType = HasViewType;
		this.HasItemId = HasItemId;

	}

	@Override
	public RecyclerSwipeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		SwipeMenuLayout swp = new SwipeMenuLayout(parent.getContext());
		swp.setSwipeEnable((boolean) SwipeMap.Get("SwipeEnable"));
		swp.setLeftSwipe((boolean) SwipeMap.Get("LeftSwipe"));
		swp.setIos((boolean) SwipeMap.Get("Ios"));

		// first child is the item panel, second child is the swipe menu (back panel)
		PanelWrapper CreatePanel = new PanelWrapper();
		PanelWrapper BackPanel = new PanelWrapper();
		CreatePanel.Initialize(ba, "");
		BackPanel.Initialize(ba, "");

		// The item panel starts at 100 percent of the width and 74 dip high; the layout itself is
		// placed at the list's left edge with the list's width.
		swp.addView(CreatePanel.getObject(), Common.PerXToCurrent(100, ba), Common.DipToCurrent(74));
		swp.addView(BackPanel.getObject());
		swp.setLayoutParams(new BALayout.LayoutParams(LV.getLeft(), 0, LV.getWidth(), Common.DipToCurrent(74)));
		// Every new holder passes its back panel to the list, before the create event is raised.
		LV.setBackPanel(BackPanel);

		ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", CreatePanel, viewType);

		return new ViewHolder(swp);
	}

	@Override
	public void onBindViewHolder(final ViewHolder h, final int i) {

		ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", h.CreatePanel, i);

		// if ItemPressedBitmap used..
		if (Clickable && ItemPressedBackground != null) {
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.Initialize();
			stateListDrawable.AddState(android.R.attr.state_pressed, ItemPressedBackground);
			h.CreatePanel.setBackground(stateListDrawable.getObject());
		}
		// Matches the back panel to the item panel's height as the bind event left it, so the menu
		// spans the whole row.
		h.ContentPanel.setHeight(h.CreatePanel.getHeight());
		// p copies k because the listener needs a final value; the event is raised on the clicked
		// child with its index and the row, so the third child in row 5 raises (2, 5).
		for (int k = 0; k < h.ContentPanel.getNumberOfViews(); k++) {
			final int p = k;
			h.ContentPanel.getObject().getChildAt(k).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, EventName + "_backpanelswipecontentclick", p, h.getAdapterPosition());
				}
			});
		}
		if (Clickable) {

			// Reads getAdapterPosition at click time, so the position stays right if rows move
			// without a rebind.
			h.CreatePanel.getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent2(LV.getObject(), false, EventName + "_itemclick", false, h.CreatePanel, h.getAdapterPosition());
				}
			});
			if (ba.subExists(EventName + "_itemlongclick")) {
				h.CreatePanel.getObject().setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick", h.CreatePanel, h.getAdapterPosition());
						return true;
					}
				});
			}
		} else {
			h.CreatePanel.getObject().setClickable(false);

		}
	}

	@Override
	public int getItemViewType(int pos) {
		// Without HasViewType every row is type 0, and without HasItemId every row's id is 0.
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
		return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
	}

	@Override
	public String getTextToShowInBubble(int position) {
		return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
	}

	@Override
	public @NonNull
	String getSectionName(int position) {
		// Only this fast-scroll method checks that the sub exists, returning an empty string
		// otherwise to keep its non-null result.
		if (ba.subExists(EventName + "_getfastscrollsectiontitle"))
			return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, position);
		else
			return "";
	}
}
