/*
 * Turns host-app signals into EventRecords and pushes them through an event chain. The constructor
 * registers listeners on the EventHandler, and the interface callbacks cover touches, keys,
 * orientation, activities and fragments; each builds a record and hands it to an EventWorker,
 * either at once, through the TaskScheduler, or after the screen render delay. An EventWorker
 * stamps the record's time, runs it through one of the four chains from chainSource, tags its
 * source and, when asked, records it in eventSink. Shared state is the configurable render delay,
 * the last accepted touch, and the tilt flag kept in activityState.
 */
package o;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Map;

public class UserEventProcessor
        implements EventContract,
        GestureSource.GestureListener,
        ActivityEventNotifier,
        IndexedEventListener,
        ObjectStateListener,
        ConfigListener,
        ScreenLifecycle {

    public static final EventLogger logger = LoggerRegistry.getLogger(UserEventProcessor.class);
    public final ComponentLookup componentLookup;
    /**
     * Receives onEventStart and onEventEnd around each processed record; it is filled from the
     * constructor's monitorEventListener argument, while the constructor argument named dispatcher
     * goes to eventSink.
     */
    public final ScreenEventListener dispatcher;
    public final ActivityState activityState;
    public final EventSink eventSink;
    public final TaskScheduler taskScheduler;
    public final ContextProvider contextProvider;
    public final ErrorHandler errorHandler;
    public final EventChainSource chainSource;
    public final ScreenManager screenManager;
    /**
     * Delay in milliseconds before activity and fragment events are processed; starts at 700 and
     * is replaced on each config change from the screenRenderTimeDelayMs value, so only tasks
     * scheduled afterwards use the new value.
     */
    public long screenRenderDelayMs = 700;
    /**
     * Last touch pointer accepted by onTouch or onTouchTracked; a new pointer equal to it is
     * dropped, and it stays null until the first touch.
     */
    public TouchPointer lastTouch;

    public UserEventProcessor(EventSink dispatcher,
                              EventChainSource chainSource,
                              TaskScheduler scheduler,
                              ContextProvider contextProvider,
                              EventHandler handler,
                              ActivityState activityState,
                              ErrorHandler errorHandler,
                              EventSession session,
                              ScreenManager screenManager,
                              ComponentLookup componentLookup,
                              ScreenEventListener monitorEventListener) {
        this.chainSource = chainSource;
        this.taskScheduler = scheduler;
        this.contextProvider = contextProvider;
        this.eventSink = dispatcher;
        this.activityState = activityState;
        this.errorHandler = errorHandler;
        this.screenManager = screenManager;
        this.componentLookup = componentLookup;
        this.dispatcher = monitorEventListener;
        // Register for Error Events.
        handler.register(EventHandler.Kind.Error, session.wrapWithFatalGuard(new EventHandler.Listener() {
            @Override
            public void onEvent(EventData data) {
                logger.log('d', "On error event %s", data);
                // Only an explicit false counts as non-fatal; a missing value makes the crash
                // fatal here. Example: isFatalException false gives isNonFatal true, so
                // buildCrashEvent runs the head chain with collection and nothing is persisted.
                final boolean isNonFatal = Boolean.FALSE.equals(data.get("isFatalException"));
                // Fatal crashes skip the sink while processing and are persisted directly.
                EventRecord event = buildCrashEvent(data, isNonFatal);
                if (!isNonFatal) {
                    UserEventProcessor.this.eventSink.persist(event);
                }
            }
        }));
        // Register for View Events.
        handler.register(EventHandler.Kind.ViewFocusedChanged, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                if (null == data) {
                    logger.log('w', "event notification with null parameters !");
                    return;
                }
                logger.log('d', "On Event for event %s", data.getType());
                // Focus changes are recorded with the SetText action and the focused view.
                final EventRecord local = new EventRecord(contextProvider.getContext(), EventAction.SetText);
                local.setView(data.getView());
                // FocusTime is copied only when it is a Long; any other type or absence leaves the
                // record's focus time unset.
                if (data.get("FocusTime") instanceof Long) {
                    local.setFocusTime((Long) data.get("FocusTime"));
                }
                // Focus events are processed synchronously on the pending chain rather than
                // through the scheduler.
                dispatch(Kind.View, local, false);
            }
        });
        // Register for Web Events.
        handler.register(EventHandler.Kind.WebViewEvent, new EventHandler.Listener() {
            @Override
            public void onEvent(EventData data) {
                logger.log('d', "On hybrid dom event");
                final DomNode node = (DomNode) data.get("dom");
                // When the payload has no dom node the record falls back to the NonNative action;
                // the node itself, possibly null, is still attached.
                final EventAction type = (null == node) ? EventAction.NonNative : node.getAction();
                final EventRecord local = new EventRecord(contextProvider.getContext(), type);
                local.setDom(node);
                local.setView(data.getView());
                dispatch(EventContract.Kind.Web, local, false);
            }
        });
        // Register for Dialog Events.
        handler.register(EventHandler.Kind.DialogPopup, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                logger.log('d', "onDialog event triggered post delay ");
                // Dialog records are built from the dialog carried by the event and processed
                // synchronously.
                final EventRecord payLoad = new EventRecord(contextProvider.getContext(), data.getDialog());
                dispatch(EventContract.Kind.Dialog, payLoad, false);
            }
        });
        // Register for Start Screen Name Events.
        handler.register(EventHandler.Kind.StartScreenName, new EventHandler.Listener() {
            @Override
            public void onEvent(EventData data) {
                // Passing true as the tilt flag marks every start-screen-name record as tilt
                // triggered; the event is processed immediately on the pending chain.
                dispatchView(data.getView(),
                        activityState.getActiveScreenName(), System.currentTimeMillis(), true, Kind.StartScreenName);
            }
        });
        handler.register(EventHandler.Kind.Custom, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                Map<String, String> params = (Map<String,String>)data.get("parameters");
                int frequency = data.getEventCount();
                Map<String, String> extraInfo = ((Map<String, String>) data.get("extraInfo"));
                EventRecord event = new EventRecord(contextProvider.getContext(), data.getName(), frequency, params);
                if (extraInfo!= null) event.setExtras(new ExtraInfo(extraInfo));
                // Custom events bypass the pending chain: they go through the tail chain and are
                // always recorded in the sink.
                new EventWorker(Kind.Custom, event).runTail();
            }
        });
        handler.register(EventHandler.Kind.PayLoad, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                HttpMetric requestResponseInfo = (HttpMetric) data.get("rawhttp");
                logger.log('d', "On PayLoad event, requestResponseInfo=%s", requestResponseInfo);
                final EventRecord payLoad = new EventRecord(contextProvider.getContext(), requestResponseInfo);
                // HTTP records are processed at once; their timestamp comes from the metric itself
                // via stampEventTime.
                dispatch(Kind.PayLoad, payLoad, false);
            }
        });
        handler.register(EventHandler.Kind.PageUnload, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                logger.log('d', "On PageUnload event");
                Object pm = data.get("PageUnloadMetrics");
                final PageUnloadMetrics pageMetrics = pm != null ? (PageUnloadMetrics) pm : null;
                Object fpm = data.get("PageUnloadFragmentsMetrics");
                // The fragment metrics map is kept only when the value is a Map; any other value
                // becomes null.
                final Map<String, PageUnloadMetrics> pageFragmentsMetrics = fpm instanceof Map ? (Map<String, PageUnloadMetrics>) fpm : null;
                final EventRecord eventRecord = new EventRecord(contextProvider.getContext(), data.getPageName(), pageMetrics, pageFragmentsMetrics);
                dispatch(Kind.PageUnload, eventRecord, false);
            }
        });
        handler.register(EventHandler.Kind.Debug, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                logger.log('d', "On Debug event");
                String message = (String)data.get("message");
                String errorMessage = (String)data.get("errorMessage");
                long timestamp = (long)data.get("timestamp");
                int id = (int)data.get("id");
                Collection<String> extra1 = (Collection<String>)data.get("prev");
                final EventRecord eventRecord = new EventRecord(contextProvider.getContext(), id, message,timestamp, errorMessage, extra1);
                dispatch(Kind.Debug, eventRecord, false);
            }
        });
        handler.register(EventHandler.Kind.Background, new EventHandler.Listener() {
            @Override
            public void onEvent(final EventData data) {
                logger.log('d', "On AppBackground event");
                // Processed synchronously on the pending chain with the Background action.
                final EventRecord eventRecord = new EventRecord(contextProvider.getContext(), EventAction.Background);
                dispatch(Kind.AppBackground, eventRecord, false);
            }
        });

        // Register for Dom Blobs.
        handler.register(EventHandler.Kind.DomBlob, new EventHandler.Listener() {
            @Override
            public void onEvent(EventData data) {
                logger.log('d', "On dom blob event");
                DomSnapshot dom = (DomSnapshot) data.get("dom");
                final EventRecord payLoad = new EventRecord(contextProvider.getContext(), dom);
                // Goes through enqueue, so shouldRecord decides whether the blob record is
                // scheduled or processed on the spot.
                enqueue(Kind.View, payLoad);
            }
        });

        handler.register(EventHandler.Kind.Stats, new EventHandler.Listener() {
            @Override
            public void onEvent(EventData data) {
                final EventRecord eventRecord = new EventRecord(contextProvider.getContext(), EventType.deviceStats);
                eventRecord.setStats(DeviceInfo.stats);
                // Device statistics enter at the head of the chain and are always recorded, unlike
                // events started from run, which begin at the pending node.
                new EventWorker(Kind.Metrics,eventRecord).runHead(true);
            }
        });
    }


    /**
     * Builds a record from the activity's class, the root view and the given timestamp, optionally
     * marks it tilt triggered, and processes it synchronously on the pending chain under the given
     * kind.
     */
    public final void dispatchView(final View view,
                              final Activity activity,
                              final long timestamp,
                              final boolean isTilt,
                              final Kind eventMethod) {
        // Create event payload to be processed and dispatched.
        final EventRecord payLoad = new EventRecord(contextProvider.getContext(), activity.getClass(), view, timestamp);
        if (isTilt) {
            payLoad.markTiltTriggered();
        }
        new EventWorker(eventMethod, payLoad).run();
    }

    // ---------------------- OBJECT STATE NOTIFICATIONS  ---------------------- //

    @Override
    public void onCreated(String fragmentName) {

    }

    @Override
    public void onResumed(final String fragmentName, EventData eventData) {
        try {
            // System fragments are skipped before anything is scheduled, so they never start a
            // screen.
            Object isSystemComponent = eventData.get("isSystemComponent");
            if(Boolean.TRUE.equals(isSystemComponent)) {
                logger.log('w',"Ignoring fragment %s as it is a system fragment", fragmentName);
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Unlike onActivityCreated, the screen is started only when the delayed task
                    // runs, not when the callback fires.
                    screenManager.startScreen(fragmentName);
                    View viewRoot = eventData.getDialog();
                    Collection<ViewSource> viewSources = activityState.getViewSources();
                    // The dialog view is the default root; with more than one view source, the
                    // root from the provider found among them replaces it when one is found.
                    if(viewSources != null && viewSources.size() > 1) {
                        ViewProvider provider = SDKAlreadyInitializedException.findViewProvider(viewSources);
                        if(null != provider) {
                            viewRoot = provider.getViewRoot();
                        }
                    }
                    final EventRecord payLoad = new EventRecord(contextProvider.getContext(),viewRoot,eventData.getView());
                    dispatch(Kind.Fragment, payLoad, false);
                }
            };
            // Runs after screenRenderDelayMs; a scheduling failure lands in the catch below and
            // the fragment event is lost.
            taskScheduler.schedule(runnable, TaskScheduler.Type.Fragment, true,screenRenderDelayMs);
        }
        catch (Exception e) {
            logger.logThrowable('e',"Could not schedule task %s due to exception", e,TaskScheduler.Type.Fragment);
        }
    }

    @Override
    public void onFragmentPaused(String fragmentName,EventData data) {

    }

    @Override
    public void onFragmentStopped(String fragmentName,EventData data) {

    }

    @Override
    public void onFragmentDestroyed(String fragmentName) {

    }

    // ------------------ UI EVENTS ---------------------- //
    @Override
    public void onBackKey(final Object instance) {

        logger.log('d', "On Back Key clicked");
        // Carries the activity state's render delay, read when the key is pressed.
        final EventRecord payLoad = new EventRecord(contextProvider.getContext(), EventAction.Back,
                activityState.getScreenRenderDelayMs());
        dispatch(Kind.Key, payLoad, false);
    }


    @Override
    public void onMenuKey(final Object instance) {
        logger.log('d', "On Menu Key clicked");
    }

    /**
     * Invoked when a new event occurred.
     *
     * @param kind      the type of triggered event.
     * @param value     the payload of the event to be processed.
     * @param isPending whether this event should be scheduled instead of being processed at once.
     */
    public void dispatch(final Kind kind, final EventRecord value, boolean isPending) {
        // Constructing the worker already stamps the record's timestamp, before any scheduling.
        final EventWorker worker = new EventWorker(kind, value);
        if (isPending) {
            try {
                // Pending events are queued as Event tasks with no delay; if scheduling throws,
                // the record is processed at once on the done chain instead, still recorded in the
                // sink.
                taskScheduler.schedule(worker, TaskScheduler.Type.Event, false, 0);
            } catch (com.soltefen.mobile.l.g e) {
                logger.log('e', "could not start processing event %s due to exception %s", value.getEventName(), e.getMessage());
                logger.log('d', "Attempting recovery for event %s", value.getEventName());
                worker.runDone();
            }
        } else {
            // Non-pending events run synchronously on the pending chain in the caller's thread.
            worker.run();
        }
    }

    @Override
    public void onStarted(Object instance) {
        logger.log('d', "connected to detector %s", instance);
    }

    @Override
    public void onActivityCreated(Object instance, final Activity activity, String activityName) {
        // The timestamp is taken now so the event reflects creation time, not the moment the
        // delayed task runs; the screen is started right away.
        final long timeStamp = System.currentTimeMillis();
        screenManager.startScreen(activityName);
        scheduleTask(TaskScheduler.Type.Activity, new Runnable() {
            @Override
            public void run() {
                dispatchActivity(activity, timeStamp);
            }
        }, true,screenRenderDelayMs);
    }

    public void dispatchActivity(Activity activity, long timeStamp) {
        if (activity == null) {
            logger.log('s', "Empty activity");
            return;
        }

        // The tilt flag set by onOrientationChanged is read and cleared before the root view
        // lookup, so it applies to one activity only, even when that activity's event is then
        // dropped.
        boolean tiltTriggered = activityState.isTiltTriggered();
        EventLogger logger = UserEventProcessor.logger;
        logger.log('d', "Is Triggering Activity from Tilt Event: " + tiltTriggered);
        activityState.setTiltTriggered(false);

        final View view = MatchConfig.Match.getRootView(activity.getWindow());
        if (null != view) {
            dispatchView(view, activity, timeStamp, tiltTriggered, Kind.Activity);
        } else {
            logger.log('e', "Failed extracting root view from activity %s, dropping activity event", activity);
        }
    }

    @Override
    public void onActivityResumed(Object instance, Activity activity, String activityName) {
        logger.log('d', "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Object instance, Activity activity, String activityName) {

    }

    @Override
    public void onActivityDestroyed(Object instance, Activity activity, String activityName) {

    }

    // ------------------- Gestures processing ----------------- //

    /**
     * invoked when touch is detected anywhere in the application. Repeated touches are dropped.
     */
    @Override
    public void onTouch(Object instance, TouchPointer touchPointer, TouchPointer left, EventAction eventAction, View onView) {
        // Equality with lastTouch drops repeats; a null pointer is also dropped with the same
        // warning. lastTouch advances only for accepted touches.
        if (touchPointer != null && !touchPointer.equals(lastTouch)) {
            EventRecord touchEvent = new EventRecord(contextProvider.getContext(), touchPointer, left, eventAction, onView);
            enqueue(Kind.Touch, touchEvent);
            lastTouch = touchPointer;
        } else {
            logger.log('w', "drop event after repeat it %s", lastTouch);
        }
    }

    public final void enqueue(EventContract.Kind kind, final EventRecord event) {
        // shouldRecord becomes the pending flag: true schedules the record, false processes it
        // immediately. Example: a Dialog screen with a null lookup result gives false, so the
        // touch is handled synchronously.
        dispatch(kind,event,shouldRecord());
    }

    @Override
    public void onTouchTracked(Object instance, TouchPointer touchPointer, EventAction eventAction, View onView) {

        // Same repeat filter as onTouch, sharing lastTouch, so a tracked touch equal to the last
        // plain touch is dropped too.
        if (touchPointer != null && !touchPointer.equals(lastTouch)) {
            EventRecord touchEvent = new EventRecord(contextProvider.getContext(), touchPointer, eventAction, onView);
            enqueue(Kind.Touch, touchEvent);
            lastTouch = touchPointer;
        } else {
            logger.log('w', "drop event after repeat it %s", lastTouch);
        }
    }

    @Override
    public void onOrientationChanged(Object instance, int Angle) {
        logger.log('d', "On Orientation changed");
        // Orientation changes while backgrounded or inactive set no tilt flag and produce no
        // event.
        if (activityState.isInBackground() || !activityState.isActive()) {
            logger.log('d', "Detected application orientation change while application is background. not sending tilt event");
            return;
        }
        EventRecord orientationEvent = new EventRecord(contextProvider.getContext(),Angle);
        // Setting the flag before enqueueing lets the next dispatchActivity mark its record as
        // tilt triggered.
        activityState.setTiltTriggered(true);
        enqueue(Kind.Tilt, orientationEvent);
    }

    public final void scheduleTask(TaskScheduler.Type type, Runnable runnable, boolean postAfter, long delay) {
        try {
            // Scheduling failures are logged and swallowed, so the runnable never runs and callers
            // get no signal.
            taskScheduler.schedule(runnable, type, postAfter, delay);
        } catch (com.soltefen.mobile.l.g e) {
            logger.logThrowable('s', "Could not schedule task %s due to exception", e, type);
        }

    }

    @Override
    public void onConfigChanged(ConfigChange change) {
        // A missing config value falls back to 700 ms.
        screenRenderDelayMs = change.get("screenRenderTimeDelayMs", 700L).longValue();
    }

    /**
     * Kind.Web takes precedence: a Web record whose view is a WebView still gets 1.
     */
    public final void tagSource(EventRecord event, Kind method) {
        // 1 for web events, 6 for events on a WebView, 2 otherwise.
        event.setSource(Kind.Web == method ? 1 : event.getView() instanceof WebView ? 6 : 2);
    }

    @Override
    public Collection<Integer> getCodes(){
        // Uses the same supported code set as ForwardingChainSource.
        return ConfigChange.supportedCodes;
    }

    /**
     * Carries one kind and record through a chain. run starts at the pending node, runTail at the
     * tail, runDone at the done node, and runHead at the head; all but runHead always record in
     * the sink.
     */
    public class EventWorker implements Runnable {

        /**
         * The timing of the payload provided.
         */
        public final EventContract.Kind kind;

        /**
         * The information received to be processed.
         */
        public final EventRecord record;

        public EventWorker(EventContract.Kind kind, EventRecord payLoad) {
            this.kind = kind;
            this.record = payLoad;
            // Stamping here means every worker's record has a timestamp before it reaches any
            // chain node.
            stampEvent(this.kind, this.record);
        }

        public void runTail() {
            EventNode tail = chainSource.getTailNode();
            process(tail,true);
        }

        public void runDone() {
            EventNode done = chainSource.getDoneNode();
            process(done,true);
        }

        public void runHead(boolean toCollect) {
            EventNode head = chainSource.getHeadNode();
            process(head,toCollect);
        }

        /**
         * Calls onEventStart, runs the record through the chain beginning at node, tags the
         * source, optionally records it, then reports elapsed milliseconds with onEventEnd. Any
         * caught failure skips the sink and onEventEnd but still logs the end in finally;
         * OutOfMemoryError is passed to errorHandler instead of propagating.
         */
        public final void process(EventNode node, boolean toCollect) {
            try {
                logger.log('d', "Processing start for event %s", record.getEventName());
                dispatcher.onEventStart(record);
                long start = System.currentTimeMillis();
                // Process given EventRecord on the known Event chain.
                node.dispatch(kind, record);
                // Tag event with its source.
                tagSource(record, kind);
                if (toCollect) {
                    // Sink EventRecord.
                    eventSink.record(record);
                }
                dispatcher.onEventEnd(record, System.currentTimeMillis() - start);
            } catch (com.soltefen.mobile.l.i e) {
                logger.log('e',e.getMessage());
            } catch (com.soltefen.mobile.l.d e) {
                logger.log('e', "Aborted exception : %s", e.getMessage());
            } catch (Exception e) {
                logger.logThrowable('e', "Failed processing event", e);
            } catch (OutOfMemoryError e){
                errorHandler.handleError(e);
            } finally {
                logger.log('d', "Processing end for event %s", record.getEventName());
            }
        }

        /**
         * causes the event to be processed and transported.
         */
        @Override
        public void run() {
            // Used for synchronous dispatch and handed to the scheduler as the Runnable for
            // pending ones; starts at the pending node and always records.
            EventNode context = chainSource.getPendingNode();
            process(context,true);
        }

        @Override
        public String toString() {
            return "User Event Processor Event Worker runnable";
        }
    }


    /**
     * Builds the crash record from exception, threads, duration and fatal flag, adds the ANR
     * sequence when present, and runs it through the head chain, recording it only when nonFatal
     * is true. The record is returned so the fatal path can persist it.
     */
    public final EventRecord buildCrashEvent(EventData data, boolean nonFatal) {
        EventRecord event = new EventRecord(contextProvider.getContext(), EventAction.UnHandledException);
        Throwable t = (Throwable) data.get("exception");
        Map<String, Map<String, String>> runningThreads = (Map<String, Map<String, String>>) data.get("runningThreads");
        event.setCrash(t, (Thread) data.get("currentThread"), runningThreads, (long) data.get("crashDuration"),
                (boolean) data.get("isFatalException"));
        Integer sequence = (Integer) data.get("anrSequenceCount");
        if (sequence != null) {
            event.setAnrSequence(sequence);
        }
        new EventWorker(Kind.Crash, event).runHead(nonFatal);
        return event;
    }
    
    /**
     * Since && binds tighter than ||, this is true for any screen type other than Popup, Dialog or
     * FloatingWindow, and for those three only when the lookup returns non-null. Example: Popup
     * with a non-null lookup gives true.
     */
    public final boolean shouldRecord() {
        Dom dom = (Dom) componentLookup.getComponent(29);
        ScreenType screenType = activityState.getScreenType();
        // if screen type is Popup, Dialog or FloatingWindow and dom component is missing, do not
        // collect event records otherwise record.
        return  screenType != ScreenType.Popup &&
                screenType != ScreenType.Dialog &&
                screenType != ScreenType.FloatingWindow || dom != null;

    }

    public static void stampEvent (EventContract.Kind kind, EventRecord record){
        stampEventTime(kind,record);
    }

    public static void stampEventTime(EventContract.Kind kind, EventRecord record) {
        // A timestamp already above zero is kept. Otherwise Web records take the web timing's
        // navigation start, PayLoad records the HTTP metric's timestamp, and every other kind the
        // current time; a Touch record at 0 gets System.currentTimeMillis().
        if (record.getTimestamp() > 0) {
            logger.log('d', "skip set timestamp for method=%s",kind);
        } else {
            record.setTimestamp(kind == Kind.Web ? record.getWebTiming().getNavigationStart() : kind == Kind.PayLoad ?
                    record.getHttpMetric().getTimestamp():System.currentTimeMillis());
        }
    }

}
