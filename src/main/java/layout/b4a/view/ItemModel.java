/*
 * Immutable holder of a title and a description, with a background color for each, filled once
 * through the constructor.
 */
package layout.b4a.view;

public class ItemModel {

    /**
     * All four fields are final once the model is built.
     */
    public ItemModel(String title, String description, int colorTitle, int colorDescription) {
        this.Title = title;
        this.Description = description;
        TitleBackgroundColor = colorTitle;
        DescriptionBackgroundColor = colorDescription;
    }

    public final String Title;
    public final String Description;
    public final int TitleBackgroundColor;
    public final int DescriptionBackgroundColor;
}
