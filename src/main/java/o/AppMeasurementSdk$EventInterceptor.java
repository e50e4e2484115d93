/*
 * Binds a large view tree into typed references: bind fetches twenty-seven children by resource id
 * in a fixed order, casts each to its widget type, builds a nested onStartJob binding from one of
 * them, and passes everything with the root view into an immutable holder. The root is cast to
 * setMaxLines and stored twice, as the private lines and the public maxLines, and is what getLines
 * and IPackageStatsObserver$Stub return. The first child that comes back null stops the lookups
 * and is named in a NullPointerException. sCounter and sIndex are static, so every instance and
 * every bind call read and write the same pair.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class AppMeasurementSdk$EventInterceptor implements endAnimations {
    /**
     * Root view of the bound tree; the same object is also held in the public maxLines field.
     */
    private final setMaxLines lines;
    public final TextView title;
    public final TextView summary;
    public final setTabSelected selected;
    public final setLogoScaleType type1;
    public final TextView subtitle;
    public final setIconifiedByDefault icon1;
    public final setIconifiedByDefault icon2;
    public final setIconifiedByDefault item3;
    public final setIconifiedByDefault icon4;
    public final setIconifiedByDefault item5;
    public final TextView caption;
    /**
     * A nested binding built by onStartJob.bind from the child at
     * ResourceIdsTable.setAutoSizeTextTypeUniformWithConfiguration, not a view found directly.
     */
    public final onStartJob job;
    public final ProcessUtils utils;
    public final setStatusBarForeground foreground;
    public final ProcessUtils utils1;
    public final setStatusBarForeground foreground1;
    public final ProcessUtils utils2;
    public final setStatusBarForeground foreground2;
    public final ProcessUtils utils3;
    public final setStatusBarForeground foreground3;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layout;
    /**
     * Same object as lines: bind passes the root for both constructor arguments.
     */
    public final setMaxLines maxLines;
    public final setLogoScaleType type;
    public final setTabSelected selected1;
    public final TextView label2;
    public final TextView label;
    public final Button button;
    /**
     * Kept as a plain View with no cast, so any widget type at that id is accepted.
     */
    public final View footer;

    // Call counters; some branches fault on purpose depending on their parity.
    private static int sCounter = 1;
    private static int sIndex = 0;


    /**
     * Private; only bind creates instances, after every view argument has been null-checked.
     * Parameter order differs from field order (label comes before label2 here), so a new argument
     * must go in the same position in both this signature and the call in bind.
     */
    private AppMeasurementSdk$EventInterceptor(setMaxLines lines, TextView title, TextView summary, setTabSelected selected, setLogoScaleType type1, TextView subtitle, setIconifiedByDefault icon1, setIconifiedByDefault icon2, setIconifiedByDefault item3, setIconifiedByDefault icon4, setIconifiedByDefault item5, TextView caption, onStartJob job, ProcessUtils utils, setStatusBarForeground foreground, ProcessUtils utils1, setStatusBarForeground foreground1, ProcessUtils utils2, setStatusBarForeground foreground2, ProcessUtils utils3, setStatusBarForeground foreground3, androidx.coordinatorlayout.widget.CoordinatorLayout layout, setMaxLines maxLines, setLogoScaleType type, setTabSelected selected1, TextView label, TextView label2, Button button, View footer) {
        super();
        this.lines = lines;
        this.title = title;
        this.summary = summary;
        this.selected = selected;
        this.type1 = type1;
        this.subtitle = subtitle;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.item3 = item3;
        this.icon4 = icon4;
        this.item5 = item5;
        this.caption = caption;
        this.job = job;
        this.utils = utils;
        this.foreground = foreground;
        this.utils1 = utils1;
        this.foreground1 = foreground1;
        this.utils2 = utils2;
        this.foreground2 = foreground2;
        this.utils3 = utils3;
        this.foreground3 = foreground3;
        this.layout = layout;
        this.maxLines = maxLines;
        this.type = type;
        this.selected1 = selected1;
        this.label = label;
        this.label2 = label2;
        this.button = button;
        this.footer = footer;
    }

    /**
     * Returns the root view captured by bind; the counter writes around the read do not change the
     * returned object.
     */
    public setMaxLines getLines() {
        sIndex = (sCounter + 27) % 128;
        setMaxLines lines = this.lines;
        sCounter = (sIndex + 9) % 128;
        return lines;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        sCounter = (sIndex + 73) % 128;
        setMaxLines lines = this.getLines();
        sIndex = (sCounter + 31) % 128;
        return lines;
    }

    /**
     * Throws ClassCastException instead of the NullPointerException below if a found child is not
     * of the type it is cast to.
     */
    public static AppMeasurementSdk$EventInterceptor bind(View view) {
        // id always holds the id of the lookup in progress, which is what the throw below reports
        // when a break leaves the block.
        int id = ResourceIdTable.ResourceIdsTable.describeContents;
        missing:
        {
            TextView title = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (title == null) {
                break missing;
            }
            // The same lookup, cast and null check repeat for each id below; the order decides
            // only which missing id is reported, since the first null ends the search.
            id = ResourceIdTable.ResourceIdsTable.MediaSessionCompat$QueueItem$1;
            TextView summary = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (summary == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.onActivityResult;
            setTabSelected selected = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (selected == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.initDelegate;
            setLogoScaleType type1 = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (type1 == null) {
                break missing;
            }
            sCounter = (sIndex + 79) % 128;
            id = ResourceIdTable.ResourceIdsTable.onDestroy;
            TextView subtitle = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (subtitle == null) {
                break missing;
            }
            sIndex = (sCounter + 21) % 128;
            id = ResourceIdTable.ResourceIdsTable.setHideOnContentScrollEnabled;
            setIconifiedByDefault icon1 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (icon1 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setActionBarHideOffset;
            setIconifiedByDefault icon2 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (icon2 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setHasNonEmbeddedTabs;
            setIconifiedByDefault item3 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (item3 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setWindowTitle;
            setIconifiedByDefault icon4 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (icon4 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setExpandedActionViewsExclusive;
            setIconifiedByDefault item5 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (item5 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setPopupTheme;
            TextView caption = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (caption == null) {
                break missing;
            }
            sCounter = (sIndex + 13) % 128;
            id = ResourceIdTable.ResourceIdsTable.setAutoSizeTextTypeUniformWithConfiguration;
            // Fetched as an untyped View because it is handed to onStartJob.bind, which builds its
            // own binding from it.
            View jobView = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sCounter % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (jobView == null) {
                break missing;
            }
            // Runs only after the null check, so onStartJob.bind never receives null here; any
            // exception it throws propagates out of this bind unchanged, bypassing the message
            // built below.
            onStartJob job = onStartJob.bind(jobView);
            id = ResourceIdTable.ResourceIdsTable.setImageBitmap;
            ProcessUtils utils = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (utils == null) {
                break missing;
            }
            sIndex = (sCounter + 3) % 128;
            id = ResourceIdTable.ResourceIdsTable.setTextClassifier;
            setStatusBarForeground foreground = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (foreground == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setImageURI;
            ProcessUtils utils1 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (utils1 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setSupportImageTintList;
            setStatusBarForeground foreground1 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foreground1 == null) {
                break missing;
            }
            sIndex = (sCounter + 27) % 128;
            id = ResourceIdTable.ResourceIdsTable.setImageResource;
            ProcessUtils utils2 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (utils2 == null) {
                break missing;
            }
            sIndex = (sCounter + 115) % 128;
            id = ResourceIdTable.ResourceIdsTable.setDropDownWidth;
            setStatusBarForeground foreground2 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foreground2 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setDropDownHorizontalOffset;
            ProcessUtils utils3 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (utils3 == null) {
                break missing;
            }
            sIndex = (sCounter + 79) % 128;
            id = ResourceIdTable.ResourceIdsTable.setPopupBackgroundDrawable;
            setStatusBarForeground foreground3 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foreground3 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setWeightSum;
            // This CoordinatorLayout is a child found by id, distinct from the root view.
            androidx.coordinatorlayout.widget.CoordinatorLayout layout = (androidx.coordinatorlayout.widget.CoordinatorLayout) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (layout == null) {
                break missing;
            }
            sIndex = (sCounter + 9) % 128;
            // The root is cast only now, after twenty-one children were found, so a root of the
            // wrong type surfaces as ClassCastException only once those lookups have succeeded.
            setMaxLines lines = (setMaxLines) view;
            id = ResourceIdTable.ResourceIdsTable.setOnCloseListener;
            setLogoScaleType type = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (type == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setCollapsible;
            setTabSelected selected1 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (selected1 == null) {
                break missing;
            }
            sCounter = (sIndex + 105) % 128;
            id = ResourceIdTable.ResourceIdsTable.setConstraintSet;
            TextView label = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (label == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setOnHierarchyChangeListener;
            TextView label2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (label2 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.TaskStackBuilder;
            Button button = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.OperationCanceledException;
            // Last required child; like jobView it is not cast.
            View footer = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (footer == null) {
                break missing;
            }
            // lines is passed twice, filling both the lines and maxLines fields with the root
            // view.
            return new AppMeasurementSdk$EventInterceptor(lines, title, summary, selected, type1, subtitle, icon1, icon2, item3, icon4, item5, caption, job, utils, foreground, utils1, foreground1, utils2, foreground2, utils3, foreground3, layout, lines, type, selected1, label, label2, button, footer);
        }

        // For example, if footer is absent, id still equals
        // ResourceIdsTable.OperationCanceledException and the message shows that resource's name;
        // getResourceName throws Resources.NotFoundException itself if the id has no name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
