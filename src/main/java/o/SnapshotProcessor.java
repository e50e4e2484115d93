/*
 * Takes a masked screenshot for touch and screen-change events and attaches the pixels, mask
 * rectangles and masked view list to the event. process filters the event by handled type,
 * sensitive screen, throttle, root view and foreground state, creates a frame and a painter
 * session under paintLock, then runs the type's SnapshotAction, which calls runMask. runMask posts
 * a SnapshotTask to the UI thread, where visible view sources are drawn and their masks collected,
 * then draws any remaining masks and caches the result. The per-event fields cpuProcessTime, state
 * and rootViewNames are set by runMask and read and cleared by process for the same event.
 */
package o;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.tasks.TaskException;
import com.soltefen.mobile.tasks.TaskInterruptedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SnapshotProcessor extends EventProcessor implements Configurable {
    public static final Logger LOG = LoggerFactory.getLogger(SnapshotProcessor.class);
    /**
     * Filter mode 0 keeps the bounds of views whose mask is not excluded or whose mask key is
     * empty; mode 1 keeps bounds only for an empty mask key. selectRects picks between the two.
     */
    public static final StateFilter unMaskedFilter = new StateFilter(0);
    public static final StateFilter maskedFilter = new StateFilter(1);
    public final Painter painter;
    public final FrameFactory frameFactory;
    public final ViewTreeMasker viewTreeMasker;
    public final SnapshotConfig snapshotConfig;
    public final EventSink.Readiness readiness;
    public final ScreenTracker screenTracker;
    /**
     * Serializes snapshot work across events; process waits lockTimeoutMs for it and leaves the
     * event without a snapshot if it cannot get it.
     */
    public final Lock paintLock = new ReentrantLock();
    /**
     * Maps each event type that gets a snapshot to its action; process passes any type not present
     * through untouched.
     */
    public final Map<EventContract.Type, SnapshotAction> actionHandlers = new HashMap<>();
    /**
     * Holds the last non-empty list of masked elements, read by applyCachedMasks; the
     * clear-then-add swap and the reads also lock on the list itself.
     */
    public final Collection<ViewElement> maskedElements = Collections.synchronizedList(new ArrayList<ViewElement>());
    /**
     * Minimum gap in milliseconds between throttled snapshots; configure sets it from a value
     * given in seconds.
     */
    public float minIntervalMs = 700;
    /**
     * Master switch read by shouldTakeSnapshot; when false, no event gets a snapshot.
     */
    public boolean takeSnapshot = true;
    public boolean enableFlutterRendering = true;
    /**
     * Decides isSnapshotEnabled for touch events: All always allows them, Load only while the
     * activity is loading.
     */
    public MaskMode snapshotMode = MaskMode.All;
    /**
     * When false, hasFloatWindowIn reports no float window, so all masks are drawn after the UI
     * pass in runMask.
     */
    public boolean maskOnUiThread = true;
    /**
     * Duration of the last UI pass in milliseconds, set by runMask, copied to the event and zeroed
     * in the finally block of process.
     */
    public long cpuProcessTime = 0;
    /**
     * Whether the last UI pass found a float window; only read for the cpu-threshold log line.
     */
    public boolean state = false;
    /**
     * Wall-clock time of the last Touch or Web event that passed the interval check.
     */
    public long lastSnapshotTime = 0L;
    /**
     * Draw log from the last SnapshotTask, attached to the event as root_views and cleared after
     * each event.
     */
    public Collection<String> rootViewNames;
    public final ActivityState activityState = (ActivityState) ServiceLocator.getService(1);
    public final MaskingConfig maskingConfig = (MaskingConfig) ServiceLocator.getService(7);
    public final EventSink eventSink = (EventSink) ServiceLocator.getService(9);
    /**
     * Core count read once at construction and passed to every frame the factory creates.
     */
    public final int cpuCores = ((DeviceInfo) ServiceLocator.getService(13)).getCpuCores();
    /**
     * Enables asterisk text masking, together with the rules' asterisk setting; see
     * isAsteriskMasked.
     */
    public boolean asterisksOnTextualMasking;
    /**
     * Turns each collected ViewState into the ViewElement that is cached and attached to the
     * event.
     */
    public final Transformer<ViewState, ViewElement> viewRectMapper = new Transformer<ViewState, ViewElement>() {
        public ViewElement toElement(ViewState viewState) {
            return viewState.toElement();
        }

        @Override
        public ViewElement apply(ViewState viewState) throws Exception {
            return toElement(viewState);
        }
    };

    /**
     * Outcome of a SnapshotAction: process renders pixels only for BitmapTaken and discards the
     * event on Failure.
     */
    public enum SnapshotResult {
        BitmapTaken,
        BitmapNotTaken,
        Failure
    }

    public enum MaskMode {
        Load,
        All
    }

    /**
     * Per-type snapshot step run by process after the painter session exists; it may block on the
     * UI thread.
     */
    public interface SnapshotAction {
        SnapshotResult run(EventContext eventContext, Painter.Session session) throws TaskInterruptedException;
    }

    /**
     * Maps a ViewState to its bounds or to null, depending on mode and the state's mask. && binds
     * before ||, so an empty mask key keeps the bounds in either mode.
     */
    public static class StateFilter implements Transformer<ViewState, Rect> {
        public final int mode;

        public StateFilter(int mode2) {
            this.mode = mode2;
        }

        public Rect filter(ViewState viewElement) {
            // Example: mode 1 with a non-empty key gives null; mode 0 with an excluded mask and a
            // non-empty key gives null; mode 0 with a mask that is not excluded gives the bounds.
            if (this.mode == 0 && !viewElement.getMask().isExcluded() || TextUtils.isEmpty(viewElement.getMaskKey())) {
                return viewElement.getBounds();
            }
            return null;
        }

        @Override
        public Rect apply(ViewState viewElement) throws Exception {
            return filter(viewElement);
        }
    }

    /**
     * Registers two actions. Touch checks isSnapshotEnabled first, while Activity, Fragment,
     * StartScreenName and Dialog always run runMask. The config and the screen tracker come from
     * ServiceLocator.
     */
    public SnapshotProcessor(Painter painter2, FrameFactory frameFactory2, ServiceProvider provider, ViewTreeMasker viewTreeMasker2, EventSink.Readiness readiness2) {
        super(provider);
        this.painter = painter2;
        this.frameFactory = frameFactory2;
        this.viewTreeMasker = viewTreeMasker2;
        this.snapshotConfig = (SnapshotConfig) ServiceLocator.getService(25);
        this.readiness = readiness2;
        this.screenTracker = (ScreenTracker) ServiceLocator.getService(28);
        SnapshotAction r0 = new SnapshotAction() {
            @Override
            public SnapshotResult run(EventContext eventContext, Painter.Session session) throws TaskInterruptedException {
                // Touch is the only type gated by snapshotMode.
                if (!SnapshotProcessor.this.isSnapshotEnabled().booleanValue()) {
                    SnapshotProcessor.LOG.log('d', "Touch event should be ignored", new Object[0]);
                    return SnapshotResult.BitmapNotTaken;
                } else if (SnapshotProcessor.this.runMask(session, eventContext)) {
                    return SnapshotResult.BitmapTaken;
                } else {
                    return SnapshotResult.BitmapNotTaken;
                }
            }
        };
        this.actionHandlers.put(EventContract.Type.Touch, r0);
        SnapshotAction r02 = new SnapshotAction() {
            @Override
            public SnapshotResult run(EventContext eventContext, Painter.Session session) throws TaskInterruptedException {
                if (SnapshotProcessor.this.runMask(session, eventContext)) {
                    return SnapshotResult.BitmapTaken;
                }
                return SnapshotResult.BitmapNotTaken;
            }
        };
        this.actionHandlers.put(EventContract.Type.Activity, r02);
        this.actionHandlers.put(EventContract.Type.Fragment, r02);
        this.actionHandlers.put(EventContract.Type.StartScreenName, r02);
        this.actionHandlers.put(EventContract.Type.Dialog, r02);
    }

    /**
     * Asterisk masking forces type 1, which selectRects treats as masked mode; otherwise the
     * rules' own strategy decides.
     */
    public final int maskType(MaskingRules map) {
        if (isAsteriskMasked(map)) {
            return 1;
        }
        return map.getMaskStrategy();
    }

    /**
     * Builds a lookup from ViewUtils.hashOf of each non-empty mask key to its mask value, for the
     * painter session. Null or empty input gives an empty map; if two keys hash alike, the later
     * one in iteration order wins.
     */
    public final Map<Integer, MaskValue> buildMaskMap(Collection<ViewState> collection) {
        HashMap<Integer, MaskValue> hashMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(collection)) {
            LOG.log('d', "received array of unMaskViews size: %s", Integer.valueOf(collection.size()));
            Iterator<ViewState> it = collection.iterator();
            while (it.hasNext()) {
                ViewState next = it.next();
                if (!TextUtils.isEmpty(next.getMaskKey())) {
                    hashMap.put(ViewUtils.hashOf(next.getMaskKey().toCharArray()), next.getMask());
                }
            }
        }
        return hashMap;
    }

    /**
     * Debug output only. Height and width are divided by the scale factor with integer division,
     * so 1080 by 1920 at factor 2 logs height 960 and width 540.
     */
    public final void logDimensions(int i, int i2, int i3) {
        LOG.log('d', "Scale factor %d", Integer.valueOf(i3));
        LOG.log('d', "Current Screen size (width : %d, height : %d)", Integer.valueOf(i), Integer.valueOf(i2));
        LOG.log('d', "after scale factor Height : %d, Width : %d", Integer.valueOf(i2 / i3), Integer.valueOf(i / i3));
    }

    /**
     * Selects the rectangles for the mask type, records them on the event, then asks the session
     * to draw them. A null rect passes a size of 0 by 0, and session.draw takes height before
     * width.
     */
    public final void drawMasked(EventContext eventContext, Painter.Session session, int i, Collection<ViewState> collection, boolean z, Rect rect) {
        Collection<Rect> selectRects = selectRects(i, collection);
        int width = rect != null ? rect.width() : 0;
        int height = rect != null ? rect.height() : 0;
        eventContext.setMaskRects(selectRects);
        session.draw(selectRects, z, height, width);
    }

    /**
     * Throttles only Touch and Web events. If fewer than minIntervalMs have passed since the last
     * accepted one, it refuses; otherwise it stamps the time. Example: last at 10000, now 10500,
     * interval 700 gives 500 < 700, so it returns false and the stamp stays at 10000. The stamp is
     * set before the snapshot is attempted, so a later failure still starts a new interval. Other
     * types just follow takeSnapshot.
     */
    public final boolean shouldTakeSnapshot(EventContract.Type type) {
        if (this.takeSnapshot && (EventContract.Type.Touch == type || EventContract.Type.Web == type)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (((float) (currentTimeMillis - this.lastSnapshotTime)) < this.minIntervalMs) {
                LOG.log('d', "Snapshot should not be taken as the last 1 occurred less then %f milliseconds ago ago", Float.valueOf(this.minIntervalMs));
                return false;
            }
            this.lastSnapshotTime = currentTimeMillis;
        }
        return this.takeSnapshot;
    }

    /**
     * Waits 20 ms for paintLock once the sink is ready, and 500 ms before that.
     */
    public final int lockTimeoutMs() {
        return this.readiness.isReady() ? 20 : 500;
    }

    /**
     * Type 0 uses the unmasked filter and any other value the masked filter; the filter is applied
     * to every state in the collection.
     */
    public final Collection<Rect> selectRects(int i, Collection<ViewState> collection) {
        StateFilter stateFilter = unMaskedFilter;
        if (i != 0) {
            stateFilter = maskedFilter;
        }
        return CollectionUtils.transform(collection, stateFilter);
    }

    @Override
    public Result process(EventContext eventContext, EventContract.Type type) {
        boolean z = false;
        // Types without a registered action leave the event untouched.
        if (!this.actionHandlers.containsKey(type)) {
            LOG.log('d', "Event due to trigger method %s should not be handled by the snapshot processor", type);
            return Result.Processed;
        }
        // If the event's screen differs from the active one, the event takes the active screen and
        // its mask config, so the sensitivity check below uses the current rules.
        ScreenTracker.ScreenState activeScreen = this.screenTracker.getActiveScreen();
        if (!eventContext.getScreenState().equals(activeScreen)) {
            eventContext.setScreenState(activeScreen);
            eventContext.setMaskConfig(this.maskingConfig.getMaskConfig(activeScreen));
        }
        // A sensitive screen drops the screen data, but the event itself is still reported as
        // processed.
        if (eventContext.getRules().isSensitive()) {
            LOG.log('d', "Excluding snapshot on screen state %s as sensitive screen configuration forbid it", eventContext.getScreenState());
            eventContext.discardScreen();
            return Result.Processed;
        } else if (!shouldTakeSnapshot(type)) {
            LOG.log('d', "Snapshot should not be taken for this session", new Object[0]);
            return Result.Processed;
        } else {
            View currentRootView = this.activityState.getCurrentRootView();
            if (currentRootView == null) {
                LOG.log('w', "Current application root view is null, can't take screenshot", new Object[0]);
                return Result.Processed;
            } else if (this.activityState.isInBackground()) {
                LOG.log('w', "Taking snapshot when application is in the background is not allowed. event %s is rejected", type);
                return Result.Discard;
            } else {
                // The frame is attached before the lock is tried, so it stays on the event even
                // when no snapshot follows.
                Frame createFrame = this.frameFactory.createFrame(this.cpuCores, eventContext.getFrameConfig());
                eventContext.setFrame(createFrame);
                Painter.Session createSession = null;
                try {
                    try {
                        // z records lock ownership, so the finally block unlocks only when this
                        // call holds the lock; early returns inside this try still run that block.
                        z = this.paintLock.tryLock((long) lockTimeoutMs(), TimeUnit.MILLISECONDS);
                        if (!z) {
                            LOG.log('e', "could not acquire lock for painter", new Object[0]);
                            eventContext.putParam("snapshotPainter", "Could not acquire lock for painter");
                            return Result.Processed;
                        }
                        boolean asteriskMasked = isAsteriskMasked(eventContext.getRules());
                        // An IllegalStateException raised here is reported as the painter already
                        // being in process, and the event gets no snapshot.
                        createSession = this.painter.createSession(currentRootView.getWidth(), currentRootView.getHeight(), this.frameFactory.getDensity(), createFrame.getScaleFactor(), asteriskMasked);
                    } catch (IllegalStateException e8) {
                        LOG.log('e', "painter is already in process, Snapshot should not be taken for this event", new Object[0]);
                        eventContext.putParam("snapshotPainter", "painter is already in process, Snapshot is not taken for this event");
                        return Result.Processed;
                    } catch (InterruptedException e9) {
                        LOG.logThrowable('e', "could not acquire lock for painter", e9);
                        eventContext.putParam("snapshotPainter", "could not acquire lock for painter, error = " + e9.getMessage());
                        return Result.Processed;
                    }
                    if (LOG.isEnabled()) {
                        logDimensions(currentRootView.getWidth(), currentRootView.getHeight(), createFrame.getScaleFactor());
                    }
                    SnapshotResult run2;
                    try {
                        // Runs the type's action, which may call runMask and wait up to 10000 ms
                        // on the UI thread.
                        run2 = this.actionHandlers.get(type).run(eventContext, createSession);
                        if (!CollectionUtils.isEmpty(this.rootViewNames)) {
                            eventContext.putParam("root_views", this.rootViewNames.toString());
                        }
                    } catch (TaskInterruptedException e) {
                        LOG.logThrowable('e', "Snapshot was aborted, this event won't have a snapshot", e);
                        return Result.Processed;
                    } catch (TaskException e3) {
                        LOG.logThrowable('e', "Failed to run action on UI thread, this event won't have a snapshot", e3);
                        return Result.Processed;
                    } catch (Exception e5) {
                        LOG.logThrowable('e', "Failed taking snapshot", e5);
                        LOG.log('i', "Recycling painter object", new Object[0]);
                        this.painter.resetCanvas();
                        return Result.Discard;
                    }
                    if (run2 == SnapshotResult.Failure) {
                        LOG.log('w', "Failed to take a snapshot !!", new Object[0]);
                        return Result.Discard;
                    } else if (run2 == SnapshotResult.BitmapNotTaken || eventContext.isSkipped()) {
                        LOG.log('d', "Snapshot should not be taken for this event", new Object[0]);
                        return Result.Processed;
                    } else {
                        // Renders the session into the frame's buffer, stores the pixels and marks
                        // the snapshot as taken.
                        eventContext.setPixels(createSession.render(createFrame.getFrameData()));
                        eventContext.markSnapshotTaken();
                        // Logs a slow UI pass when the duration measured by runMask exceeds the
                        // configured cpu threshold.
                        if (this.cpuProcessTime > ((long) this.snapshotConfig.getCpuThreshold())) {
                            LOG.log('s', "cpu process time for event %s took %d which exceed threshold of %d. Screen Hierarchy: %s. maskOnUiThread: %b", eventContext.describe(), Long.valueOf(this.cpuProcessTime), Integer.valueOf(this.snapshotConfig.getCpuThreshold()), this.activityState.getScreenHierarchy(), Boolean.valueOf(this.state));
                        }
                        return Result.Processed;
                    }
                } finally {
                    // Every path reports the cpu time, recycles the session and resets the per-event state.
                    eventContext.setCpuTime(this.cpuProcessTime);
                    // A release failure is logged and the canvas is reset instead of propagating
                    // the exception.
                    if (createSession != null) {
                        try {
                            createSession.release();
                        } catch (Exception e7) {
                            LOG.logThrowable('e', "Exception when trying to recycle painter object", e7);
                            LOG.log('i', "Recycling painter object", new Object[0]);
                            this.painter.resetCanvas();
                        }
                    }
                    // When no snapshot is pending, the event gets the cached masked elements,
                    // which may replace what runMask set.
                    if (!eventContext.isSnapshotPending()) {
                        applyCachedMasks(eventContext);
                    }
                    // These resets run on every path, including lock failures, so the next event
                    // starts from zero.
                    this.cpuProcessTime = 0;
                    this.state = false;
                    this.rootViewNames = null;
                    if (z) {
                        this.paintLock.unlock();
                    }
                }
            }
        }
    }

    /**
     * Null or empty input keeps the previous cache, so passes with no masks leave older elements
     * in place. Clearing and adding under the list's lock makes the swap atomic for
     * applyCachedMasks.
     */
    public final void updateMaskedElements(Collection<ViewElement> collection) {
        if (!CollectionUtils.isEmpty(collection)) {
            synchronized (this.maskedElements) {
                this.maskedElements.clear();
                this.maskedElements.addAll(collection);
            }
        }
    }

    /**
     * Acts only when the rules enable masking, and hands the shared cached collection to the event
     * while holding its lock.
     */
    public final void applyCachedMasks(EventContext eventContext) {
        if (eventContext.getRules().isMaskingEnabled()) {
            synchronized (this.maskedElements) {
                eventContext.setMaskedElements(this.maskedElements);
            }
        }
    }

    /**
     * True only for elements whose class name is exactly FlutterActivity while Flutter rendering
     * is disabled; the UI pass neither draws nor masks such elements.
     */
    public boolean isFlutterActivity(ViewSource viewElement) {
        return "FlutterActivity".equals(viewElement.getClassName()) && !this.enableFlutterRendering;
    }

    /**
     * Blocks for up to 10000 ms while a SnapshotTask runs on the UI thread, then finishes masking
     * on this thread and copies the task's results into this processor and the event. Returns the
     * task's completed flag, which onTimeout, a failed asynchronous draw or an exception in the
     * pass leave false.
     */
    public final boolean runMask(Painter.Session session, EventContext eventContext) throws TaskInterruptedException {
        SnapshotTask snapshotTask = new SnapshotTask(session, eventContext);
        this.eventSink.runOnUiThread(snapshotTask, 10000L);
        // Views not already masked on the UI thread are masked here, after the UI pass.
        if (!snapshotTask.masksOnUiThread()) {
            drawMasked(eventContext, session, maskType(eventContext.getRules()), snapshotTask.viewStates, snapshotTask.uiMaskScheduled, snapshotTask.maskRect);
        }
        // Every collected state becomes the event's masked element list and refreshes the cache.
        Collection<ViewElement> elements = CollectionUtils.transform(snapshotTask.viewStates, this.viewRectMapper);
        updateMaskedElements(elements);
        eventContext.setMaskedElements(elements);
        // process reads these three fields after the action returns and clears them in its finally
        // block.
        this.cpuProcessTime = snapshotTask.getDurationMs();
        this.state = snapshotTask.hasFloatWindow;
        this.rootViewNames = snapshotTask.drawnLog;
        return snapshotTask.isCompleted();
    }

    /**
     * Only consulted for Touch events. A mode that is neither value, such as null, counts as
     * disabled.
     */
    public final Boolean isSnapshotEnabled() {
        if (MaskMode.All == this.snapshotMode) {
            return Boolean.TRUE;
        }
        return MaskMode.Load == this.snapshotMode ? this.activityState.isLoading() : Boolean.FALSE;
    }

    @Override
    public void configure(ConfigReader config) {
        // The delay is given in seconds, so the default 0.7 becomes 700 ms.
        this.minIntervalMs = config.getFloat("minimumSecondsDelayBetweenSnapshot", Float.valueOf(0.7f)).floatValue() * 1000.0f;
        this.takeSnapshot = config.getBoolean("takeSnapshot", true).booleanValue();
        this.enableFlutterRendering = config.getBoolean("enableFlutterRendering", true).booleanValue();
        this.maskOnUiThread = config.getBoolean("maskOnUIThread", true).booleanValue();
        this.asterisksOnTextualMasking = config.getBoolean("asterisksOnTextualMaskingMode", false).booleanValue();
        // The mode name is resolved against MaskMode and defaults to All.
        this.snapshotMode = EnumResolver.resolve(MaskMode.class, config.getString("snapshotMode", MaskMode.All.name()));
    }

    /**
     * Requires both a hasAsteriskMask value of 3 from the rules and the
     * asterisksOnTextualMaskingMode setting.
     */
    public boolean isAsteriskMasked(MaskingRules map) {
        return map.hasAsteriskMask() == 3 && this.asterisksOnTextualMasking;
    }

    @Override
    public String toString() {
        return "m";
    }

    @Override
    public Collection<Integer> getConfigSections() {
        return ConfigReader.DEFAULT_SECTIONS;
    }

    /**
     * Work posted to the UI thread by runMask: it draws each view source into the session and
     * gathers masks into viewStates, which runMask reads back once runOnUiThread returns.
     * completed and durationMs are volatile, so writes made on the UI thread or in async callbacks
     * are visible to runMask.
     */
    public class SnapshotTask implements EventSink.UiTask {
        public final Painter.Session session;
        public final EventContext event;
        public volatile boolean completed = false;
        public final Collection<ViewState> viewStates;
        public volatile long durationMs = 0;
        /**
         * Set when any element needs asynchronous UI-thread drawing; the draw callback then
         * completes the UI task instead of run.
         */
        public boolean uiMaskScheduled = false;
        /**
         * When set, maskView draws masks on the UI thread right away instead of leaving them for
         * runMask.
         */
        public boolean hasFloatWindow;
        /**
         * Bounds of the last element that needed UI-thread drawing, passed to drawMasked for its
         * size.
         */
        public Rect maskRect;
        /**
         * One line per element stating whether it was drawn; handed to the processor as
         * rootViewNames.
         */
        public final Collection<String> drawnLog = new ArrayList();

        public SnapshotTask(Painter.Session session2, EventContext eventContext) {
            this.session = session2;
            this.event = eventContext;
            // A set, so a state collected twice is kept once.
            this.viewStates = new HashSet();
        }

        @Override
        public void onTimeout() {
            this.event.putParam("Flutter_NewSnapshotProcessor_2", "timeout!!");
            this.event.discardScreen();
            this.completed = false;
        }

        /**
         * Collects masks for one view. With a float window present, they are drawn at once,
         * flagged for the UI thread only when the element has bounds and needs UI-thread drawing.
         * In every case they are added to viewStates for runMask.
         */
        public final void maskView(EventContext eventContext, View view, ViewSource viewElement, int i) {
            Collection<ViewState> collectMasks = SnapshotProcessor.this.viewTreeMasker.collectMasks(eventContext.getRules(), view, viewElement.isMaskable(), viewElement.hashCode());
            if (this.hasFloatWindow) {
                SnapshotProcessor.this.drawMasked(eventContext, this.session, i, collectMasks, viewElement.getBounds() != null && viewElement.requiresUiThread(), viewElement.getBounds());
            }
            this.viewStates.addAll(collectMasks);
        }

        /**
         * Reports a float window when UI-thread masking is on and at least one element is both
         * maskable and visible; the scan stops at the first match.
         */
        public final boolean hasFloatWindowIn(Collection<ViewSource> collection) {
            if (!SnapshotProcessor.this.maskOnUiThread) {
                return false;
            }
            for (ViewSource viewElement : collection) {
                if (viewElement.isMaskable() && viewElement.isVisible()) {
                    SnapshotProcessor.LOG.log('i', "About to mask on UI thread as window hierarchy contains at least 1 float window. hierarchy depth: %d. float window %s", Integer.valueOf(collection.size()), viewElement);
                    return true;
                }
            }
            return false;
        }

        public long getDurationMs() {
            return this.durationMs;
        }

        @Override
        public void run(UiRunner.UiCompletion uiCompletion) {
            long currentTimeMillis = System.currentTimeMillis();
            Collection<String> collection = this.drawnLog;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            try {
                Collection<ViewSource> viewSources = SnapshotProcessor.this.activityState.getViewSources();
                // The mask type is computed once for the whole pass.
                int maskType = SnapshotProcessor.this.maskType(this.event.getRules());
                this.hasFloatWindow = hasFloatWindowIn(viewSources);
                for (ViewSource viewElement : viewSources) {
                    String str = null;
                    try {
                        // An element's toString may throw; a fallback label keeps the loop going.
                        str = viewElement.toString();
                    } catch (Exception e) {
                        SnapshotProcessor.LOG.log('e', "Exception when trying to run toString on drawable view element of type %s", viewElement.getClassName());
                        str = String.format("toString Drawable view element of type %s", new Object[]{viewElement.getClassName()});
                    }
                    if (viewElement.isVisible()) {
                        // Asterisk mode takes precedence, so each element gives the session either
                        // text masks or view masks, never both.
                        if (SnapshotProcessor.this.isAsteriskMasked(this.event.getRules())) {
                            Collection<ViewState> textMasks = SnapshotProcessor.this.viewTreeMasker.collectTextMasks(this.event.getRules(), viewElement.getView(), viewElement.isMaskable());
                            Map<Integer, MaskValue> maskMap = SnapshotProcessor.this.buildMaskMap(textMasks);
                            this.session.setTextMasks(maskMap);
                        } else if (this.event.getRules().isMaskingEnabled()) {
                            Collection<ViewState> maskedViews = SnapshotProcessor.this.viewTreeMasker.collectMaskedViews(this.event.getRules(), viewElement.getView(), viewElement.isMaskable());
                            Map<Integer, MaskValue> maskMap = SnapshotProcessor.this.buildMaskMap(maskedViews);
                            this.session.setViewMasks(maskMap);
                        }
                        if (!SnapshotProcessor.this.isFlutterActivity(viewElement)) {
                            View view = viewElement.getView();
                            if (viewElement.requiresUiThread()) {
                                // Drawing completes asynchronously; the callback signals completion.
                                this.uiMaskScheduled = true;
                                this.maskRect = viewElement.getBounds();
                                viewElement.applyMask(this.session, this.event, new ViewCallback<View>() {
                                    @Override
                                    public void onResult(View view, boolean z, Exception exc) {
                                        // The callback's success flag overrides completed; on
                                        // failure the screen is discarded and the exception text
                                        // is recorded on the event.
                                        SnapshotTask.this.completed = z;
                                        if (!SnapshotTask.this.completed) {
                                            SnapshotTask.this.event.discardScreen();
                                            SnapshotTask.this.event.putParam("Flutter_NewSnapshotProcessor_1", "error: " + exc + " " + (exc != null ? exc.getMessage() : " "));
                                        }
                                        // Completing here releases the UI task, since the finally
                                        // block skips completion once uiMaskScheduled is set.
                                        if (uiCompletion != null) {
                                            uiCompletion.complete();
                                        }
                                    }
                                });
                            } else {
                                viewElement.drawOn(this.session, this.event);
                            }
                            maskView(this.event, view, viewElement, maskType);
                            collection.add("Successfully draw " + str);
                        }
                    } else {
                        collection.add("Did not draw " + str);
                        SnapshotProcessor.LOG.log('s', "ViewElement not visible %s", str);
                    }
                }
                // Reached only if no element threw; an exception leaves completed false and
                // durationMs at 0, while finally still completes the task.
                this.completed = true;
                this.durationMs = System.currentTimeMillis() - currentTimeMillis;
            } finally {
                // Completes at once unless an async draw will call complete from its callback.
                if (!this.uiMaskScheduled && uiCompletion != null) {
                    uiCompletion.complete();
                }
                SnapshotProcessor.LOG.log('d', "total run on UI thread %d mls, only mask %d mls", Long.valueOf(this.durationMs), Long.valueOf(currentTimeMillis2));
            }
        }

        /**
         * True means maskView already drew the masks, so runMask skips its own drawMasked.
         */
        public boolean masksOnUiThread() {
            return this.hasFloatWindow;
        }

        public boolean isCompleted() {
            return this.completed;
        }
    }
}
