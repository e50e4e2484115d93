/*
 * Bundles an optional form, pager state and button identifier into one immutable value; getEmpty
 * hands out a single shared instance whose three parts are all null.
 */
package o;

public class LayoutData {
    /**
     * Every getter on this shared instance returns null, so code that receives getEmpty's result
     * must handle a missing form, pager and button.
     */
    private static LayoutData EMPTY = new LayoutData(null, null, null);

    private final FormInfo formInfo;
    private final PagerData pagerData;
    private final String buttonIdentifier;

    public LayoutData(FormInfo formInfo, PagerData pagerData, String buttonIdentifier) {
        this.formInfo = formInfo;
        this.pagerData = pagerData;
        this.buttonIdentifier = buttonIdentifier;
    }

    public static LayoutData getEmpty() {
        return EMPTY;
    }

    public FormInfo getFormInfo() {
        return formInfo;
    }

    public PagerData getPagerData() {
        return pagerData;
    }

    public String getButtonIdentifier() {
        return buttonIdentifier;
    }

    @Override
    public String toString() {
        // Nests the toString output of FormInfo and PagerData; a null part prints as the text
        // null.
        return "LayoutData{"
                + "formInfo="
                + formInfo
                + ", pagerData="
                + pagerData
                + ", buttonIdentifier='"
                + buttonIdentifier
                + '\''
                + '}';
    }
}
