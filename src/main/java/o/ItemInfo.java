/*
 * Extends BaseStyle with a title, a subtitle and an icon resource id, exposed only through
 * getters.
 */
package o;

public class ItemInfo extends BaseStyle {
    private String title;
    private String subtitle;
    private int iconResId;

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getIconResId() {
        return this.iconResId;
    }

}
