/*
 * Finds which view a touch event landed on and attaches that view, along with details of how it
 * was chosen, to the event. handle only acts on Touch triggers. It builds a walker from the
 * event's action: taps, long presses and zooms get a CoordinateVisitor, while swipes and scrolls
 * get a PointVisitor. It then hands the walker to the TargetResolver, and the walker writes
 * candidate views into the shared EventTracker. findTarget reads the tracker's last candidate and
 * clears it, so each search starts empty. When the chosen target is a WebView, the event's screen
 * and mask are refreshed, and in hybrid mode a masked WebView causes the event to be discarded.
 */
package o;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltefen.mobile.tasks.TaskException;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import o.TargetResolver.VisitResult;

/**
 * Finds the view targeted by a touch event and attaches it to the event.
 */

public class ClickTargetFinder extends EventHandler implements Configurable {

    public static final Logger logger = LoggerFactory.getLogger(ClickTargetFinder.class);
    public static final String NAME = "d0";


    /**
     * Walks the view tree from the event's root and calls back into the visitor for each view; the
     * visitor's VisitResult decides whether the walk goes on, skips children or stops.
     */
    public final TargetResolver<View> resolver;
    /**
     * Consulted first by CoordinateVisitor; a view it matches is recorded and ends the search.
     */
    public final ViewFilter viewFinder;
    /**
     * Shared by both visitor classes, which are inner classes and write into it; findTarget drains
     * it after each search.
     */
    public final EventTracker eventTracker;
    public final WebViewBridge webViewBridge;
    /**
     * When true, CoordinateVisitor also records ViewGroups that ViewConfig matches against the
     * configured Compose view class.
     */
    public final boolean hybridEnabled;
    public ScreenTracker lastScreen;
    public MaskingConfig maskRule;
    public ClassMatcher classMatcher;
    /**
     * Miss-touch tolerance in pixels, used by CoordinateVisitor.intersectsCircle; configure
     * overwrites the initial 100.
     */
    public int pixelRadius = 100;
    /**
     * When true, tapping an interactive group records a TextView found inside it instead of the
     * group itself.
     */
    public boolean searchTextualOnClick;

    public ClickTargetFinder(ComponentLookup lookup, WebViewBridge webViewBridge,
                             TargetResolver<View> resolver, ViewFilter viewFinder, boolean hybridEnabled) {
        // setup core elements
        eventTracker = new EventTracker();
        this.webViewBridge = webViewBridge;
        this.resolver = resolver;
        this.viewFinder = viewFinder;
        // Compares exact runtime classes, so a subclass of FrameLayout, LinearLayout or
        // RelativeLayout does not count as a plain layout in PointVisitor.
        classMatcher = new ClassMatcher() {
            @Override
            public boolean matches(View view, Class<? extends ViewGroup> vgClass) {
                return vgClass == view.getClass();
            }
        };
        this.hybridEnabled = hybridEnabled;
        // Both services are fetched once at construction by their numeric keys, so the lookup must
        // already hold them at that point.
        lastScreen = lookup.getService(28);
        maskRule = lookup.getService(7);

    }

    /**
     * Runs the walk synchronously and then consumes the tracker, which returns the last recorded
     * view and its details and resets the tracker. The pair's first element is null when the walk
     * recorded nothing.
     */
    public final Pair<View, Map<String, Object>> findTarget(View root, TargetResolver.Callback<View> callback) {
        resolver.resolve(root, callback);
        return eventTracker.consume();
    }

