/*
 * Decides, for each event, whether to record on-screen text and whether to gather views for
 * masking, then walks the event's view tree once to do both and stores the results in the
 * ScreenContext. process gates on feature flags and, for text, on the configured capture level
 * through meetsLevel. It then refreshes per-screen masks, may mask elements, and runs a
 * CaptureCallback bounded by the display size and the length limits. configure sets the level, the
 * limits and the AnchorState; before it runs they hold 2, 1000, 10000 and null.
 */
package o;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentCaptureProcessor extends BaseProcessor implements CaptureConfig {

    /**
     * Minimum capture level each event kind needs. A kind absent here, with no mapped gesture,
     * needs level 5.
     */
    public static final Map<EventKind, Integer> kindLevels = new HashMap<>(4);
    /**
     * Levels for gesture actions, which meetsLevel checks before the event kind.
     */
    public static final Map<EventAction, Integer> gestureWeights = new HashMap<>(4);

    static {
        kindLevels.put(EventKind.Activity, 1);
        kindLevels.put(EventKind.Dialog, 1);
        kindLevels.put(EventKind.Key, 3);
        kindLevels.put(EventKind.Fragment, 2); // Segments level
        kindLevels.put(EventKind.StartScreenName, 1);

        // Taps and long presses need the gestures level, swipes and scrolls the motion gestures level
        gestureWeights.put(EventAction.Tap, 3);
        gestureWeights.put(EventAction.LongPress, 3);
        gestureWeights.put(EventAction.Swipe, 4);
        gestureWeights.put(EventAction.Scroll, 4);
    }

    // Defaults to the segments level
    public Integer captureLevel = 2;

    /**
     * Longest single text accepted, and the cap on total characters gathered in one walk;
     * configure overwrites both.
     */
    public int maxElementLength = 1000;
    public int maxViewLength = 10 *  1000;

    public final FeatureFlags features;
    public final ScreenConfig screenConfig;
    public final MaskingConfig masking;
    public final ViewWalker<View> walker;
    public final ActivityState activityState;
    public final ViewTreeMasker captureConfig;
    /**
     * Handed to every CaptureCallback; it stays null until configure runs.
     */
    public AnchorState state;

    public ContentCaptureProcessor(ViewTreeMasker captureConfig,
                                   ViewWalker<View> walker,
                                   ServiceProvider serviceProvider) {
        this.walker = walker;
        // Services are fetched by numeric id and cast, so an id that yields another type fails
        // here with ClassCastException.
        this.features = (FeatureFlags) serviceProvider.getService(12);
        this.screenConfig = (ScreenConfig) serviceProvider.getService(28);
        this.masking = (MaskingConfig) serviceProvider.getService(7);
        this.activityState = (ActivityState) serviceProvider.getService(2);
        this.captureConfig = captureConfig;
    }

    /**
     * Collects data during one view walk: distinct texts in first-seen order, and on-screen views
     * of capturable widget types. A new callback is built for each process call, so its length
     * count starts at zero every time.
     */
    public static class CaptureCallback extends ViewWalker.ViewWalkerCallback {
        public final Rect bounds;
        public final boolean captureText;
        public final boolean captureViews;
        public final ViewWalker.Options walkOptions;
        public final ScreenContext context;
        public final AnchorState state;
        public final int maxElementLength;
        public final int maxTotalLength;
        public final Set<CapturedText> capturedTexts = new LinkedHashSet<>();
        public final List<CapturedView> capturedViewList = new ArrayList<>();
        /**
         * Sum of the lengths of texts added to capturedTexts; canCaptureText keeps it from going
         * above maxTotalLength.
         */
        public int currentLength = 0;

        public CaptureCallback(Rect bounds, boolean captureText, boolean captureViews, ScreenContext context,
                    AnchorState state, int maxElementLength, int maxTotalLength) {
            this.bounds = bounds;
            this.context = context;
            this.state = state;
            this.maxElementLength = maxElementLength;
            this.maxTotalLength = maxTotalLength;
            ViewWalker.Options.Builder builder = ViewWalker.Options.Builder.builder();
            // Stop-walk is enabled only when views are gathered; a text-only walk uses the default
            // builder options.
            if (captureViews) builder.enableStopWalk();
            this.walkOptions = builder.create();
            this.captureText = captureText;
            this.captureViews = captureViews;
        }

        public static Collection textsOf(CaptureCallback callback) {
            return callback.getTexts();
        }

        public final Collection<CapturedText> getTexts() {
            return capturedTexts;
        }

        /**
         * Order matters here. A capturable on-screen view is recorded before the hidden, disabled
         * and ignored checks, so it still reaches the mask list even when those checks prune its
         * children. Text is read only from views that pass every check, and a null or non-visible
         * view prunes its whole subtree.
         */
        public ViewWalker.WalkResult visit(String uid, String parentUid, View view) {
            if (view == null || view.getVisibility() != View.VISIBLE)
                return ViewWalker.WalkResult.IgnoreChildren;
            boolean isOnScreen = MatchConfig.Match.isOnScreen(view, bounds);
            if (captureViews && isCapturableView(view) && isOnScreen) {
                capturedViewList.add(new CapturedView(view, uid, parentUid));
            }
            ViewStatus status = context.getStatus().inspect(view, uid, true);
            if (!isOnScreen || status.isHidden() || status.isDisabled()) {
                return ViewWalker.WalkResult.IgnoreChildren;
            }
            // Check if view should be ignored
            if (MatchConfig.Match.isIgnored(view, context.getViews())) {
                return ViewWalker.WalkResult.IgnoreChildren;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (captureText) {
                    if (!TextUtils.isEmpty(text) && canCaptureText(text)) {
                        String value = text.toString();
                        // Length grows only when the set reports a new element, so a text the set
                        // rejects as already present adds nothing.
                        if (capturedTexts.add(new CapturedText(value))) {
                            currentLength += text.length();
                        }
                    }
                    // canCaptureText never lets the total exceed the cap, so Stop fires only when
                    // the total lands exactly on it. With a cap of 10000 and 9990 used, a
                    // 20-character text is skipped and the walk continues; a 10-character text
                    // brings the total to 10000 and stops the walk.
                    if (currentLength >= maxTotalLength) {
                        return ViewWalker.WalkResult.Stop;
                    }
                }
            }
            return ViewWalker.WalkResult.Continue;
        }

        public final boolean isCapturableView(View view) {
            return view instanceof TextView || view instanceof ImageView
                    || view instanceof WebView || view instanceof AbsSeekBar;
        }

        @Override
        public ViewWalker.WalkResult visitNode(String uid, String parentUid, Object node) {
            return visit(uid, parentUid, (View) node);
        }

        @Override
        public AnchorState getState() {
            return state;
        }

        @Override
        public ViewWalker.Options getOptions() {
            return walkOptions;
        }

        public List<CapturedView> getCapturedViews() {
            return capturedViewList;
        }

        /**
         * With limits of 1000 and 10000, a 1001-character text is rejected outright, and a
         * 500-character text is rejected once 9600 characters are already counted.
         */
        public final boolean canCaptureText(CharSequence text) {
            return text.length() <= maxElementLength && currentLength + text.length() <= maxTotalLength;
        }
    }

    /**
     * Matching ignores case; a null or unknown name falls back to 2, the same as segments.
     */
    public static int parseLevel(String levelName) {
        if ("screens".equalsIgnoreCase(levelName)) {
            return 1;
        }
        if ("segments".equalsIgnoreCase(levelName)) {
            return 2;
        }
        if ("gestures".equalsIgnoreCase(levelName)) {
            return 3;
        }
        if ("motionGestures".equalsIgnoreCase(levelName)) {
            return 4;
        }
        return 2; // Default = Segments
    }

    /**
     * A gesture action with a mapped level wins over the event kind. A Tap needs 3, so it fails at
     * the default level 2, while an Activity event needs 1 and passes. parseLevel yields at most
     * 4, so level-5 events pass only if captureLevel is set directly.
     */
    public final boolean meetsLevel(ScreenContext screenContext, EventKind kind) {
        Integer eventLevel = null;
        EventAction action = screenContext.getEventAction();
        if (action != null && gestureWeights.containsKey(action)) {
            eventLevel = gestureWeights.get(action);
        } else if (kindLevels.containsKey(kind)) {
            eventLevel = kindLevels.get(kind);
        }
        if (eventLevel == null) {
            // Events without a mapped level need level 5
            eventLevel = 5;
        }
        return captureLevel >= eventLevel;
    }

    @Override
    public Result process(ScreenContext screenContext, EventKind kind) {
        // Nothing is done when both content capture and masking are off, or when the status code
        // is 5.
        if ((!features.isFeatureEnabled(Feature.contentCapture) && !features.isFeatureEnabled(Feature.maskingInfo))
                || screenContext.getStatus().getCode() == 5) {
            return Result.Processed;
        }
        View source = screenContext.getView();
        // Text capture needs both the feature and a high enough level; masking depends only on its
        // feature.
        boolean shouldCapture = meetsLevel(screenContext, kind) && features.isFeatureEnabled(Feature.contentCapture);
        boolean shouldMask = features.isFeatureEnabled(Feature.maskingInfo);
        if (source == null || (!shouldCapture && !shouldMask)) return Result.Processed;
        ScreenConfig.ScreenNamesState screen = screenConfig.getCurrentScreen();
        // Masks are reloaded only for a new screen; an unchanged screen keeps the previous ones.
        if (!screenContext.getLastScreen().equals(screen)) {
            screenContext.setLastScreen(screen);
            screenContext.setMasks(masking.forScreen(screen));
        }
        DisplayMetrics metrics = source.getResources().getDisplayMetrics();
        Rect bounds = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);

        if (CollectionUtils.isNotEmpty(screenContext.getViews()) && !screenContext.isBlocked()) {
            screenContext.setElements(CollectionUtils.mapElements(captureConfig.mask(screenContext.getStatus(), source,
                    activityState.getCurrent(), activityState.getStats().hashCode()), TouchFilter.DEFAULT_FLAG));
        }

        // shouldMask is passed as captureViews, so views are gathered only for masking.
        CaptureCallback callback = new CaptureCallback(bounds, shouldCapture, shouldMask, screenContext, state, maxElementLength, maxViewLength);
        walker.walk(source, callback);

        Collection contentTexts = CaptureCallback.textsOf(callback);
        screenContext.setCollection(contentTexts);
        // When masking is on, the views from this walk replace the per-screen masks set above.
        if (shouldMask) screenContext.setMasks(callback.getCapturedViews());
        // Reached only when the walk collected some text.
        if (CollectionUtils.isNotEmpty(contentTexts)) {
            screenContext.markHasContent();
        }
        return Result.Processed;
    }

    @Override
    public void configure(ConfigBundle config) {
        // Only the contentCapture sub-bundle feeds the level and the lengths, while AnchorState is
        // built from the full config. Missing values default to segments, 10000 and 1000, the same
        // as the field defaults.
        ConfigBundle bundle = config.getBundle("contentCapture");
        captureLevel = parseLevel(bundle.getValue("captureOn", "segments"));
        maxViewLength = (Integer) bundle.getValue("maxViewLength", (Object) Integer.valueOf(10000));
        maxElementLength = (Integer) bundle.getValue("maxElementLength", (Object) Integer.valueOf(1000));
        state = AnchorState.fromBundle(config);
    }

    @Override
    public Collection<Integer> getLevels() {
        return ConfigBundle.levels;
    }
}
