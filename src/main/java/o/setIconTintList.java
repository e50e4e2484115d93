/*
 * Holds five collaborators fixed at construction and returns each one through its own getter. All
 * fields are final and there are no setters, so an instance never changes after the constructor
 * runs.
 */
package o;

public class setIconTintList {
    private final setActiveIndicatorMarginHorizontal activeIndicatorMarginHorizontal;

    private final setTrackCornerRadius trackCornerRadius;

    private final setBreadcrumbEventReceiver breadcrumbEventReceiver;

    private final setStartIconTintMode startIconTintMode;

    private final setStartIconVisible<AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch$1> startIconVisible;

    /**
     * The parameter order differs from the field declaration order: trackCornerRadius first, then
     * activeIndicatorMarginHorizontal, breadcrumbEventReceiver, startIconVisible and
     * startIconTintMode. Callers must follow this order, and whatever is passed, null included, is
     * stored as is.
     */
    public setIconTintList(final setTrackCornerRadius setTrackCornerRadius, final setActiveIndicatorMarginHorizontal setActiveIndicatorMarginHorizontal, final setBreadcrumbEventReceiver setBreadcrumbEventReceiver, final setStartIconVisible<AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch$1> setStartIconVisible, final setStartIconTintMode setStartIconTintMode) {
        this.trackCornerRadius = setTrackCornerRadius;
        this.activeIndicatorMarginHorizontal = setActiveIndicatorMarginHorizontal;
        this.breadcrumbEventReceiver = setBreadcrumbEventReceiver;
        this.startIconVisible = setStartIconVisible;
        this.startIconTintMode = setStartIconTintMode;
    }

    /**
     * Each getter returns the stored reference itself, not a copy, so callers share the same
     * object the constructor received.
     */
    public setActiveIndicatorMarginHorizontal getActiveIndicatorMarginHorizontal() {
        return this.activeIndicatorMarginHorizontal;
    }

    public setTrackCornerRadius getTrackCornerRadius() {
        return this.trackCornerRadius;
    }

    public setBreadcrumbEventReceiver getBreadcrumbEventReceiver() {
        return this.breadcrumbEventReceiver;
    }

    public setStartIconTintMode getStartIconTintMode() {
        return this.startIconTintMode;
    }

    public setStartIconVisible<AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch$1> getStartIconVisible() {
        return this.startIconVisible;
    }
}