    @Override
    public Result handle(ClickEvent event, EventContract.Type triggerMethod) throws TaskException {
        // Only Touch triggers are searched; any other trigger is reported as processed without
        // touching the event.
        if (EventContract.Type.Touch != triggerMethod) {
            logger.log('d', "Event does not have view skipping");
            return Result.Processed;
        }
        View root = event.getView();
        TargetResolver.Callback<View> callback = createCallback(event, root);
        Pair<View, Map<String, Object>> pair = findTarget(root, callback);
        View targetView = pair.first;
        // A touch with no recorded target is treated as an error rather than silently passed on.
        if (null == targetView) {
            throw new TaskException(String.format("No view associated with last event %s", (Object) event));
        }
        if (logger.isLoggingEnabled()) {
            logger.log('i', "User clicked on  %s", targetView.getClass().getSimpleName());
        }
        event.setTargetView(targetView);
        event.setTargetAttributes(pair.second);
        // Only the coordinate walker tracks a single-child container, so only taps, long presses
        // and zooms get a tag; the tag may be null if no such container was met.
        if (callback instanceof CoordinateVisitor) {
            event.setTag(((CoordinateVisitor) callback).singleChildRef);
        }
        // A WebView target may belong to a screen that changed after the event was created, so the
        // screen and its mask are re-read from the active screen.
        if (targetView instanceof WebView) {
            ScreenTracker.ScreenNamesState activeScreen = lastScreen.getActiveScreen();
            if (!event.getScreen().equals(activeScreen)) {
                event.setScreen(activeScreen);
                event.setMask(maskRule.getMask(activeScreen));
            }
            // The masking check runs only in hybrid mode; a WebView that the recorder reports as
            // masked is dropped entirely.
            if (webViewBridge.isHybridMode() && event.getRecorder().maskView(targetView, null, false).isMasked()) {
                logger.log('d', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s", event, triggerMethod);
                return Result.Discard;
            }
            logger.log('d', "View is unmasked, handling it from native side as well as hybrid");
            event.putParam("HYBRID_WEB_VIEW_NATIVE_RECORD",
                    String.format("Recording hybrid webview as webview at screen %s is set as unmask",
                            event.getScreen()));
            // In hybrid mode the same parameter key is written a second time with a message that
            // includes the tracked WebView count.
            if (webViewBridge.isHybridMode()) {
                event.putParam("HYBRID_WEB_VIEW_NATIVE_RECORD",
                        String.format("Hybrid replay enabled but webview at screen %s isn't tracked. currently tracked webview count is %d",
                                event.getScreen(), webViewBridge.getTrackedWebViewCount()));
            }
        }

        return Result.Processed;
    }

    /**
     * Chooses the walker from the event's action. Point actions use only the primary pointer,
     * while Swipe and Scroll also read the secondary pointer as the end point. Any action not
     * listed leaves the callback null.
     */
    public final TargetResolver.Callback<View> createCallback(ClickEvent event, View root) {
        TargetResolver.Callback<View> callback = null;
        EventAction action = event.getAction();
        PointerInfo primaryPointer = event.getPrimaryPointer();
        final PointerInfo secondaryPointer = event.getSecondaryPointer();
        switch (action) {
            case LongPress:
            case ZoomIn:
            case ZoomOut:
            case Tap:
                callback = new CoordinateVisitor(primaryPointer.getX(), primaryPointer.getY(), root, pixelRadius, searchTextualOnClick);
                break;
            case Swipe:
            case Scroll:
                callback = new PointVisitor(primaryPointer.getX(), primaryPointer.getY(), secondaryPointer.getX(), secondaryPointer.getY());
                break;

        }
        return callback;
    }


    /**
     * Reads the radius and the textual-search flag from the reader, passing 100 and false as the
     * fallback values.
     */
    @Override
    public void configure(ConfigReader reader) {
        pixelRadius = reader.get("pixelRadiusSettingConfig", 100);
        searchTextualOnClick = reader.get("searchTextualValueOnClick", false);
    }

    @Override
    public String toString() {
        return NAME;
    }

    @Override
    public Collection<Integer> getRequiredKeys() {
        return ConfigReader.REQUIRED_KEYS;
    }


    /**
     * Decides whether a view counts as an instance of a given layout class; the default set up in
     * the constructor demands an exact class match.
     */
    public interface ClassMatcher {


        boolean matches(View v, Class<? extends ViewGroup> vgClass);
    }

    /**
     * Walker for swipes and scrolls, where (x, y) is the start point and (x2, y2) the end point.
     * It looks for a container that could have received the gesture. Each later record replaces
     * the earlier one, so the last qualifying view visited wins.
     */
    public class PointVisitor extends TargetResolver.ViewWalker {
        public final float x;
        public final float y;
        public final float x2;
        public final float y2;

        public PointVisitor(float x, float y, float x2, float y2) {
            this.x = x;
            this.y = y;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Override
        public VisitResult visit(View view) {
            VisitResult result = (view == null) ? VisitResult.Stop : VisitResult.Continue;
            if (result == VisitResult.Continue) {
                if (view.getVisibility() != View.VISIBLE) {
                    result = VisitResult.IgnoreChildren;
                } else {
                    // visible continue on and get the rect.
                    Rect rect = MatchConfig.Match.getBounds(view);
                    // Only the start point decides whether a view and its children are considered.
                    if (rect.contains((int) x, (int) y)) {

                        // A WebView under the start point ends the walk as the target.
                        if (view instanceof WebView) {
                            eventTracker.record("scrollableView", "viewWebView", view);
                            result = VisitResult.Stop;

                        } else if ((view instanceof ViewGroup)
                                && !classMatcher.matches(view, FrameLayout.class)
                                && !classMatcher.matches(view, LinearLayout.class)
                                && !classMatcher.matches(view, RelativeLayout.class)
                                || MatchConfig.Match.isScrollableView(view)) {
                            // view groups other than plain layouts, or scrollable views
                            eventTracker.record("scrollableView", "uniqueViewGroup", view);
                        } else if (eventTracker.isEmpty() && !(view instanceof ViewGroup) && rect.contains((int) x2, (int) y2)) {
                            // A leaf view is a fallback: it is used only if no container has been
                            // recorded so far and it contains both the start and end points.
                            eventTracker.record("scrollableView", "nonScrollableView", view);
                        }
                    } else {
                        // no point intersect for children
                        result = VisitResult.IgnoreChildren;
                    }

                }
            }
            return result;
        }
    }

    /**
     * Walker for taps, long presses and zooms. It descends through views that contain the touch
     * point and records the most specific useful one. It also remembers the first container it
     * meets that has one non-group child. bounds holds the root's rectangle, which isDominantRect
     * uses as the reference.
     */
    public class CoordinateVisitor extends TargetResolver.ViewWalker {

        /**
         * Set at most once per walk and held weakly; handle copies it into the event's tag.
         */
        public WeakReference<View> singleChildRef;
        public final float touchX;
        public final float touchY;
        public final Rect bounds;
        public final int touchRadius;
        public final boolean allowTextualSibling;

        /**
         * The root's bounds are captured here, so the walker must be built with the same root that
         * is then walked.
         */
        public CoordinateVisitor(float touchX, float touchY, View view, int touchRadius, boolean allowTextualSibling) {
            this.touchX = touchX;
            this.touchY = touchY;
            bounds = MatchConfig.Match.getBounds(view);
            this.touchRadius = touchRadius;
            this.allowTextualSibling = allowTextualSibling;
        }

        @Override
        public VisitResult visit(View view) {

            VisitResult result = (view == null) ? VisitResult.Stop : VisitResult.Continue;
            if (result == VisitResult.Continue) {
                boolean visible = isVisible(view);
                if (visible) {
                    Rect currentBounds = MatchConfig.Match.getBounds(view);
                    boolean contains = currentBounds.contains((int) touchX, (int) touchY);
                    // make sure to use visibility information
                    if (contains) {
                        // Only the first containing ViewGroup that
                        // MatchConfig.Match.hasSingleNonGroupChild accepts is remembered; deeper
                        // matches are ignored.
                        if (singleChildRef == null) {
                            if (view instanceof ViewGroup && MatchConfig.Match.hasSingleNonGroupChild((ViewGroup) view)) {
                                singleChildRef = new WeakReference<>(view);
                            }
                        }
                        // A match from the view filter takes precedence over every other rule,
                        // including WebView and interactive checks.
                        if (viewFinder.matches(view)) {
                            eventTracker.record("coordinateView", "viewTag", view);
                            result = VisitResult.Stop;
                        } else if (view instanceof ViewGroup) {
                            if (view instanceof WebView) {
                                eventTracker.record("coordinateView", "viewWebView", view);
                                result = VisitResult.Stop;
                            } else if (isInteractive(view)) {
                                // When textual search is on and a TextView is found inside the
                                // interactive group, that TextView is recorded instead of the
                                // group. The walk continues, so a deeper view may still replace
                                // it.
                                if (allowTextualSibling) {
                                    View textualChild = findTextualValue((ViewGroup) view);
                                    if (textualChild != null) {
                                        eventTracker.record("coordinateView", "setTextualSiblingView", textualChild);
                                        return VisitResult.Continue;
                                    }
                                }
                                eventTracker.record("coordinateView", "viewFunctional", view);
                                // Interactive groups otherwise continue the walk, so a deeper
                                // interactive view can overwrite them; checkable views are final.
                                if (view instanceof ViewMarkers.CheckableView) {
                                    // stop searching below this view
                                    result = VisitResult.Stop;
                                }
                            } else if (hybridEnabled && isConfiguredView(Constants.BaseUrlLoadRule.COMPOSE_VIEW_CLASS, (ViewGroup) view)) {
                                // The Compose host is recorded, and the walk continues into its
                                // children.
                                eventTracker.record("coordinateView", "jetpackComposeView", view);
                            } else {
                                ViewGroup viewGroup = (ViewGroup) view;
                                // For a plain, non-interactive container with exactly one leaf
                                // child, that child is recorded if it lies within the miss-touch
                                // radius, even when the touch falls just outside the child's own
                                // rectangle.
                                if (viewGroup.getChildCount() > 0 && hasSingleNonGroupChild(viewGroup)) {
                                    View childView = getIntersectingChild(viewGroup);
                                    logger.log('d', "current View: %s contain single none ViewGroup childView: %s attempting to fetch if intersects with the click coordinates", MatchConfig.Match.describe(view), MatchConfig.Match.describe(childView));
                                    if (childView != null) {
                                        // The current childView intersects with the click
                                        logger.log('d', "childView: %s intersects with the click on the parent, applying to targetView and continue the iteration.", MatchConfig.Match.describe(childView));
                                        eventTracker.record("coordinateView", "childViewIntersects", childView);
                                    }
                                }
                                result = VisitResult.Continue;
                            }
                        } else if (eventTracker.lastView == null || (!isDominantRect(bounds, currentBounds) && view instanceof TextView)) {
                            // record the last seen view
                            eventTracker.record("coordinateView", "tapViewSet", view);
                            // A leaf that covers more than half the root in both directions may
                            // hide smaller views beneath it, so the walk goes on. A smaller leaf
                            // is taken as final. For example, with root bounds of 1080x1920 the
                            // halves are 540 and 960, so a 600x1000 leaf continues the walk but a
                            // 600x900 leaf stops it.
                            if (isDominantRect(bounds, currentBounds)) {
                                result = VisitResult.Continue;
                            } else {
                                result = VisitResult.Stop;
                            }
                        } else {
                            result = VisitResult.Stop;
                        }
                    } else {
                        // our point is out.
                        result = VisitResult.IgnoreChildren;
                    }
                } else {
                    // non-visible views are skipped together with their children
                    result = VisitResult.IgnoreChildren;
                }
            }
            return result;
        }

        /**
         * True only for exactly one child that is not a ViewGroup; an empty group returns false.
         */
        public final boolean hasSingleNonGroupChild(ViewGroup view) {
            return view.getChildCount() == 1 && !(view.getChildAt(0) instanceof ViewGroup);
        }

        /**
         * Delegates to the shared ViewConfig instance, which checks the view against the
         * configured class name.
         */
        public final boolean isConfiguredView(String viewClass, View view) {
            return ViewConfig.getInstance().matches(viewClass, view);
        }

        public final boolean isInteractive(View view) {
            return MatchConfig.Match.isInteractive(view);
        }

        /**
         * Wraps findTextualChild only to log whether a TextView was found.
         */
        public final View findTextualValue(ViewGroup interactiveView) {
            View result = findTextualChild(interactiveView);
            if (result != null) {
                logger.log('s', "Textual value found: %s", MatchConfig.Match.describe(result));
            } else {
                logger.log('s', "Textual value NOT found in view: %s", MatchConfig.Match.describe(interactiveView));
            }
            return result;
        }

        /**
         * Clamps the touch point onto the view's rectangle to find the nearest point, then
         * compares the squared distance with the squared radius. For example, touch (50,50),
         * rectangle left 60, top 0, right 100, bottom 100, and radius 100 give a nearest point of
         * (60,50) and a squared distance of 100, which is within 10000, so the result is true.
         */
        public final boolean intersectsCircle(View rv) {
            // determine if our touch event is contained by
            // our current view accounting for miss-touch radius.
            Rect rect = MatchConfig.Match.getBounds(rv);
            // A touch inside the rectangle keeps its own coordinates, giving a distance of zero.
            float nearestX = touchX;
            if (touchX < rect.left) {
                nearestX = rect.left;
            } else if (touchX > rect.right) {
                nearestX = rect.right;
            }
            float nearestY = touchY;
            if (touchY < rect.top) {
                nearestY = rect.top;
            } else if (touchY > rect.bottom) {
                nearestY = rect.bottom;
            }
            float deltaX = nearestX - touchX;
            float deltaY = nearestY - touchY;
            return (deltaX * deltaX + deltaY * deltaY) <= (touchRadius * touchRadius);
        }

        /**
         * Depth-first search for the first effectively visible TextView, in child order. depth 0
         * is a direct child of the interactive group. A non-TextView is expanded only while depth
         * is at most 4, so TextViews up to depth 5 can be found. An invisible view cuts off its
         * whole subtree.
         */
        public final View findTextualSibling(View subroot, int depth) {
            // null if the view isn't effectively visible
            if (!MatchConfig.Match.isEffectivelyVisible(subroot)) {
                return null;
            }
            //we're here if subroot is visible
            if (subroot instanceof TextView) {
                // return the current view if it's text view
                logger.log('d', "Textual View found on depth: %s", depth);
                return subroot;
            } else {
                // At depth 5 a non-TextView stops the branch, while a TextView at that depth has
                // already been returned above.
                if (depth > 4) {
                    //if reached max depth limit stop searching siblings
                    logger.log('d', "Searching for sibling Textual View reached max depth limit: %s on View: %s", depth, subroot);
                    return null;
                }
                // we are not a textview but we are visible. search subhierarchy for Textual View to find the sibling recursively.
                logger.log('d', "No textual sibling on depth: %s", depth);
                // Children are searched one level deeper; the first non-null result ends the loop.
                depth++;
                if (subroot instanceof ViewGroup) {
                    ViewGroup interactiveChild = (ViewGroup) subroot;
                    int cc = interactiveChild.getChildCount();
                    for (int ci = 0; ci < cc; ci++) {
                        View childTextualSibling = findTextualSibling(interactiveChild.getChildAt(ci), depth);
                        if (childTextualSibling != null) {
                            return childTextualSibling;
                        }
                    }
                }
                logger.log('d', "Current View on depth: %s Not a ViewGroup returning NULL", depth);
                return null;
            }
        }


        /**
         * Tries each child of the group in order, starting each search at depth 0, and returns the
         * first TextView found or null.
         */
        public final View findTextualChild(ViewGroup interactiveChild) {
            View result = null;
            int cc = interactiveChild.getChildCount();
            for (int ci = 0; ci < cc; ci++) {
                View textualSibling = findTextualSibling(interactiveChild.getChildAt(ci), 0);
                if (textualSibling != null) {
                    result = textualSibling;
                    break;
                }
            }
            return result;
        }

        /**
         * Looks only at child 0, because the caller has already checked that the group has exactly
         * one child.
         */
        public final View getIntersectingChild(ViewGroup viewGroup) {
            View result = null;
            View child = viewGroup.getChildAt(0);
            if (isVisible(child) && intersectsCircle(child)) {
                result = child;
            }
            return result;
        }

        /**
         * Uses integer halves of the reference size, so an odd reference height of 7 gives 3, and
         * the rectangle must be strictly larger than both halves.
         */
        public final boolean isDominantRect(Rect ref, Rect rect) {
            // the view is more than half as tall and more than half as wide as the reference bounds
            return ((ref.bottom - ref.top) / 2) < (rect.bottom - rect.top)
                    && ((ref.right - ref.left) / 2) < (rect.right - rect.left);
        }

        /**
         * Checks only the view's own visibility flag, not its ancestors' flags.
         */
        public final boolean isVisible(View view) {
            return view.getVisibility() == View.VISIBLE;
        }
    }


    /**
     * Holds only the last recorded candidate; every record call overwrites the view and the
     * details. count counts records since the last consume, not tree depth, even though it is
     * stored under the "depth" key.
     */
    public static class EventTracker {

        public Map<String, Object> details;
        public View lastView;
        public int count = 0;


        /**
         * lastCall names the walker that recorded the view and message names the rule that
         * matched; both go into a fresh details map.
         */
        public void record(String lastCall, String message, View view) {

            lastView = view;
            count++;
            details = buildDetails(lastCall, message, count, view);
        }


        /**
         * PointVisitor and CoordinateVisitor read this, or lastView directly, to tell whether any
         * candidate has been recorded yet in this walk.
         */
        public boolean isEmpty() {
            return lastView == null;
        }

        /**
         * Returns the current state and resets it, so a second call without a new walk yields a
         * null view and null details.
         */
        public Pair<View, Map<String, Object>> consume() {

            View current = lastView;

            Map<String, Object> params = details;

            count = 0;
            lastView = null;
            details = null;

            return new Pair<>(current, params);
        }

        /**
         * Builds a new map each time, so maps already handed out by consume are not changed by
         * later records.
         */
        public final Map<String, Object> buildDetails(String lastCall, String message, int count, View view) {
            Map<String, Object> data = new HashMap<>();
            data.put("event", lastCall);
            data.put("viewSet", message);
            data.put("depth", count);
            data.put("viewClass", view.getClass().getSimpleName());
            return data;

        }
    }
}
