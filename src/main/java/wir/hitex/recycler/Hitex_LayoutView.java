/*
 * Wraps a RecyclerView in a RelativeLayout for a B4A host, which supplies the row count, the row
 * views and their binding through subs named after the event prefix. Initializer or
 * DesignerCreateView sets the flags, and InnerInitialize then inflates one of six layouts, chosen
 * by fast-scroller type and refresh flag, and installs a list, grid or staggered layout manager.
 * CardView, Ripple, Swipeable, Clickable and FastScroller must run before Show. Show checks the
 * required subs and builds the one adapter that the useCardView, Ripple and SwipeItem flags
 * select. getAdapter and UpdateCount test those flags in the same order, so the notify methods
 * reach the adapter Show built and refresh its count from the host's _GetItemCount sub.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.balysv.materialripple.MaterialRippleLayout;
import com.garletro.interfaces.CallbackItemTouch;
import com.garletro.interfaces.MyItemTouchHelperCallback;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.recyclerview.header.RecyclerViewHeader;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import ir.QuaroRex.Hitex_CardInLayoutView;
import ir.ObleRia.Hitex_FastScroll;
import ir.PrireTia.Hi_ItemDecoration;
import ir.Dranevia.Hitex_Ripple;
import ir.Telrorex.Hi_Swipeable;
import ir.Telrorex.Hitex_SwitchTypeRequest;
import ir.Telrorex.Hitex_TypeRequest;


import layout.b4a.view.R;
import layout.b4a.view.RecyclerAdapter;
import layout.b4a.view.RecyclerCardAdapter;
import layout.b4a.view.RecyclerRippleAdapter;
import layout.b4a.view.RecyclerSwipeAdapter;

@BA.DesignerName("Hitex_LayoutView")
@BA.Version(6.80f)
@BA.ShortName("Hitex_LayoutView")
@BA.ActivityObject
@TargetApi(11)

public class Hitex_LayoutView extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView, CallbackItemTouch, RecyclerSwipeAdapter.setOnBackPanelListenner {
    /**
     * Host context: every event, sub lookup and Android context goes through it.
     */
    @BA.Hide
    public BA ba;
    /**
     * Lowercased prefix used to build every sub name passed to subExists and raiseEvent, such as
     * "lv_getitemcount".
     */
    private String EventName;
    /**
     * Keeps the caller's casing so that error messages name the sub as the user wrote it.
     */
    private String PureEventPrefix;
    /**
     * Set only for fast-scroller types 1 and 2; type 3 uses fastrecyclerView instead, and
     * getMyRecyclerView picks between the two.
     */
    @BA.Hide
    public RecyclerView recyclerView;
    private FastScrollRecyclerView fastrecyclerView;
    /**
     * When true, InnerInitialize inflates the layout variant that wraps the list in a
     * SwipyRefreshLayout.
     */
    private boolean RefreshLayout;
    private SwipyRefreshLayout refreshlayout;
    /**
     * Starts as an empty placeholder from _initialize, and InnerInitialize replaces it with the
     * inflated layout.
     */
    private RelativeLayout relative;
    /**
     * Only the adapter matching the style flags is created in Show; the other three stay null.
     */
    private RecyclerRippleAdapter RippleAdapter;
    private RecyclerAdapter Adapter;
    private RecyclerCardAdapter cardAdapter;
    /**
     * Holds "listview", "gridview" or "staggered"; with any other value InnerInitialize installs
     * no layout manager.
     */
    @BA.Hide
    public String RecyclerType;
    /**
     * These stay 0 until InnerInitialize assigns them the RecyclerView scroll-state numbers.
     */
    public int SCROLL_STATE_IDLE;
    public int SCROLL_STATE_DRAGGING;
    public int SCROLL_STATE_SETTLING;
    private RecyclerViewHeader recyclerHeader;
    /**
     * Header content: InnerInitialize adds it to recyclerHeader, and getHeaderPanel hands it out.
     */
    private PanelWrapper Panel = new PanelWrapper();
    private FastScroller fastScroller;
    private RecyclerViewFastScroller fastScroller2;
    /**
     * Bubble defaults; DesignerCreateView or the FastScrollMap keys read in Show replace them.
     */
    private float TextSize = 20f;
    private Drawable ItemPressedBackground;
    private int mPosition;
    private int ViewType;
    private int BubbleColor = 0xFF2184DB;
    private int HandleColor = 0xFF7118AF;
    private int TextColor = 0xFFFAFAFA;
    /**
     * A value of 0 leaves the track colour unchanged; only type 3 uses it.
     */
    private int TrackColor;
    private int AutoHideDelay = 1000;
    /**
     * Measured in Show and used to place the type 1 scroller.
     */
    private int MHEIGHT;
    private int MWIDTH;
    /**
     * 1, 2 or 3: picks both the inflated layout and which scroller widget is used.
     */
    private int FASTSCROLLTYPE;
    private int SpanCounts;
    private boolean Header;
    private boolean DesignerFastScrollEnabled;
    /**
     * Makes the attach and placement part of FastScroller run once; later calls only show and
     * recolour.
     */
    private boolean IsFirstTime = true;
    /**
     * Passed to every adapter; setItemPressedBackground refuses to run while it is false.
     */
    private boolean Clickable = true;
    private boolean useCardView;
    private boolean RTL;
    /**
     * Show refuses to run until this is true; DesignerCreateView sets it, and so does a "Builded"
     * key in the map given to InnerInitialize.
     */
    private boolean Builded;
    private boolean Vertical = true;
    private boolean ReverseLayout;
    private boolean StackFromEnd;
    /**
     * Option maps. Each is handed to the config object returned by Swipeable, Ripple, CardView or
     * FastScroller, and Show later passes the first three to their adapters.
     */
    private Map SwipeMap = new Map();
    private Map RippleMap = new Map();
    private Map CardMap = new Map();
    private Map FastScrollMap = new Map();
    /**
     * The map last given to InnerInitialize; IfStaggeredGridView reads "GapStrategy" from it, so
     * InnerInitialize must run first.
     */
    private Map Map;
    /**
     * Per-type manager fields; getMyLayoutManager returns the first non-null one, in the order
     * these are declared.
     */
    private LinearLayoutManager myLayoutManager;
    private RTLLinerLayoutManager rtlLinerLayoutManager;
    private RtlGridLayoutManager rtlGridLayoutManager;
    private GridLayoutManager GridLayoutmanager;
    /**
     * Set at the end of Show; configuration methods throw once it is true.
     */
    private boolean Shown;
    /**
     * The host list that drag reordering rearranges, so that it stays in the same order as the
     * rows.
     */
    private List ItemList;
    private JavaObject JO = new JavaObject();
    /**
     * LinearLayout.VERTICAL and HORIZONTAL (1 and 0) are the same numbers the RecyclerView
     * managers use for orientation.
     */
    private int Orientation;
    /**
     * Ripple, useCardView and SwipeItem are kept mutually exclusive by CardView, Ripple and
     * Swipeable; card is checked first, then ripple, then swipe.
     */
    private boolean Ripple = false;
    private boolean SwipeItem;
    private RecyclerSwipeAdapter SwipeItemAdapter;
    /**
     * Replaced by the swipe adapter through setBackPanel and returned by SwipeBackPanel.
     */
    private PanelWrapper BackPanel = new PanelWrapper();

    /**
     * Resets to a vertical left-to-right list with fast-scroller type 1, no header and no ripple,
     * then builds the base layout. Builded is false, so Show throws until something sets it.
     * Further setup goes through the returned Hitex_TypeRequest.
     */
    public Hitex_TypeRequest Initializer(BA ba, String EventName) {
        RTL = false;
        Vertical = true;
        RecyclerType = "listview";
        FASTSCROLLTYPE = 1;
        Header = false;
        Builded = false;
        Ripple = false;
        this._initialize(ba, null, EventName);
        return new Hitex_TypeRequest(this);
    }

    @BA.Hide
    public void Initialize() {
    }

    /**
     * Returns a Hitex_SwitchTypeRequest bound to this view.
     */
    public Hitex_SwitchTypeRequest SwitchTo() {
        return new Hitex_SwitchTypeRequest(this);
    }

    /**
     * Type 0 installs a list, 1 a grid and 2 a staggered grid, using SpanCount columns and the
     * current orientation, reverse and stack-from-end settings; the list ignores SpanCount. Any
     * other Type clears the manager fields but leaves RecyclerType and the installed manager as
     * they are.
     */
    @BA.Hide
    public void OkSwitchTo(int Type, int SpanCount) {
        // The managers of the layout switched from are dropped, so that getMyLayoutManager finds
        // the one installed here.
        myLayoutManager = null;
        rtlLinerLayoutManager = null;
        rtlGridLayoutManager = null;
        GridLayoutmanager = null;
        switch (Type) {
            case 0:
                RecyclerType = "listview";
                IfListView();
                break;
            case 1:
                RecyclerType = "gridview";
                IfGridView(SpanCount);
                break;
            case 2:
                RecyclerType = "staggered";
                IfStaggeredGridView(SpanCount);
                break;
        }
    }

    /**
     * With RTL the manager's isLayoutRTL always answers true, so items are laid out right to left.
     * Otherwise the manager uses factor 2, which doubles the time per pixel of a smooth scroll, so
     * smooth scrolls run at half speed.
     */
    private void IfListView() {
        if (RTL) {
            rtlLinerLayoutManager = new RTLLinerLayoutManager(ba.context, Orientation, ReverseLayout);
            rtlLinerLayoutManager.setStackFromEnd(StackFromEnd);
            getMyRecyclerView().setLayoutManager(rtlLinerLayoutManager);
        } else {
            // This constructor starts vertical and not reversed, so the setters below must follow
            // it to apply the stored settings.
            myLayoutManager = new LinearLayoutManagerWithSmoothScroller(ba.context, 2);
            myLayoutManager.setOrientation(Orientation);
            myLayoutManager.setReverseLayout(ReverseLayout);
            myLayoutManager.setStackFromEnd(StackFromEnd);
            getMyRecyclerView().setLayoutManager(myLayoutManager);
        }
    }

    /**
     * Same split as IfListView: RtlGridLayoutManager forces right-to-left; otherwise a plain
     * GridLayoutManager is used with SpanCount columns, or rows when horizontal.
     */
    private void IfGridView(int SpanCount) {
        if (RTL) {
            rtlGridLayoutManager = new RtlGridLayoutManager(ba.context, SpanCount, Orientation, ReverseLayout);
            rtlGridLayoutManager.setStackFromEnd(StackFromEnd);
            getMyRecyclerView().setLayoutManager(rtlGridLayoutManager);
        } else {
            GridLayoutmanager = new GridLayoutManager(ba.context, SpanCount);
            GridLayoutmanager.setOrientation(Orientation);
            GridLayoutmanager.setReverseLayout(ReverseLayout);
            GridLayoutmanager.setStackFromEnd(StackFromEnd);
            getMyRecyclerView().setLayoutManager(GridLayoutmanager);
        }
    }

    /**
     * There is no RTL variant here and stack-from-end is not applied; only orientation, reverse
     * and the optional gap strategy are.
     */
    private void IfStaggeredGridView(int SpanCount) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SpanCount, Orientation);
        layoutManager.setOrientation(Orientation);
        layoutManager.setReverseLayout(ReverseLayout);
        // The stored number indexes this switch and is not the library constant: 0 means none, 1
        // moves items between spans and 2 is lazy. Without the key the manager's default is kept.
        if (Map.ContainsKey("GapStrategy")) {
            switch ((int) Map.Get("GapStrategy")) {
                case 0:
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    break;
                case 1:
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                    break;
                case 2:
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_LAZY);
                    break;
            }
        }
        getMyRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * Reads the designer properties, whose keys differ from the ones InnerInitialize checks
     * ("RecyclerType" and "Orientation" against "Type" and "Horizontal"). It then passes the same
     * map on, so overlapping keys such as "SpanCount" and "RTL" are read a second time.
     */
    public void DesignerCreateView(PanelWrapper Base, LabelWrapper lbl, Map map) {
        RefreshLayout = (boolean) map.Get("Refresh");
        // The designer spells the staggered type as "staggeredgridview"; it is normalised to the
        // "staggered" used everywhere else.
        RecyclerType = ((String) map.Get("RecyclerType")).toLowerCase(BA.cul);
        if (RecyclerType.equals("staggeredgridview"))
            RecyclerType = "staggered";
        String View = ((String) map.Get("Orientation")).toLowerCase(BA.cul);
        Header = (boolean) map.Get("Header");
        SpanCounts = (int) map.Get("SpanCount");
        ReverseLayout = (boolean) map.Get("ReverseLayout");
        StackFromEnd = (boolean) map.Get("StackFromEnd");
        // Any other label leaves FASTSCROLLTYPE as it was.
        switch ((String) map.Get("FastScrollerType")) {
            case "Fast Scroller 1":
                FASTSCROLLTYPE = 1;
                break;
            case "Fast Scroller 2":
                FASTSCROLLTYPE = 2;
                break;
            case "Fast Scroller 3":
                FASTSCROLLTYPE = 3;
                break;
        }
        Builded = true;
        DesignerFastScrollEnabled = (boolean) map.Get("FastScrollEnabled");
        BubbleColor = (int) map.Get("FastScrollBubbleColor");
        HandleColor = (int) map.Get("FastScrollBubbleHandlerColor");
        TextColor = (int) map.Get("FastScrollBubbleTextColor");
        TextSize = (float) map.Get("FastScrollBubbleTextSize");
        RTL = (boolean) map.Get("RTL");
        // Only an exact "vertical", compared in lowercase, is vertical; any other text gives a
        // horizontal list.
        Vertical = View.equals("vertical");
        InnerInitialize(map);
        // Runs after InnerInitialize because getObject then returns the inflated layout, which
        // replaces the designer's base panel.
        anywheresoftware.b4a.objects.CustomViewWrapper.replaceBaseWithView2(Base, getObject());
    }

    /**
     * These hidden members have empty bodies, so calling them has no effect on the wrapped layout.
     */
    @BA.Hide
    public void Invalidate() {
    }

    @BA.Hide
    public void Invalidate2() {
    }

    @BA.Hide
    public void Invalidate3() {
    }

    @BA.Hide
    public void SetLayout() {
    }

    @BA.Hide
    public void SetLayoutAnimated() {
    }

    @BA.Hide
    public void SetColorAnimated() {
    }

    @BA.Hide
    public void SetVisibleAnimated() {
    }

    @BA.Hide
    public void SetBackgroundImage() {
    }

    /**
     * Enables or disables change animations when the item animator is a SimpleItemAnimator.
     */
    public void setSupportsChangeAnimations(boolean Animate) {
        RecyclerView.ItemAnimator animator = getMyRecyclerView().getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(Animate);
        }
    }

    /**
     * Does nothing, and getBackground below always returns null, so this wrapper neither sets nor
     * reports a background.
     */
    @BA.Hide
    public void setBackground(Drawable BackgroundDrawable) {
    }

    @BA.Hide
    public Drawable getBackground() {
        return null;
    }

    /**
     * Focus is sent to the inner RecyclerView rather than the wrapping layout.
     */
    @BA.Hide
    public boolean RequestFocus() {
        return getMyRecyclerView().requestFocus();
    }

    /**
     * The placeholder layout set here becomes the wrapped object until InnerInitialize swaps in
     * the inflated one.
     */
    @BA.Hide
    public void _initialize(BA ba, Object Not_Used, String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        PureEventPrefix = eventName;
        relative = new RelativeLayout(ba.context);
        RippleMap.Initialize();
        CardMap.Initialize();
        SwipeMap.Initialize();
        // Swipe defaults that the swipe adapter receives unless Hi_Swipeable changes them before
        // Show.
        SwipeMap.Put("SwipeEnable", true);
        SwipeMap.Put("LeftSwipe", true);
        SwipeMap.Put("Ios", true);
        BackPanel.Initialize(ba, "");
        setObject(relative);
    }

    /**
     * Keys present in the map override the current fields; a "Horizontal" key of true makes
     * Vertical false. Types 1, 2 and 3 each pair a refresh layout with a plain layout, and the
     * layout ids stay 0 for any other type.
     */
    @BA.Hide
    public void InnerInitialize(Map map) {
        Map = map;
        int layoutWithRefresh = 0, layoutWithoutRefresh = 0;
        if (Map.ContainsKey("Type"))
            RecyclerType = (String) Map.Get("Type");
        if (Map.ContainsKey("SpanCount"))
            SpanCounts = (int) Map.Get("SpanCount");
        if (Map.ContainsKey("Builded"))
            Builded = (boolean) Map.Get("Builded");
        if (Map.ContainsKey("RefreshLayout"))
            RefreshLayout = (boolean) Map.Get("RefreshLayout");
        if (Map.ContainsKey("Horizontal"))
            Vertical = !(boolean) Map.Get("Horizontal");
        if (Map.ContainsKey("ReverseLayout"))
            ReverseLayout = (boolean) Map.Get("ReverseLayout");
        if (Map.ContainsKey("StackFromEnd"))
            StackFromEnd = (boolean) Map.Get("StackFromEnd");
        if (Map.ContainsKey("RTL"))
            RTL = (boolean) Map.Get("RTL");
        if (Map.ContainsKey("Header"))
            Header = (boolean) Map.Get("Header");

        if (Map.ContainsKey("FASTSCROLLTYPE"))
            FASTSCROLLTYPE = (int) Map.Get("FASTSCROLLTYPE");

        switch (FASTSCROLLTYPE) {
            case 1:
                layoutWithRefresh = R.layout.refreshlayout_and_recycler;
                layoutWithoutRefresh = R.layout.recyclerandfastscroll1;
                break;
            case 2:
                layoutWithRefresh = R.layout.refreshlayout_and_recycler2;
                layoutWithoutRefresh = R.layout.recyclerandfastscroll2;
                break;
            case 3:
                layoutWithRefresh = R.layout.refreshlayout_and_recycler_newfast1;
                layoutWithoutRefresh = R.layout.recyclerandfastscroll_newfast1;
                break;
        }

        // refreshlayout is looked up only in this branch, so getRefParent returns null when
        // refresh is off.
        if (RefreshLayout) {
            relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(layoutWithRefresh, null);
            refreshlayout = (SwipyRefreshLayout) relative.findViewById(R.id.refresh);
        } else
            relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(layoutWithoutRefresh, null);

        // The type 3 layout holds a FastScrollRecyclerView under the same id and has no separate
        // scroller view, so fastScroller and fastScroller2 stay null for it.
        switch (FASTSCROLLTYPE) {
            case 1:
                recyclerView = (RecyclerView) relative.findViewById(R.id.recyclerview);
                fastScroller = (FastScroller) relative.findViewById(R.id.fastscroll);
                break;
            case 2:
                recyclerView = (RecyclerView) relative.findViewById(R.id.recyclerview);
                fastScroller2 = (RecyclerViewFastScroller) relative.findViewById(R.id.fastscroller);
                break;
            case 3:
                fastrecyclerView = (FastScrollRecyclerView) relative.findViewById(R.id.recyclerview);
                break;
        }

        // Every layout contains the header view; it is hidden unless Header is true.
        recyclerHeader = (RecyclerViewHeader) relative.findViewById(R.id.recyclerHeader);
        recyclerHeader.setVisibility(Header);

        Panel.Initialize(ba, "");
        // Sized at 100% of the width and 40% of the height; for example, 1080 by 1920 gives a 1080
        // by 768 panel, which getHeaderPanel later resizes.
        recyclerHeader.addView(Panel.getObject(), Common.PerXToCurrent(100, ba), Common.PerYToCurrent(40, ba));
        getMyRecyclerView().setHasFixedSize(true);

        // Set before the event listeners are added, because raiseEvent uses getObject as the
        // sender.
        setObject(relative);

        // Orientation must be known before the layout manager below is built from it.
        if (Vertical)
            Orientation = LinearLayout.VERTICAL;
        else
            Orientation = LinearLayout.HORIZONTAL;

        // The "Type" key has to hold one of these exact lowercase strings, or no layout manager is
        // installed.
        switch (RecyclerType) {
            case "listview":
                IfListView();
                break;
            case "gridview":
                IfGridView(SpanCounts);
                break;
            case "staggered":
                IfStaggeredGridView(SpanCounts);
                break;
        }

        // Scroll listeners are added only if the host defined the matching sub when this ran;
        // defining one later adds nothing.
        if (ba.subExists(EventName + "_onscrollstatechanged"))
            getMyRecyclerView().addOnScrollListener(new CustomScrollListener());
        SCROLL_STATE_IDLE = 0; // 0. Scroll stop (static state)
        SCROLL_STATE_DRAGGING = 1; // 1. The finger is scrolling during the drag
        SCROLL_STATE_SETTLING = 2; // 2. The finger is settled and the list is coasting until it stops
        if (ba.subExists(EventName + "_onscrolllistener"))
            addOnScrollListener();
    }

    /**
     * Builds a decoration for the current list, passing true for vertical.
     */
    public Hi_ItemDecoration Divider() {
        return new Hi_ItemDecoration(ba.context, getMyRecyclerView(), getOrientation());
    }

    /**
     * dx is tested first, so horizontal results win. For example, (3, -7) gives "Scrolled Right",
     * (0, -4) gives "Scrolled Upwards" and (0, 0) gives "No Horizontal Scrolled". The arguments
     * match the dx and dy of the _onScrollListener event.
     */
    public String DetectScrollDirection(int dx, int dy) {
        if (dx > 0)
            return "Scrolled Right";
        else if (dx < 0)
            return "Scrolled Left";
        else if (dy == 0)
            return "No Horizontal Scrolled";

        if (dy > 0)
            return "Scrolled Downwards";
        else if (dy < 0)
            return "Scrolled Upwards";
        else if (dy == 0)
            return "No Vertical Scrolled";
        return null;
    }

    /**
     * Unwraps the host's panel: card, ripple and swipe rows hold it as the first child of their
     * wrapper, while plain rows are the panel itself. Only rows that currently have a view holder
     * work, because findViewHolderForAdapterPosition returns null for the others.
     */
    public PanelWrapper GetParentByPosition(int Position) {
        PanelWrapper p = new PanelWrapper();
        RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForAdapterPosition(Position);
        if (useCardView) {
            p.setObject((ViewGroup) ((CardView) viewHolder.itemView).getChildAt(0));
        } else if (Ripple) {
            p.setObject((ViewGroup) ((MaterialRippleLayout) viewHolder.itemView).getChildAt(0));
        } else if (SwipeItem) {
            p.setObject((ViewGroup) ((SwipeMenuLayout) viewHolder.itemView).getChildAt(0));
        } else {
            p.setObject((BALayout) viewHolder.itemView);
        }
        return p;
    }

    /**
     * Looks up by the id from _GetItemId, which requires that sub to exist at Show so stable ids
     * are on; the unwrapping matches GetParentByPosition.
     */
    public PanelWrapper GetParentById(long Id) {
        PanelWrapper p = new PanelWrapper();
        RecyclerView.ViewHolder viewHolder = getMyRecyclerView().findViewHolderForItemId(Id);
        if (useCardView) {
            p.setObject((ViewGroup) ((CardView) viewHolder.itemView).getChildAt(0));
        } else if (Ripple) {
            p.setObject((ViewGroup) ((MaterialRippleLayout) viewHolder.itemView).getChildAt(0));
        } else if (SwipeItem) {
            p.setObject((ViewGroup) ((SwipeMenuLayout) viewHolder.itemView).getChildAt(0));
        } else {
            p.setObject((ViewGroup) viewHolder.itemView);
        }
        return p;
    }

    /**
     * (true, false) gives the first partly visible position, (true, true) the first fully visible,
     * (false, false) the last partly visible and (false, true) the last fully visible. Every type
     * other than list or staggered takes the grid branch; the RTL managers extend the cast types,
     * so the casts hold for them too.
     */
    public int GetVisibleItemPosition(boolean FirstItemPosition, boolean AbsolutePosition) {
        if (FirstItemPosition && !AbsolutePosition) {
            //Returns the first position that is at least partially visible
            if (RecyclerType.equals("listview")) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMyRecyclerView().getLayoutManager();
                return linearLayoutManager.findFirstVisibleItemPosition();
            } else if (RecyclerType.equals("staggered")) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) getMyRecyclerView().getLayoutManager();
                return SpanEdge(staggered.findFirstVisibleItemPositions(null), true);
            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) getMyRecyclerView().getLayoutManager();
                return gridLayoutManager.findFirstVisibleItemPosition();
            }
        } else if (FirstItemPosition) {
            //Returns the first position that is completely visible
            if (RecyclerType.equals("listview")) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMyRecyclerView().getLayoutManager();
                return linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            } else if (RecyclerType.equals("staggered")) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) getMyRecyclerView().getLayoutManager();
                return SpanEdge(staggered.findFirstCompletelyVisibleItemPositions(null), true);
            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) getMyRecyclerView().getLayoutManager();
                return gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            }
        } else if (!AbsolutePosition) {
            if (RecyclerType.equals("listview")) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMyRecyclerView().getLayoutManager();
                return linearLayoutManager.findLastVisibleItemPosition();
            } else if (RecyclerType.equals("staggered")) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) getMyRecyclerView().getLayoutManager();
                return SpanEdge(staggered.findLastVisibleItemPositions(null), false);
            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) getMyRecyclerView().getLayoutManager();
                return gridLayoutManager.findLastVisibleItemPosition();
            }
        } else {
            if (RecyclerType.equals("listview")) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getMyRecyclerView().getLayoutManager();
                return linearLayoutManager.findLastCompletelyVisibleItemPosition();
            } else if (RecyclerType.equals("staggered")) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) getMyRecyclerView().getLayoutManager();
                return SpanEdge(staggered.findLastCompletelyVisibleItemPositions(null), false);
            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) getMyRecyclerView().getLayoutManager();
                return gridLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        }
    }

    /**
     * A staggered grid gives one position per span, -1 for a span with none: the first is the
     * smallest of the others and the last the largest.
     */
    private static int SpanEdge(int[] positions, boolean first) {
        int edge = -1;
        // For example, spans {7, -1, 5} give 5 as first and 7 as last, and {-1, -1} gives -1.
        for (int position : positions)
            if (position >= 0 && (edge < 0 || (first ? position < edge : position > edge)))
                edge = position;
        return edge;
    }

    /**
     * Read only in Show, and the card adapter never receives it, so it must be set before Show and
     * has no effect on card rows.
     */
    public void setItemPressedBackground(Drawable Background) {
        if (!Clickable)
            throw new IllegalStateException("for use 'ItemPressedBackground' , 'Clickable' must be true.");
        ItemPressedBackground = Background;
    }

    /**
     * Reports Builded, not whether Show has run.
     */
    public boolean IsInitialized() {
        return Builded;
    }

    /**
     * Needs Builded and the three required subs. It then sizes, counts, builds the adapter,
     * attaches it and the header, and applies fast-scroll settings; Shown is set last, so the
     * FastScroller call below still passes its own pre-Show check.
     */
    @BA.RaisesSynchronousEvents
    public void Show() {
        if (!Builded)
            throw new IllegalStateException("You forgot to call 'Build' in Initializer");
        if (!ba.subExists(EventName + "_getitemcount"))
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_GetItemCount'");
        if (!ba.subExists(EventName + "_oncreateviewholder"))
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_onCreateViewHolder'");
        if (!ba.subExists(EventName + "_onbindviewholder"))
            throw new IllegalStateException("You forgot to create Sub '" + PureEventPrefix + "_onBindViewHolder'");

        // Optional subs; each adapter is told whether they exist.
        boolean GetItemViewType = ba.subExists(EventName + "_getitemviewtype");
        boolean GetItemId = ba.subExists(EventName + "_getitemid");
        // A MATCH_PARENT size takes the full screen size. For example, 100% of a 1080 px wide
        // screen gives MWIDTH 1080.
        if (getWidth() == ViewGroup.LayoutParams.MATCH_PARENT)
            MWIDTH = Common.PerXToCurrent(100, ba);
        else
            MWIDTH = getWidth();
        // Likewise, MATCH_PARENT height becomes 100% of the height, for example 1920 px.
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT)
            MHEIGHT = Common.PerYToCurrent(100, ba);
        else
            MHEIGHT = getHeight();

        // Raises _GetItemCount synchronously; the adapter starts with this count.
        int count = getItemCount();

        // Same priority as getAdapter: card, then ripple, then swipe, then plain.
        if (useCardView)
            cardAdapter = new RecyclerCardAdapter(this, ba, EventName, count, Clickable, CardMap, GetItemId, GetItemViewType);
        else if (Ripple)
            RippleAdapter = new RecyclerRippleAdapter(this, ba, EventName, count, ItemPressedBackground, Clickable, RippleMap, GetItemId, GetItemViewType);
        else if (SwipeItem)
            SwipeItemAdapter = new RecyclerSwipeAdapter(this, ba, EventName, count, ItemPressedBackground, Clickable, SwipeMap, GetItemId, GetItemViewType);
        else
            Adapter = new RecyclerAdapter(this, ba, EventName, count, ItemPressedBackground, Clickable, GetItemId, GetItemViewType);

        // GetParentById finds rows by the ids of _GetItemId, which RecyclerView keeps only for
        // stable ids.
        getAdapter().setHasStableIds(GetItemId);
        getMyRecyclerView().setAdapter(getAdapter());
        // The header is attached to the list only when Header is on.
        if (Header)
            recyclerHeader.attachTo(getMyRecyclerView());

        // The designer route sets up the scroller and applies the designer colours. Otherwise
        // settings apply only if FastScroller was called in code, which initialises FastScrollMap;
        // present keys replace the fields before they are applied.
        if (DesignerFastScrollEnabled) {
            FastScroller();
            FastScrollerColors(BubbleColor, HandleColor, TextColor, TextSize, TrackColor, AutoHideDelay);
        } else {
            if (FastScrollMap.IsInitialized()) {
                if (FastScrollMap.ContainsKey("BubbleColor"))
                    BubbleColor = (int) FastScrollMap.Get("BubbleColor");
                if (FastScrollMap.ContainsKey("HandleColor"))
                    HandleColor = (int) FastScrollMap.Get("HandleColor");
                if (FastScrollMap.ContainsKey("TextColor"))
                    TextColor = (int) FastScrollMap.Get("TextColor");
                if (FastScrollMap.ContainsKey("TrackColor"))
                    TrackColor = (int) FastScrollMap.Get("TrackColor");
                if (FastScrollMap.ContainsKey("AutoHideDelay"))
                    AutoHideDelay = (int) FastScrollMap.Get("AutoHideDelay");
                if (FastScrollMap.ContainsKey("TextSize"))
                    TextSize = (float) FastScrollMap.Get("TextSize");
                FastScrollerColors(BubbleColor, HandleColor, TextColor, TextSize, TrackColor, AutoHideDelay);
                // "Margins" and "Padding" are four-int arrays in left, top, right, bottom order.
                if (FastScrollMap.ContainsKey("Margins")) {
                    int[] margins = (int[]) FastScrollMap.Get("Margins");
                    FastScrollMargins(margins[0], margins[1], margins[2], margins[3]);
                }
                if (FastScrollMap.ContainsKey("Padding")) {
                    int[] padding = (int[]) FastScrollMap.Get("Padding");
                    FastScrollPadding(padding[0], padding[1], padding[2], padding[3]);
                }
            }
        }
        Shown = true;
    }

    /**
     * Type 1 takes all four bubble settings, and type 2 all but the handle colour. Type 3 also
     * sets the track colour when it is not 0, plus the auto-hide delay, and a popup text size of
     * the rounded size times 3, for example 20f giving 60 or 14.6f giving 45. Errors are logged,
     * not thrown.
     */
    private void FastScrollerColors(int BubbleColor, int ScrollHandlerColor, int TextColor, float TextSize, int TrackColor, int AutoHideDelay) {
        switch (FASTSCROLLTYPE) {
            case 1:
                try {
                    fastScroller.setBubbleColor(BubbleColor);
                    fastScroller.setHandleColor(ScrollHandlerColor);
                    fastScroller.setBubbleTextColor(TextColor);
                    fastScroller.setBubbleTextSize(TextSize);
                } catch (Exception e) {
                    BA.LogError(e.getMessage());
                }
                break;
            case 2:
                try {
                    fastScroller2.setBubbleColor(BubbleColor);
                    fastScroller2.setBubbleTextColor(TextColor);
                    fastScroller2.setBubbleTextSize(TextSize);
                } catch (Exception e) {
                    BA.LogError(e.getMessage());
                }
                break;

            case 3:
                try {
                    fastrecyclerView.setPopupTextColor(TextColor);
                    fastrecyclerView.setThumbColor(ScrollHandlerColor);
                    fastrecyclerView.setPopupBgColor(BubbleColor);
                    if (TrackColor != 0)
                        fastrecyclerView.setTrackColor(TrackColor);
                    fastrecyclerView.setAutoHideDelay(AutoHideDelay);
                    int s = Math.round(TextSize) * 3;
                    fastrecyclerView.setPopupTextSize(s);
                } catch (Exception e) {
                    BA.LogError(e.getMessage());
                }
                break;
        }
    }

    /**
     * Only types 1 and 2 have a separate scroller view; for type 3 this just redraws the layout.
     */
    private void FastScrollPadding(int left, int top, int right, int bottom) {
        switch (FASTSCROLLTYPE) {
            case 1:
                fastScroller.setPadding(left, top, right, bottom);
                fastScroller.invalidate();
                break;
            case 2:
                fastScroller2.setPadding(left, top, right, bottom);
                fastScroller2.invalidate();
                break;
        }
        getObject().invalidate();
    }

    /**
     * Each call sets all four margins, replacing earlier ones; the scroller's params must be
     * RelativeLayout params.
     */
    private void FastScrollMargins(int left, int top, int right, int bottom) {
        switch (FASTSCROLLTYPE) {
            case 1:
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fastScroller.getLayoutParams();
                params.setMargins(left, top, right, bottom);
                fastScroller.setLayoutParams(params);
                fastScroller.invalidate();
                break;
            case 2:
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fastScroller2.getLayoutParams();
                params2.setMargins(left, top, right, bottom);
                fastScroller2.setLayoutParams(params2);
                fastScroller2.invalidate();
                break;
        }
        getObject().invalidate();
    }

    /**
     * Must be called before Show, because the value is passed into the adapter there.
     */
    public void setClickable(boolean IsClickable) {
        if (Shown)
            throw new IllegalStateException("Just call 'Clickable' before 'Show' method.");
        Clickable = IsClickable;
    }

    /**
     * The first call initialises FastScrollMap, attaches the scroller to the list and places it;
     * type 3 needs no attach because its list is its own scroller. Every call shows the scroller
     * and applies colours, and the returned Hitex_FastScroll wraps the map that Show reads.
     */
    public Hitex_FastScroll FastScroller() {
        if (Shown)
            throw new IllegalStateException("Just call 'FastScroller' before 'Show' method.");
        if (IsFirstTime) {
            FastScrollMap.Initialize();
            switch (FASTSCROLLTYPE) {
                case 1:
                    if (Vertical) {
                        fastScroller.setOrientation(LinearLayout.VERTICAL);
                        FastScrollMargins(MWIDTH - Common.PerXToCurrent(3.5f, ba), 0, 0, 0);
                        FastScrollMargins(0, Dip(-1), 0, 0);
                    } else {
                        fastScroller.setOrientation(LinearLayout.HORIZONTAL);
                        // Horizontal lists get a full-width bar, aligned to the start and pushed
                        // down by a top margin; for example, MHEIGHT 1600 and a 16%Y of 300 give a
                        // margin of 1300.
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        // ALIGN_PARENT_START exists only from API 17, so older versions rely on
                        // the left rule alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            lp2.addRule(RelativeLayout.ALIGN_PARENT_START);
                        fastScroller.setLayoutParams(lp2);
                        FastScrollMargins(0, MHEIGHT - Common.PerYToCurrent(16f, ba), 0, 0);
                    }
                    fastScroller.setRecyclerView(recyclerView);
                    // With the refresh layout the scroller is shifted by left padding; for
                    // example, a width of 1080 gives 1080 / 1.36 = 794 px.
                    if (RefreshLayout)
                        fastScroller.setPadding((int) (getWidth() / 1.36), 0, 0, 0);
                    getObject().invalidate();
                    break;
                case 2:
                    fastScroller2.setRecyclerView(recyclerView);
                    // set custom views to show on scroll
                    fastScroller2.setViewsToUse(R.layout.recycler_view_fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
                    break;

            }
            // Cleared only after setup, so an exception in the setup above leaves it to run again
            // on the next call.
            IsFirstTime = false;
        }
        switch (FASTSCROLLTYPE) {
            case 1:
                fastScroller.setVisibility(View.VISIBLE);
                break;
            case 2:
                fastScroller2.setVisibility(View.VISIBLE);
                break;
        }

        try {
            FastScrollerColors(BubbleColor, HandleColor, TextColor, TextSize, TrackColor, AutoHideDelay);
        } catch (Exception e) {
            BA.LogInfo(e.getMessage());
        }
        return new Hitex_FastScroll(FastScrollMap);
    }

    /**
     * Turns off ripple and swipe, and returns a config object on CardMap, which Show gives to the
     * card adapter.
     */
    public Hitex_CardInLayoutView CardView() {
        if (Shown)
            throw new IllegalStateException("Just call 'CardView' before 'Show' method.");
        Ripple = false;
        useCardView = true;
        SwipeItem = false;

        return new Hitex_CardInLayoutView(CardMap);
    }

    /**
     * Converts dips to pixels for the current screen density.
     */
    private int Dip(int Size) {
        return Common.DipToCurrent(Size);
    }

    /**
     * Requires Header and neither RefreshLayout nor RTL. The height copy is posted, so it runs
     * after the caller's current code; a size given to Panel right after this call is then copied
     * into the header's layout params.
     */
    public PanelWrapper getHeaderPanel() {
        if (!Header)
            throw new IllegalStateException("Add 'Header' in 'Initializer' before using 'LV.HeaderPanel'");
        if (RefreshLayout)
            throw new IllegalStateException("Currently 'RefreshLayout' not support 'Header' in this version of 'RecyclerView'.");
        if (RTL)
            throw new IllegalStateException("Currently 'RefreshLayout' not support 'RTL' in this version of 'RecyclerView'.");

        recyclerHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerHeader.getLayoutParams().height = (int) Panel.getHeight();
            }
        }, 1);
        Panel.Invalidate();
        return Panel;
    }

    /**
     * Removes Panel as well; getHeaderPanel does not add it back.
     */
    public void HeaderRemoveView() {
        recyclerHeader.removeAllViews();
        recyclerHeader.invalidate();
    }

    /**
     * Raises _GetItemCount synchronously and casts the sub's result to int.
     */
    @BA.RaisesSynchronousEvents
    public int getItemCount() {
        return (int) ba.raiseEvent2(getObject(), true, EventName + "_getitemcount", false);
    }

    /**
     * Notify any registered observers that the item has been inserted in its position
     */
    @BA.RaisesSynchronousEvents
    public void notifyItemInserted(int position) {
        getAdapter().notifyItemInserted(position);
        UpdateCount();
    }

    /**
     * The count is unchanged, so the adapter's count is not refreshed.
     */
    @BA.RaisesSynchronousEvents
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        getAdapter().notifyItemRangeChanged(positionStart, itemCount);
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        getAdapter().notifyItemRangeInserted(positionStart, itemCount);
        UpdateCount();
    }

    @BA.RaisesSynchronousEvents
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        getAdapter().notifyItemRangeRemoved(positionStart, itemCount);
        UpdateCount();
    }

    /**
     * Asks the host again and stores the new count in whichever adapter Show built, so its
     * getItemCount matches the data. Before Show that adapter is null.
     */
    @BA.RaisesSynchronousEvents
    private void UpdateCount() {
        if (useCardView)
            cardAdapter.setUpdateCount(getItemCount());
        else if (Ripple)
            RippleAdapter.setUpdateCount(getItemCount());
        else if (SwipeItem)
            SwipeItemAdapter.setUpdateCount(getItemCount());
        else
            Adapter.setUpdateCount(getItemCount());
    }

    /**
     * Treats the new item as appended: with a new count of 10, position 9 is announced.
     */
    @BA.RaisesSynchronousEvents
    public void notifyItemAdded() {
        getAdapter().notifyItemInserted(getItemCount() - 1);
        UpdateCount();

    }

    /**
     * Moves and changes keep the count, so these skip UpdateCount.
     */
    public void notifyItemMoved(int fromPosition, int toPosition) {
        getAdapter().notifyItemMoved(fromPosition, toPosition);
    }

    public void notifyItemChanged(int position) {
        getAdapter().notifyItemChanged(position);
    }

    /**
     * The count is refreshed before the removal is announced, so the host data must already lack
     * the item.
     */
    @BA.RaisesSynchronousEvents
    public void notifyItemRemoved(int Position) {
        UpdateCount();
        getAdapter().notifyItemRemoved(Position);
    }

    @BA.RaisesSynchronousEvents
    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
        UpdateCount();
    }

    /**
     * A staggered grid uses none of these fields, so this returns null for it; ScrollToPosition
     * handles that case separately.
     */
    private LinearLayoutManager getMyLayoutManager() {
        if (myLayoutManager != null)
            return myLayoutManager;
        else if (rtlLinerLayoutManager != null)
            return rtlLinerLayoutManager;
        else if (rtlGridLayoutManager != null)
            return rtlGridLayoutManager;
        else if (GridLayoutmanager != null)
            return GridLayoutmanager;
        else
            return null;
    }

    /**
     * Offset 0 puts the item's start edge at the list's start, with no animation.
     */
    public void ScrollToPosition(int Position) {
        if (RecyclerType.equals("staggered"))
            ((StaggeredGridLayoutManager) getMyRecyclerView().getLayoutManager()).scrollToPositionWithOffset(Position, 0);
        else
            getMyLayoutManager().scrollToPositionWithOffset(Position, 0);
    }

    /**
     * Only the non-RTL list manager overrides this with a start-snapping, slowed scroller; the
     * other managers keep their default smooth scroll.
     */
    public void SmoothScrollToPosition(int Position) {
        getMyRecyclerView().smoothScrollToPosition(Position);
    }

    /**
     * The factor scales the time the scroller spends per pixel: 2 doubles it, halving the speed.
     */
    @BA.Hide
    public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        private float factor;

        //set the factor
        LinearLayoutManagerWithSmoothScroller(Context context, float factor) {
            // Starts vertical and not reversed; IfListView applies the real settings afterwards.
            super(context, LinearLayoutManager.VERTICAL, false);
            this.factor = factor;
        }


        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        /**
         * SNAP_TO_START stops a vertical smooth scroll with the target's top at the list's top,
         * not at the nearest edge.
         */
        private class TopSnappedSmoothScroller extends LinearSmoothScroller {

            TopSnappedSmoothScroller(Context context) {
                super(context);

            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the enclosing manager, which knows the direction toward the target
                // position from its orientation and current layout.
                return LinearLayoutManagerWithSmoothScroller.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) * factor;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        }
    }

    /**
     * Returns null unless the refresh layout was inflated.
     */
    @BA.Hide
    public SwipyRefreshLayout getRefParent() {
        return refreshlayout;
    }

    /**
     * Raises _onScrollListener with the dx and dy of every scroll step, the same arguments
     * DetectScrollDirection takes.
     */
    private void addOnScrollListener() {
        getMyRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ba.raiseEvent(getObject(), EventName + "_onscrolllistener", new Object[]{dx, dy});
            }
        });
    }

    /**
     * Passes the new state, 0, 1 or 2, matching the SCROLL_STATE fields, to _onScrollStateChanged.
     */
    private class CustomScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            ba.raiseEvent(getObject(), EventName + "_onscrollstatechanged", new Object[]{newState});
        }
    }

    /**
     * isLayoutRTL always answers true, so columns fill from the right whatever the view's layout
     * direction is.
     */
    @BA.Hide
    public class RtlGridLayoutManager extends GridLayoutManager {

        protected boolean isLayoutRTL() {
            return true;
        }

        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        private RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

    }

    /**
     * Turns off card and swipe; the returned Hitex_Ripple edits RippleMap, which Show passes to
     * the ripple adapter.
     */
    public Hitex_Ripple Ripple() {
        if (Shown)
            throw new IllegalStateException("Just call 'Ripple' before 'Show' method.");
        Ripple = true;
        useCardView = false;
        SwipeItem = false;
        return new Hitex_Ripple(RippleMap);
    }

    /**
     * Turns off card and ripple; the returned Hi_Swipeable works on SwipeMap, which already holds
     * the defaults set in _initialize.
     */
    public Hi_Swipeable Swipeable() {
        if (Shown)
            throw new IllegalStateException("Just call '" + EventName + ".Swipeable' before 'Show' method.");

        Ripple = false;
        useCardView = false;
        SwipeItem = true;

        return new Hi_Swipeable(SwipeMap);
    }

    /**
     * Valid only after Swipeable and Show, and meant for _onCreateViewHolder; it returns the panel
     * most recently reported by the swipe adapter.
     */
    public PanelWrapper SwipeBackPanel() {
        if (!SwipeItem)
            throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");
        if (!Shown)
            throw new IllegalStateException("Just call 'SwipeBackPanel' in 'onCreateViewHolder Sub' .");
        return BackPanel;
    }

    /**
     * The row must currently have a view holder, and its item view must be a SwipeMenuLayout, as
     * it is for the swipe adapter.
     */
    public void SwipeOpen(int Position) {
        if (!SwipeItem)
            throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");

        ((SwipeMenuLayout) getMyRecyclerView().findViewHolderForAdapterPosition(Position).itemView).smoothExpand();
    }

    /**
     * Animate chooses an animated close over an instant one; the row must have a view holder.
     */
    public void SwipeClose(int Position, boolean Animate) {
        if (!SwipeItem)
            throw new IllegalStateException("Call '" + EventName + ".Swipeable' before 'Show' method first.");

        SwipeMenuLayout sw = (SwipeMenuLayout) getMyRecyclerView().findViewHolderForAdapterPosition(Position).itemView;
        if (Animate)
            sw.smoothClose();
        else
            sw.quickClose();

    }

    /**
     * When false, only one child receives a multi-touch gesture.
     */
    public void setMotionEventSplitting(boolean ListenToAllChildren) {
        getMyRecyclerView().setMotionEventSplittingEnabled(ListenToAllChildren);
    }

    /**
     * Type 3 keeps its list in fastrecyclerView; the other types use recyclerView.
     */
    private RecyclerView getMyRecyclerView() {
        if (FASTSCROLLTYPE != 3)
            return recyclerView;
        else
            return fastrecyclerView;
    }

    /**
     * One JavaObject is reused, so every call rebinds and returns the same instance.
     */
    public JavaObject getRecyclerView() throws NoSuchFieldException, IllegalAccessException {
        JO.setObject(getMyRecyclerView());
        return JO;
    }

    /**
     * Each call attaches a new ItemTouchHelper; list must hold the rows' data in display order.
     */
    public void ItemTouchOnMove(final List list) {
        ItemList = list;
        MyItemTouchHelperCallback callback = new MyItemTouchHelperCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(getMyRecyclerView());
    }

    /**
     * For example, moving 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at 2 to
     * give [B, C, A].
     */
    @Override
    @BA.Hide
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Moves the entry, then tells the adapter about the move.
        ItemList.getObject().add(newPosition, ItemList.getObject().remove(oldPosition));
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * Called by the swipe adapter; SwipeBackPanel returns the panel given here.
     */
    @Override
    @BA.Hide
    public void setBackPanel(PanelWrapper Panel) {
        this.BackPanel = Panel;
    }

    /**
     * Uses the same order as Show; the result is null before Show.
     */
    private RecyclerView.Adapter getAdapter() {
        if (useCardView)
            return cardAdapter;
        else if (Ripple)
            return RippleAdapter;
        else if (SwipeItem)
            return SwipeItemAdapter;

        return Adapter;
    }

    /**
     * True for a vertical list.
     */
    @BA.Hide
    private boolean getOrientation() {
        return Vertical;
    }

    /**
     * isLayoutRTL always answers true, so a list lays out right to left whatever the view's
     * direction is.
     */
    @BA.Hide
    public class RTLLinerLayoutManager extends LinearLayoutManager {

        RTLLinerLayoutManager(Context context) {
            super(context);
        }

        RTLLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        protected boolean isLayoutRTL() {
            return true;
        }

        public RTLLinerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }
}
