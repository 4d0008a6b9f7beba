/*
 * Shows a vertical list in a RecyclerView for B4A, where each row is a title above a collapsible
 * description. Rows are added with AddItem, and style setters store values under fixed keys in a
 * shared Map. Show then builds a RecyclerExpandableAdapter from the item list, that Map and the
 * event prefix. After Show, AddItemAt, RemoveItemAt, ChangeItemAt and MoveItemTo edit the list and
 * then send the matching notify to the adapter. Expand, Collapse and the label getters reach into
 * a laid-out row by child index. ItemTouchOnMove attaches a drag helper whose callback arrives in
 * itemTouchOnMove and goes on through MoveItemTo.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.garletro.interfaces.CallbackItemTouch;
import com.garletro.interfaces.MyItemTouchHelperCallback;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.github.aakira.expandablelayout.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import layout.b4a.view.ItemModel;
import layout.b4a.view.RecyclerExpandableAdapter;

@BA.ShortName("Hitex_ExpandableView")
@BA.ActivityObject
@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class Hitex_ExpandableView extends ViewWrapper<RecyclerView> implements  Common.DesignerCustomView,CallbackItemTouch {
    private String EventName;
    /**
     * This is the item list handed to the adapter in Show. Each edit method changes it first and
     * then notifies the adapter about the same position.
     */
    private List<ItemModel> data;
    private JavaObject JO = new JavaObject();
    /**
     * Style values are stored here under keys such as "Typeface" and "Duration", and the whole Map
     * is passed to the adapter in Show.
     */
    private Map Map = new Map();
    @BA.Hide 
    public BA ba;
    /**
     * Stays null until Show runs. AddItemAt, RemoveItemAt, ChangeItemAt, MoveItemTo and
     * getItemCount all dereference it.
     */
    private RecyclerExpandableAdapter adapter;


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
        setObject(new RecyclerView(ba.context));
        // The divider decoration and the linear layout manager are set only once, when the view is
        // created.
        getObject().addItemDecoration(new DividerItemDecoration(ba.context));
        getObject().setLayoutManager(new LinearLayoutManager(ba.context));
        data = new ArrayList<ItemModel>();
        Map.Initialize();



    }

    public void Expand(int Position){
        // This works only for a row whose view holder is currently laid out. For any other row,
        // findViewHolderForAdapterPosition returns null and the chain throws NullPointerException.
        // The row is expected to be a RelativeLayout whose child 2 is the ExpandableLinearLayout.
        RelativeLayout RL = (RelativeLayout) getObject().findViewHolderForAdapterPosition(Position).itemView;
        ExpandableLinearLayout E = (ExpandableLinearLayout) RL.getChildAt(2);
        E.expand();
    }

    public boolean IsExpanded(int Position){
        // This uses the same lookup as Expand, so it needs a laid-out row and reads child 2 of it.
        RelativeLayout RL = (RelativeLayout) getObject().findViewHolderForAdapterPosition(Position).itemView;
        ExpandableLinearLayout E = (ExpandableLinearLayout) RL.getChildAt(2);
        return E.isExpanded();
    }

    public void Collapse(int Position){
        // This uses the same lookup as Expand and has the same laid-out-row requirement.
        RelativeLayout RL = (RelativeLayout) getObject().findViewHolderForAdapterPosition(Position).itemView;
        ExpandableLinearLayout E = (ExpandableLinearLayout) RL.getChildAt(2);
        E.collapse();
    }

    /**
     * The description TextView is child 0 of the expandable section. The wrapper points at the
     * live view, which RecyclerView may rebind to another item once the row scrolls away.
     */
    public LabelWrapper GetLabelDescription(int Position){
        LabelWrapper LW = new LabelWrapper();
        RelativeLayout RL = (RelativeLayout) getObject().findViewHolderForAdapterPosition(Position).itemView;
        ExpandableLinearLayout E = (ExpandableLinearLayout) RL.getChildAt(2);
        TextView TX = (TextView) E.getChildAt(0);
        LW.setObject(TX);
        return LW;
    }

    /**
     * The title TextView is child 1 of the row layout.
     */
    public LabelWrapper GetLabelTitle(int Position){
        LabelWrapper LW = new LabelWrapper();
        RelativeLayout RL = (RelativeLayout) getObject().findViewHolderForAdapterPosition(Position).itemView;
        TextView TX = (TextView) RL.getChildAt(1);
        LW.setObject(TX);
        return LW;
    }

    /**
     * Requires Show to have run, since adapter is null before it. A Position outside 0..size
     * appends the item at the end, and the insert is announced there.
     */
    public void AddItemAt(String Title,String Description,int TitleBackgroundColor,int DescriptionBackgroundColor,int Position) {
        ItemModel item = new ItemModel(Title,Description,TitleBackgroundColor, DescriptionBackgroundColor);
        // With 3 items, Position 3 passes this test and appends through add(index). Position 7 or
        // -1 takes the else branch, and Position becomes 3 before the notify.
        if (Position >= 0 && Position <= data.size()) {
            data.add(Position, item);
        } else {
            data.add(item);
            Position = data.size() - 1;
        }
        adapter.notifyItemInserted(Position);
    }

    public void RemoveItemAt(int Position) {
        // An out-of-range index makes List.remove throw before the adapter is notified.
        data.remove(Position);
        adapter.notifyItemRemoved(Position);
    }

    public void ChangeItemAt(String Title,String Description,int TitleBackgroundColor,int DescriptionBackgroundColor,int Position){
        ItemModel I = new ItemModel(Title, Description, TitleBackgroundColor, DescriptionBackgroundColor);
        // The item is replaced, not inserted; an index outside 0..size-1 throws before the notify.
        data.set(Position,I);
        adapter.notifyItemChanged(Position);
    }

    /**
     * Moves the entry in data from one index to the other, so both indices must be in range.
     */
    public void MoveItemTo(int fromPos , int toPos){
        // remove runs first and shifts the later entries down. For example, moving [A,B,C] from 0
        // to 2 removes A to leave [B,C], then adds it at 2 to give [B,C,A], which matches
        // notifyItemMoved(0,2).
        data.add(toPos,data.remove(fromPos));
        adapter.notifyItemMoved(fromPos,toPos);
    }

  /**
   * No notify is sent, so this suits filling the list before Show. After Show the adapter is not
   * told about the new item.
   */
  public void AddItem(String Title,String Description,int TitleBackgroundColor,int DescriptionBackgroundColor) {
        data.add(new ItemModel(Title,Description,TitleBackgroundColor, DescriptionBackgroundColor));
    }
    public void setTypeface(TypefaceWrapper Font){
        // The Map stores the underlying Typeface object rather than the B4A wrapper.
        Map.Put("Typeface",Font.getObject());
    }
    public void setTitleGravity(int Gravity){
        Map.Put("TitleGravity",Gravity);
    }
    public void setDescriptionGravity(int Gravity){
        Map.Put("DescriptionGravity",Gravity);
    }
    public void setTitleHeight(int Height){
        Map.Put("TitleHeight",Height);
    }

    public void setInterPolator(int InterPolatorType){
        // The Map stores the interpolator built from the type code, not the int itself.
        Map.Put("InterPolator",Utils.createInterpolator(InterPolatorType));
    }

    public void setTitleTextColor(int TitleTextColor){
        Map.Put("TitleTextColor",TitleTextColor);
    }

    public void setDescriptionTextColor(int DescriptionTextColor){
        Map.Put("DescriptionTextColor",DescriptionTextColor);
    }

    public void setDuration(int Duration){
        Map.Put("Duration",Duration);
    }

    public void setTitleTextSize(float TitleTextSize){
        Map.Put("TitleTextSize",TitleTextSize);
    }

    public void setDescriptionTextSize(float DescriptionTextSize){
        Map.Put("DescriptionTextSize",DescriptionTextSize);
    }

    /**
     * Each call creates and attaches a new ItemTouchHelper. Its callback is given this object, so
     * drag moves come back through itemTouchOnMove.
     */
    public void ItemTouchOnMove(){

        ItemTouchHelper ith = new ItemTouchHelper(new MyItemTouchHelperCallback(this));

        ith.attachToRecyclerView(getObject());
    }


    @Override
    @BA.Hide
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // A drag is routed through MoveItemTo, so the list and the adapter's notification cover
        // the same pair of positions.
        MoveItemTo(oldPosition, newPosition);

    }

    public JavaObject getRecyclerView(){
        // Every call reuses the single JO field, so callers all get the same wrapper around the
        // RecyclerView.
        JO.setObject(getObject());
        return JO;
    }

    /**
     * Each call builds a fresh adapter from the current data and Map and replaces the one attached
     * to the view.
     */
    public void Show() {
        adapter = new RecyclerExpandableAdapter(ba,  EventName, this ,data, Map);
        getObject().setAdapter(adapter);
    }

    @BA.RaisesSynchronousEvents
    public int getItemCount(){
        // The count comes from the adapter, so this needs Show to have run.
        return adapter.getItemCount();
    }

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
