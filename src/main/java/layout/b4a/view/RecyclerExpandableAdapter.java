/*
 * Binds a list of ItemModel entries to inflated rows. Each row's title toggles an expandable
 * layout that holds the description. Styling is read once from the Map in the constructor and
 * applied to each holder as it is built. expandState records per position whether a row is open,
 * so a rebound row restores its expansion and arrow rotation. The expandable layout's callbacks
 * keep that record current and, together with the click listeners, raise _onpreopen, _onpreclose,
 * _ontitleclick and _ondescriptionclick with the row's adapter position when the matching sub
 * existed at construction.
 */
package layout.b4a.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;

import java.util.List;

import wir.hitex.recycler.Hitex_ExpandableView;

public class RecyclerExpandableAdapter extends RecyclerView.Adapter<RecyclerExpandableAdapter.ViewHolder> {
    /**
     * Kept by reference, so getItemCount reflects the list's current size.
     */
    private final List<ItemModel> data;
	private Typeface typeface;
	private final BA ba;
	private final Hitex_ExpandableView Ex;
	private final String EventName;
	private TimeInterpolator InterPolator;
	private int TitleTextColor=Color.WHITE;
	private int DescriptionTextColor=Color.WHITE;
	private int Duration=400;
	private int TitleGravity=Gravity.CENTER;
	private int DescriptionGravity=Gravity.CENTER;
	private int TitleHeight=Common.DipToCurrent(48);
	private float TitleTextSize=12;
	private float DescriptionTextSize=16;
	/**
	 * These flags are set once in the constructor, so subs are checked only at that time.
	 */
	private boolean HasOnPreOpen;
	private boolean HasOnPreClose;
	private boolean HasOnTitleClick;
	private boolean HasOnDescriptionClick;
	
	/**
	 * Maps a position to its expanded state; positions never stored read as false.
	 */
	private SparseBooleanArray expandState = new SparseBooleanArray();
	
    /**
     * Map values are unboxed by cast, so each key must hold the exact wrapper type expected, e.g.
     * a Float for TitleTextSize.
     */
    public RecyclerExpandableAdapter(BA b4a,String EventName,Hitex_ExpandableView ex,List<ItemModel> data,Map mp) {
        this.data = data;
		this.ba=b4a;
		this.Ex=ex;
		this.EventName=EventName;
		if (b4a.subExists(EventName+"_onpreopen"))
	    	HasOnPreOpen=true;
		if (b4a.subExists(EventName+"_onpreclose"))
		    HasOnPreClose=true;
		if (b4a.subExists(EventName+"_ontitleclick"))
		  HasOnTitleClick=true;
		if (b4a.subExists(EventName+"_ondescriptionclick"))
		  HasOnDescriptionClick=true;
		if (mp.ContainsKey("Typeface"))
		  this.typeface=(Typeface)mp.Get("Typeface");
		if (mp.ContainsKey("InterPolator"))
          this.InterPolator=(TimeInterpolator)mp.Get("InterPolator");
		if (mp.ContainsKey("TitleTextColor"))  
          this.TitleTextColor=(int)mp.Get("TitleTextColor");
		if (mp.ContainsKey("DescriptionTextColor"))
          this.DescriptionTextColor=(int)mp.Get("DescriptionTextColor");
		if (mp.ContainsKey("TitleTextSize"))    
		  this.TitleTextSize=(float)mp.Get("TitleTextSize");
		if (mp.ContainsKey("DescriptionTextSize"))
		  this.DescriptionTextSize=(float)mp.Get("DescriptionTextSize");
		if (mp.ContainsKey("Duration"))
          this.Duration=(int)mp.Get("Duration"); 
		if (mp.ContainsKey("TitleGravity")) 
	      this.TitleGravity=(int)mp.Get("TitleGravity");
		if (mp.ContainsKey("DescriptionGravity"))
          this.DescriptionGravity=(int)mp.Get("DescriptionGravity"); 
		if (mp.ContainsKey("TitleHeight"))
          this.TitleHeight=(int)mp.Get("TitleHeight"); 	
		// Seeds every index present at construction as collapsed.
		for (int i = 0; i < data.size(); i++)
            expandState.append(i, false);	
    }
	/**
	 * A non-static inner class, so it reads the adapter's styling fields; these are applied once,
	 * when the holder is created.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Title,Description;
        RelativeLayout buttonLayout;
        ExpandableLinearLayout expandableLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            Title = (TextView) itemView.findViewById(R.id.textView);
            Description = (TextView) itemView.findViewById(R.id.textView2);
            buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
			Title.setTypeface(typeface);
			Description.setTypeface(typeface);
			Title.setTextColor(TitleTextColor);
			Title.setGravity(TitleGravity);
			Description.setTextColor(DescriptionTextColor);
			Title.setTextSize(TitleTextSize);
			Description.setGravity(DescriptionGravity);
			Description.setTextSize(DescriptionTextSize);
			expandableLayout.setInterpolator(InterPolator);
			expandableLayout.setInRecyclerView(true);
			expandableLayout.setDuration(Duration);
		}
    }

	@Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_list_row, parent, false);
        return new ViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemModel model = data.get(position);
		// The RecyclerView will not reuse this holder for another position.
		holder.setIsRecyclable(false);
		holder.Title.setText(model.Title);
		// Changes the existing layout params in place; the height takes effect on the next layout
		// pass.
		holder.Title.getLayoutParams().height=TitleHeight;
		holder.Description.setText(model.Description);
		holder.itemView.setBackgroundColor(model.TitleBackgroundColor);
        holder.expandableLayout.setBackgroundColor(model.DescriptionBackgroundColor);
	    // Restores the saved open or closed state for this position.
	    holder.expandableLayout.setExpanded(expandState.get(position));
        // The callbacks use the row's position at the time of the tap to update expandState and to
        // report in events.
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                expandState.put(holder.getAdapterPosition(), true);
				if (HasOnPreOpen)
				 ba.raiseEvent(Ex.getObject(),EventName+"_onpreopen",new Object[]{holder.getAdapterPosition()});
            }
            @Override
            public void onPreClose() {
                createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                expandState.put(holder.getAdapterPosition(), false);
				if (HasOnPreClose)
				 ba.raiseEvent(Ex.getObject(),EventName+"_onpreclose",new Object[]{holder.getAdapterPosition()});
            }
        });
		// Sets the arrow's starting rotation to match the restored state: 180 degrees when open, 0
		// when closed.
		holder.buttonLayout.setRotation(expandState.get(position) ? 180f : 0f);
        holder.Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(holder.expandableLayout);
				if (HasOnTitleClick)
				 ba.raiseEvent(Ex.getObject(),EventName+"_ontitleclick",new Object[]{holder.getAdapterPosition()});
            }
        });
	    holder.Description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {			
				if (HasOnDescriptionClick)
				 ba.raiseEvent(Ex.getObject(),EventName+"_ondescriptionclick",new Object[]{holder.getAdapterPosition()});
				}
            });
	}
    /**
     * Toggling opens or closes the layout, which triggers onPreOpen or onPreClose above.
     */
    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rotates the arrow over a fixed 300 ms, independent of the Duration used for expanding.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
