/*
 * Panel wrapper used by RecyclerAdapter view holders. It writes size and top straight into the
 * view's layout params without requesting a new layout pass.
 */
package layout.b4a.view;


import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("UnusedDeclaration")
class My_PanelWrapper extends PanelWrapper{

    @Override
    public void setHeight(@BA.Pixel int Height) {
        getObject().getLayoutParams().height = Height;
    }

    @Override
    public void setWidth(@BA.Pixel int Width) {
        getObject().getLayoutParams().width = Width;
    }





    /**
     * The cast holds for panels made by RecyclerAdapter, which gives each one
     * BALayout.LayoutParams.
     */
    public void setTop(@BA.Pixel int Top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = Top;
    }


}
