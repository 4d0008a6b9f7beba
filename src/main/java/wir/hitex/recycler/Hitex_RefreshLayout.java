/*
 * Exposes to B4A the SwipyRefreshLayout that a Hitex_LayoutView already holds, instead of creating
 * a view of its own. Initialize takes that layout from LV.getRefParent and throws if there is
 * none. It installs the refresh listener only when an "_onrefresh" sub exists. Directions are
 * exchanged as ints, 0 for top, 1 for bottom and 2 for both, mapped to and from
 * SwipyRefreshLayoutDirection.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.os.Build;

import anywheresoftware.b4a.BA;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@BA.ShortName("Hitex_RefreshLayout")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@BA.ActivityObject
public class Hitex_RefreshLayout{
    private SwipyRefreshLayout refreshLayout;
    @BA.Hide
    private BA ba;
    private Hitex_LayoutView LV;
    private String EventName;

    public int DIRECTION_TOP  = 0;
    public int DIRECTION_BOTTOM  = 1;
    public int DIRECTION_BOTH = 2;

    public void Initialize(final BA ba , Hitex_LayoutView LV , String Event){
        this.ba = ba;
        EventName = Event.toLowerCase(BA.cul);
        this.LV = LV;

        // Every other method uses refreshLayout, so an Initialize that throws here leaves this
        // object unusable.
        if (LV.getRefParent() == null)
        {
            throw new IllegalStateException("You must add RefreshLayout in Initializer like this : \n LV.Initializer(\"LV\").ListView.RefreshLayout.Build");

        }

        refreshLayout = LV.getRefParent();

        if (ba.subExists(EventName + "_onrefresh")) {
            setRefreshListener();
        }

    }


    public void setDirection(int Direction){
        // Values other than 0, 1 and 2 leave the current direction unchanged.
        switch (Direction){
            case 0 :
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            break;
            case 1 :
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
            break;
            case 2 :
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
            break;

        }
    }

    public int getDirection(){
        switch (refreshLayout.getDirection()){
            case TOP:
                return 0;

            case BOTTOM:
                return 1;

            case BOTH:
                return 2;

        }
        // -1 is returned only if the layout's direction matches none of the three cases.
        return -1;
    }

    public void setRefreshing(boolean Value){
        refreshLayout.setRefreshing(Value);
    }

    public void setSchemeColors(int... SchemeColors){
        // The varargs arrive as an int array and are passed on unchanged.
        refreshLayout.setColorSchemeColors(SchemeColors);
    }

    public boolean getRefreshing(){
        return refreshLayout.isRefreshing();
    }

    public void setDistanceToTriggerSync(int Distance){
        refreshLayout.setDistanceToTriggerSync(Distance);
    }


    private void setRefreshListener(){
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The number sent comes from the layout's configured direction, not from the
                // direction argument. So with BOTH configured, the event receives 2 whichever edge
                // was pulled.
                int i = -1;
               switch (refreshLayout.getDirection()){
                    case TOP:
                       i = 0;
                       break;

                    case BOTTOM:
                       i = 1;
                       break;

                    case BOTH:
                       i = 2;
                       break;
                }
                // The event's sender is LV's view, and its single argument is the direction code
                // worked out above.
                ba.raiseEvent2 ( LV.getObject(), true, EventName + "_onrefresh", false, new Object[]{i});
            }
        });
    }
}
