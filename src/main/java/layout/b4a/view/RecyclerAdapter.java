/*
 * RecyclerView adapter that hands its work to B4A event subs named after the lowercased EventName.
 * These subs create and bind item panels, handle item clicks, and supply view types, item ids and
 * fast-scroll section titles. Each item is a BALayout panel whose content the B4A code builds in
 * the create event and fills in the bind event. The item count is held in a field that only
 * setUpdateCount changes, and that method sends no change notification itself.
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
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import wir.hitex.recycler.Hitex_LayoutView;

@BA.ActivityObject
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> implements SectionTitleProvider, RecyclerViewFastScroller.BubbleTextGetter, FastScrollRecyclerView.SectionedAdapter {
    private int Count;
    private BA ba;
    private String EventName;
    private boolean HasItemId;
    private boolean HasViewType;
    private final Drawable ItemPressedBackground;
    private boolean Clickable;
    private Hitex_LayoutView LV;


    public RecyclerAdapter(Hitex_LayoutView LV, BA ba, String EventName, int Count, Drawable ItemPressedBackground, boolean Clickable, boolean HasItemId, boolean HasViewType) {
        this.Count = Count;
        this.ba = ba;
        this.ItemPressedBackground = ItemPressedBackground;
        // Lowercased once so every event name built from it matches the lowercase form that B4A
        // sub lookups use.
        this.EventName = EventName.toLowerCase(BA.cul);
        this.Clickable = Clickable;
        this.LV = LV;
        this.HasViewType = HasViewType;
        this.HasItemId = HasItemId;
    }

    public void setUpdateCount(int Count) {
        this.Count = Count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        My_PanelWrapper Panel = new My_PanelWrapper();


        public ViewHolder(My_PanelWrapper Panel2) {
            super(Panel2.getObject());
            Panel = Panel2;
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        My_PanelWrapper Panel = new My_PanelWrapper();
        Panel.setObject(new BALayout(parent.getContext()));
        // Starts each panel at the layout view's left and width, with a height of 74 dip, for
        // example 148 pixels at a 2.0 density scale. The create event can resize the panel
        // afterwards.
        BALayout.LayoutParams lp = new BALayout.LayoutParams(LV.getLeft(), 0, LV.getWidth(), Common.DipToCurrent(74));
        Panel.getObject().setLayoutParams(lp);
        ba.raiseEvent(LV.getObject(), EventName + "_oncreateviewholder", Panel, viewType);
        return new ViewHolder(Panel);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ba.raiseEvent(LV.getObject(), EventName + "_onbindviewholder", holder.Panel, position);
        // This runs after the bind event, so the pressed-state drawable replaces any background
        // the bind sub gave the panel. It is rebuilt on every bind.
        if (Clickable && ItemPressedBackground != null) {
            StateListDrawable stateList = new StateListDrawable();
            stateList.Initialize();
            stateList.AddState(android.R.attr.state_pressed, ItemPressedBackground);
            holder.Panel.setBackground(stateList.getObject());
        }
        if (Clickable) {
            holder.Panel.getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time with getAdapterPosition, so it reflects
                    // moves since binding and is -1 if the item was removed.
                    ba.raiseEvent2(LV.getObject(), false, EventName + "_itemclick", false, new Object[]{holder.Panel, holder.getAdapterPosition()});
                }
            });
            // The long-click listener is attached only when the sub exists. Returning true
            // consumes the press, so no click follows it.
            if (ba.subExists(EventName + "_itemlongclick")) {
                holder.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ba.raiseEvent(LV.getObject(), EventName + "_itemlongclick", holder.Panel, holder.getAdapterPosition());
                        return true;
                    }
                });
            }
        } else {
            holder.Panel.getObject().setClickable(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int ViewType = 0;
        if (HasViewType) {
            // The sub must return an Int. With HasViewType false, every position is type 0.
            ViewType = (Integer) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemviewtype", false, new Object[]{position});
        }
        return ViewType;
    }

    @Override
    public int getItemCount() {
        return Count;

    }

    @Override
    public long getItemId(int position) {
        long Id = 0;
        if (HasItemId) {
            // The sub's result is unboxed as a Long, so the sub must return a Long. With HasItemId
            // false, every id is 0.
            Id = ((Long) ba.raiseEvent2(LV.getObject(), true, EventName + "_getitemid", false, new Object[]{position})).longValue();
        }
        return Id;
    }

    @Override
    public String getSectionTitle(int position) {
        // Three fast-scroller interfaces all read the same _getfastscrollsectiontitle sub. Unlike
        // getSectionName, this method and getTextToShowInBubble raise it with no existence check.
        return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, new Object[]{position});
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, new Object[]{pos});
    }


    @NonNull
    @Override
    public String getSectionName(int pos) {
        // Checks for the sub first and returns an empty string when it is absent, keeping this
        // method's NonNull promise.
        if (ba.subExists(EventName + "_getfastscrollsectiontitle")) {
            return (String) ba.raiseEvent2(LV.getObject(), true, EventName + "_getfastscrollsectiontitle", false, new Object[]{pos});
        } else {
            return "";
        }
    }

}
