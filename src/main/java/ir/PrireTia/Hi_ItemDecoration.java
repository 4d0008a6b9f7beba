/*
 * Adds divider decorations from the flexible-divider library to a given RecyclerView. The flag
 * fixed in the constructor picks the builder for every call: true gives
 * HorizontalDividerItemDecoration and false gives VerticalDividerItemDecoration. The three Add
 * methods differ only in how the divider is drawn: a plain color, a color with start and end
 * margins, or a drawable.
 */
package ir.PrireTia;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

@TargetApi(7)
public class Hi_ItemDecoration {

    private boolean Vertical;
    private Context Context;
    private RecyclerView.ItemDecoration Add1ItemDecoration;
    private RecyclerView recyclerView;

    public Hi_ItemDecoration(Context _Context, RecyclerView rv, boolean _Vertical) {
        Context = _Context;
        recyclerView = rv;
        Vertical = _Vertical;
    }

    /**
     * Each call appends a new decoration rather than replacing one, so calling Add1 twice, or Add1
     * then Add3, draws both dividers on the list.
     */
    public void Add1(int Color, int Size) {
        if (Vertical) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(Context)
                    .color(Color)
                    .size(Size)
                    .build());
        } else {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(Context)
                    .color(Color)
                    .size(Size)
                    .build());
        }
    }

    /**
     * StartMargin and EndMargin go straight to the builder's margin call. Size and the margins are
     * used as given, with no unit conversion here.
     */
    public void Add2(int Color, int Size, int StartMargin, int EndMargin) {
        if (Vertical) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(Context)
                    .color(Color)
                    .size(Size)
                    .margin(StartMargin, EndMargin)
                    .build());
        } else {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(Context)
                    .color(Color)
                    .size(Size)
                    .margin(StartMargin, EndMargin)
                    .build());
        }
    }

    public void Add3(Drawable drawable, int Size) {
        if (Vertical) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(Context)
                    .drawable(drawable)
                    .size(Size)
                    .build());
        } else {
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(Context)
                    .drawable(drawable)
                    .size(Size)
                    .build());
        }
    }
}
