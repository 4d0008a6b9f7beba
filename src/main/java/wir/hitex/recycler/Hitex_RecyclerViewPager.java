/*
 * Wraps a paging RecyclerView for B4A, where the item count and each page's views come from subs
 * in the calling module. Show first checks that the three required subs exist. It then raises
 * "_getitemcount" through getItemCount, installs a SpeedyLinearLayoutManager with the chosen
 * orientation and builds a RecyclerViewPagerAdapter. On the first Show only, it attaches scroll
 * and page-change listeners for whichever event subs exist. The orientation must be set before
 * Show. Most of the notify methods that change the item count raise "_getitemcount" again and
 * store the result in the adapter, so the adapter's count follows the B4A side.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telviro.RecyclerViewPager;

import layout.b4a.view.RecyclerViewPagerAdapter;

@BA.ShortName("Hitex_RecyclerViewPager")
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
@BA.ActivityObject
public class Hitex_RecyclerViewPager extends ViewWrapper<RecyclerViewPager> implements  Common.DesignerCustomView {
    @BA.Hide
    public BA ba;
    private RecyclerViewPagerAdapter adapter;
    /**
     * The constants are public fields so B4A code can pass them to setOrientation.
     */
    public int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public int VERTICAL = LinearLayoutManager.VERTICAL;
    private String EventName;
    /**
     * This keeps the prefix as the caller typed it, for error messages, while EventName holds the
     * lowercased form used for sub lookups.
     */
    private String PureEventPrefix;
    /**
     * Defaults to horizontal, and only Show reads it.
     */
    private int Orientation = HORIZONTAL;
    /**
     * Set by Show. It makes setOrientation throw afterwards and stops Listener from running a
     * second time.
     */
    private boolean Shown = false;

   public void Initialize(BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        anywheresoftware.b4a.objects.CustomViewWrapper.replaceBaseWithView2(base, this.getObject());
    }

    @BA.Hide
    public void _initialize(BA ba, Object Tag, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        PureEventPrefix = EventName;
        setObject(new RecyclerViewPager(ba.context));
    }


    /**
     * A listener is added only for an event sub that exists. "_onscrolled" receives the dx and dy
     * pixel deltas, and "_onpagechanged" receives the old and new page positions.
     */
    private void Listener(){

        if (ba.subExists(EventName + "_onscrolled")) {
            getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ba.raiseEvent ( getObject(),EventName + "_onscrolled", new Object[]{dx,dy});
                }
            });
        }
        if (ba.subExists(EventName + "_onpagechanged")) {
            getObject().addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void OnPageChanged(int oldPosition, int newPosition) {
                    ba.raiseEvent ( getObject(),EventName + "_onpagechanged", new Object[]{oldPosition, newPosition});

                }
            });
        }
    }

    public PanelWrapper GetParentByPosition(int Index){
        PanelWrapper PW = new PanelWrapper(); 
        // This returns the page's root view, but only for a page that is currently laid out. For
        // any other index the view holder lookup returns null and this line throws
        // NullPointerException.
        ViewGroup VG = (ViewGroup) getObject().findViewHolderForAdapterPosition(Index).itemView;
        PW.setObject(VG);
        return PW;
    }
    public void setOrientation(int Value){
        // The value is read only when Show builds the layout manager, so changing it afterwards is
        // rejected here.
        if (Shown == true) {
            throw new IllegalStateException("Just call 'Orientation' before 'Show' method.");
        }
        Orientation = Value;
    }

    @BA.RaisesSynchronousEvents
    public void Show() {
        // All three required subs are checked before anything is built. The message names the
        // missing sub using the caller's original casing.
        if (!ba.subExists(EventName + "_getitemcount")) {
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_GetItemCount'");
        }
        if (!ba.subExists(EventName + "_oncreateviewholder")) {
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_onCreateViewHolder'");
        }
        if (!ba.subExists(EventName + "_onbindviewholder")) {
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_onBindViewHolder'");
        }
        // This raises "_getitemcount" synchronously, and the result becomes the adapter's starting
        // count.
        int ItemCount = getItemCount();
        // "_getitemviewtype" is optional, so only whether it exists is passed to the adapter, as a
        // flag.
        boolean GetItemViewType = ba.subExists(EventName + "_getitemviewtype");

       // Each Show installs a new layout manager, which uses the Orientation value current at that
       // moment.
       getObject().setLayoutManager(new SpeedyLinearLayoutManager(ba.context, Orientation, false));


        adapter = new RecyclerViewPagerAdapter(this, ba, EventName, ItemCount, GetItemViewType);
        getObject().setAdapter(adapter);

        // A second Show keeps the listeners of the first, so each event is raised once.
        if (!Shown)
            Listener ();
        Shown = true;
    }


    public  void setLayoutDirection(String Direction){
        // Matching ignores case, using the default locale. Values other than "ltr" and "rtl" are
        // ignored, and below API 17 neither value has any effect.
        switch (Direction.toLowerCase()){
            case "ltr" :
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    getObject().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                break;
            case "rtl" :
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    getObject().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
        }
    }

    public void setTriggerOffset(int Value){
        getObject().setTriggerOffset(Value);
    }

    public void setSinglePageFling(boolean Value){
        getObject().setSinglePageFling(Value);
        // The view is invalidated after the flag changes so it redraws with the new setting.
        getObject().invalidate();
    }

    public void setClipToPadding(boolean Value){
        getObject().setClipToPadding(Value);
        getObject().invalidate();
    }

    public void GotoPage(int Index, boolean Smooth){
        // Smooth animates the pager to the index through smoothScrollToPosition; otherwise it
        // jumps straight there.
        if (Smooth == true) {
            getObject().smoothScrollToPosition(Index);
        } else {
            getObject().scrollToPosition(Index);
        }
    }

    public void setHasFixedSize(boolean Value){
        getObject().setHasFixedSize(Value);
        getObject().invalidate();
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRemoved(int Index){
        adapter.notifyItemRemoved(Index);
        adapter.setUpdateCount(getItemCount());
    }


    @BA.RaisesSynchronousEvents
    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
        adapter.setUpdateCount(getItemCount());
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemInserted(int Index){
        adapter.notifyItemInserted(Index);
        adapter.setUpdateCount(getItemCount());
    }

    public void notifyItemMoved(int fromPosition, int toPosition){
        // Moving an item does not change the count, so no setUpdateCount follows;
        // notifyItemChanged below works the same way.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Announces an insert at the last position of the current count, then stores that count.
     */
    @BA.RaisesSynchronousEvents
    public void notifyItemAdded(){
        // If the B4A data has just grown to 5 items, getItemCount returns 5, so the insert is
        // announced at 4 and then 5 is stored. "_getitemcount" is raised twice in this method.
        adapter.notifyItemInserted(getItemCount() - 1);
        adapter.setUpdateCount(getItemCount());
    }
    public void notifyItemChanged(int Index){
        adapter.notifyItemChanged(Index);
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRangeChanged(int Index,int Size){
        // Unlike the insert and remove variants, this does not re-read the count.
        adapter.notifyItemRangeChanged(Index,Size);
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRangeInserted(int Index,int Size){
        adapter.notifyItemRangeInserted(Index, Size);
        adapter.setUpdateCount(getItemCount());
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRangeRemoved(int Index,int Size){
        adapter.notifyItemRangeRemoved(Index,Size);
        adapter.setUpdateCount(getItemCount());
    }

    public int getCurrentPosition(){
        return getObject().getCurrentPosition();
    }

    public void setFlingFactor(float FlingFactor){
        getObject().setFlingFactor(FlingFactor);
    }


    /**
     * This layout manager replaces the default smooth scroll with a LinearSmoothScroller that uses
     * a fixed per-pixel speed.
     */
    private class SpeedyLinearLayoutManager extends LinearLayoutManager {
        private static final float MILLISECONDS_PER_INCH = 3000f; // bigger = slower

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           final int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The direction vector comes from the enclosing manager, so the scroller knows
                    // which way the target lies for either orientation.
                    return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
                    // On a 480 dpi screen, 3000 / 480 gives 6.25 ms per pixel.
                    return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
                }

            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

    @BA.RaisesSynchronousEvents
    public int getItemCount(){
        // The sub is raised synchronously and its result is cast to Integer. A null result fails
        // with NullPointerException when it is unboxed, and a non-integer result fails with
        // ClassCastException.
        return (Integer)ba.raiseEvent2 ( this.getObject(),true,EventName + "_getitemcount",false,new Object[]{});    }

    /**
     * These members are hidden from B4A and do nothing. setBackground ignores its argument,
     * getBackground returns null and RequestFocus returns false.
     */
    @BA.Hide
    public void Invalidate2() { }
    @BA.Hide
    public void Invalidate3() { }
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
