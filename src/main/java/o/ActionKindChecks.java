/*
 * Two null-tolerant scans over ActionKind lists: one reports pager navigation (next or previous),
 * the other form validation or submission. Each returns at the first matching element and gives
 * false for a null or empty list.
 */
package o;

import java.util.List;

public final class ActionKindChecks {
    public static final boolean hasPagerNavigation(List<? extends ActionKind> actions) {
        if (actions != null) {
            for (ActionKind kind : actions) {
                // Identity comparison lets a null element simply fail to match instead of
                // throwing.
                if (kind == ActionKind.PAGER_NEXT || kind == ActionKind.PAGER_PREVIOUS) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasFormActions(List<? extends ActionKind> actions) {
        if (actions != null) {
            for (ActionKind kind : actions) {
                if (kind == ActionKind.FORM_VALIDATION || kind == ActionKind.FORM_SUBMISSION) {
                    return true;
                }
            }
        }
        return false;
    }
}
