package layout.b4a.view;

public class ItemModel {

    /**
     * The section argument is stored as Description. All four fields are final once the model is
     * built.
     */
    public ItemModel(String title, String section, int colorTitle, int colorDescription) {
        this.Title = title;
        this.Description = section;
        TitleBackgroundColor = colorTitle;
        DescriptionBackgroundColor = colorDescription;
    }

    public final String Title;
    public final String Description;
    public final int TitleBackgroundColor;
    public final int DescriptionBackgroundColor;
}
