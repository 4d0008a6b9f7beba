/*
 * Feeds a Hitex_RecyclerViewPager whose pages are plain panels created and filled by B4A event
 * subs named from the lowercased prefix. Click and long-click handlers are attached at each bind,
 * but only when the matching sub exists.
 */
package layout.b4a.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import wir.hitex.recycler.Hitex_RecyclerViewPager;

public class RecyclerViewPagerAdapter extends RecyclerView.Adapter<RecyclerViewPagerAdapter.ViewHolder> {

	private int Count;
	private BA ba;
	private String EventName;
	private Hitex_RecyclerViewPager RVP;
	ViewHolder viewholder;
	private boolean HasViewType;

	public void setUpdateCount(int I) {
		Count = I;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		PanelWrapper Panel = new PanelWrapper();

		public ViewHolder(View item) {

			super(item);
			// The page panel is the item view itself, with no wrapping layout.
			Panel.setObject((ViewGroup) item);
		}

	}

	public RecyclerViewPagerAdapter(Hitex_RecyclerViewPager lv, BA ba, String EventName, int Count, boolean HasViewType) {
		this.Count = Count;
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		this.RVP = lv;
		this.HasViewType = HasViewType;

	}

	@Override
	public RecyclerViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject(new BALayout(parent.getContext()));

		ba.raiseEvent(RVP.getObject(), EventName + "_oncreateviewholder", panel, viewType);

		return new ViewHolder(panel.getObject());
	}

	@Override
	public void onBindViewHolder(final ViewHolder h, final int i) {

		ba.raiseEvent(RVP.getObject(), EventName + "_onbindviewholder", h.Panel, i);
		// Without a _click sub the panel is made non-clickable instead of getting a listener; the
		// listener reads getAdapterPosition at click time, not i.
		if (ba.subExists(EventName + "_click")) {

			h.Panel.getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(RVP.getObject(), EventName + "_click", h.Panel, h.getAdapterPosition());
				}
			});

		} else {
			h.Panel.getObject().setClickable(false);
		}
		// Checked apart from the click sub; returning true consumes the long press, so no click
		// follows it.
		if (ba.subExists(EventName + "_longclick")) {
			h.Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					ba.raiseEvent(RVP.getObject(), EventName + "_longclick", h.Panel, h.getAdapterPosition());
					return true;
				}
			});
		}

	}

	@Override
	public int getItemViewType(int pos) {
		if (HasViewType) {
			return (int) ba.raiseEvent2(RVP.getObject(), true, EventName + "_getitemviewtype", false, pos);
		} else {
			// Without HasViewType the base adapter's type is used, which is 0 unless overridden.
			return super.getItemViewType(pos);
		}
	}

	@Override
	public int getItemCount() {
		return Count;
	}

}
