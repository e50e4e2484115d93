/*
 * Answers whether a list of ActionItem entries contains a tap item or a form-input item. Each scan
 * goes in order and stops at the first match. A null list is treated as empty, so it yields false.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActionChecks {
    public static final boolean hasTap(List<ActionItem> actions) {
        List<ActionItem> actionItems = actions == null ? CollectionsKt.<ActionItem>emptyList() : actions;
        for (ActionItem item : actionItems) {
            // Elements must be non-null, because getType is called on each one.
            if (item.getType() == ActionItem.Type.TAP) {
                return true;
            }
        }
        return false;
    }

    public static final boolean hasFormInput(List<ActionItem> actions) {
        List<ActionItem> actionItems = actions == null ? CollectionsKt.<ActionItem>emptyList() : actions;
        for (ActionItem item : actionItems) {
            if (item.getType() == ActionItem.Type.FORM_INPUT) {
                return true;
            }
        }
        return false;
    }
}
