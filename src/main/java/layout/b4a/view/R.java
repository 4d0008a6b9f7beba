package layout.b4a.view;

import anywheresoftware.b4a.BA;

public class R {
    public static final class layout{
         public static int refreshlayout_and_recycler = BA.applicationContext.getResources().getIdentifier("refreshlayout_and_recycler", "layout", BA.packageName);
         public static int recyclerandfastscroll1 = BA.applicationContext.getResources().getIdentifier("recyclerandfastscroll1", "layout", BA.packageName);
         public static int recyclerandfastscroll2 = BA.applicationContext.getResources().getIdentifier("recyclerandfastscroll2", "layout", BA.packageName);
         public static int recycler_view_fast_scroller = BA.applicationContext.getResources().getIdentifier("recycler_view_fast_scroller", "layout", BA.packageName);
         public static int refreshlayout_and_recycler2 = BA.applicationContext.getResources().getIdentifier("refreshlayout_and_recycler2", "layout", BA.packageName);
         public static int recyclerandfastscroll_newfast1 = BA.applicationContext.getResources().getIdentifier("recyclerandfastscroll_newfast1", "layout", BA.packageName);
         public static int refreshlayout_and_recycler_newfast1 = BA.applicationContext.getResources().getIdentifier("refreshlayout_and_recycler_newfast1", "layout", BA.packageName);
         public static int recycler_view_list_row = BA.applicationContext.getResources().getIdentifier("recycler_view_list_row", "layout", BA.packageName);
    }


     public static final class styleable {
         public static int SwipyRefreshLayout = BA.applicationContext.getResources().getIdentifier("SwipyRefreshLayout", "styleable", BA.packageName);
         public static int SwipyRefreshLayout_srl_direction = BA.applicationContext.getResources().getIdentifier("SwipyRefreshLayout_srl_direction", "styleable", BA.packageName);
     }
     public static final class id{
         public static int recyclerview = BA.applicationContext.getResources().getIdentifier("recyclerview", "id", BA.packageName);
         public static int fastscroll = BA.applicationContext.getResources().getIdentifier("fastscroll", "id", BA.packageName);
         public static int fastscroller = BA.applicationContext.getResources().getIdentifier("fastscroller", "id", BA.packageName);
         public static int refresh = BA.applicationContext.getResources().getIdentifier("refresh", "id", BA.packageName);
         public static int recyclerHeader = BA.applicationContext.getResources().getIdentifier("recyclerHeader", "id", BA.packageName);
         public static int fastscroller_bubble = BA.applicationContext.getResources().getIdentifier("fastscroller_bubble", "id", BA.packageName);
         public static int fastscroller_handle = BA.applicationContext.getResources().getIdentifier("fastscroller_handle", "id", BA.packageName);
         public static int textView = BA.applicationContext.getResources().getIdentifier("textView", "id", BA.packageName);
         public static int textView2 = BA.applicationContext.getResources().getIdentifier("textView2", "id", BA.packageName);
         public static int button = BA.applicationContext.getResources().getIdentifier("button", "id", BA.packageName);
         public static int expandableLayout = BA.applicationContext.getResources().getIdentifier("expandableLayout", "id", BA.packageName);
     }

}
