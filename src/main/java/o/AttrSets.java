/*
 * Holds four fixed groups of Android attribute ids (id, title, text and content) and hands them
 * out through the AttrSetProvider getters; each group ends with the tooltip attribute.
 */
package o;

import kotlin.collections.ArraysKt;

public final class AttrSets implements AttrSetProvider {
    private final int[] contentAttrs;

    @Override
    public int[] getIdAttrs() {
        return this.idAttrs;
    }

    @Override
    public int[] getTitleAttrs() {
        return this.titleAttrs;
    }

    @Override
    public int[] getTextAttrs() {
        return this.textAttrs;
    }

    @Override
    public int[] getContentAttrs() {
        return this.contentAttrs;
    }

    private final int tooltipAttr = android.R.attr.tooltipText;
    private final int[] textAttrs = {android.R.attr.text, android.R.attr.hint, this.tooltipAttr};
    private final int[] titleAttrs = {android.R.attr.title, android.R.attr.subtitle, this.tooltipAttr};

    public AttrSets() {
        int[] withHint = ArraysKt.plus(new int[]{android.R.attr.hint}, AttrLists.baseAttrs());
        // Instance field initializers run before this body, including tooltipAttr and idAttrs
        // declared further down, so tooltipAttr is already set here; contentAttrs becomes hint,
        // then each base attribute, then tooltip.
        this.contentAttrs = ArraysKt.plus(withHint, this.tooltipAttr);
    }
    private final int[] idAttrs = {AppR.attr.customText, this.tooltipAttr};
}
