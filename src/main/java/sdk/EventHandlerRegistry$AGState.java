/*
 * Collects EventInfo records in a buffer, turns them into queued events and hands batches out for
 * dispatch. When the buffer plus the queue grow past maxQueueSizeBytes, it saves chunks of the
 * queue to storage or drops them. addEvent buffers each record; once over the limit it drains the
 * buffer into the queue and may trim the queue with enforceMaxQueueSize. nextEventsBulk and
 * nextEventsBulkPair move a batch into the shared state list, which stays pending until
 * updateResultForDispatch clears it; asking for another batch before then throws. matchesRule
 * instead takes every queued and persisted event, sends them through the dispatcher and requeues
 * them on failure. Most operations wait up to five lockTimeUnit units on one lock and silently
 * skip if they do not get it.
 */
package sdk;

import android.util.Pair;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class EventHandlerRegistry$AGState<Event extends FilterConfigurable> implements EventCollector, Configurable {
    public static final Logger logger = LogFactory.getLogger(EventHandlerRegistry$AGState.class);
    public final EventQueue<Event> eventQueue;
    public final UploadPolicy uploadPolicy;
    /**
     * Scratch list that the buffer is drained or flushed into before each record is converted;
     * every user clears it afterwards, and every shown path that fills it runs while holding lock.
     */
    public final List<EventInfo> currentBatch = new ArrayList<>();
    /**
     * Guards currentBatch, state and the moves between buffer, queue and storage; the short
     * constructor supplies a ReentrantLock.
     */
    public final Lock lock;
    public final UriFilter$UrlMatcherSpec$valueOf appStateProvider;
    public final HttpException dispatcher;
    public final EventBuffer buffer;
    /**
     * Stays true until the first successful dispatch with at least one attempted event; only at
     * that moment can toggleable be switched to light mode.
     */
    public boolean firstBatch = true;

    public EventSink.ThreadChecker uiThreadChecker;
    public GeneratedAppGlideModule.asInterface callbackConfig;
    public BatchLimit<Event> maxBatchSize;
    /**
     * The batch handed out for dispatch; while it is non-empty a dispatch is pending and new batch
     * requests throw, until updateResultForDispatch clears it under the lock.
     */
    public final List<Event> state;
    public final BatchMonitor batchMonitor;
    public final Toggleable toggleable;
    /**
     * Unboxed in isDiskBackupAllowed, so a null here would throw NullPointerException there.
     */
    public Boolean diskBackupEnabled = Boolean.TRUE;
    // 1 while serving nextEventsBulk, 2 while serving nextEventsBulkPair
    public int operationState = 0;
    /**
     * Overwritten by applyConfig; compared with buffer plus queue bytes in addEvent and with queue
     * bytes alone after a failed flush.
     */
    public int maxQueueSizeBytes = 1500 * 1024;// 1.5 mega memory, set default value
    /**
     * Size of each chunk moved out of the queue when trimming, and headroom kept free before
     * persisted events are reloaded in updateResultForDispatch.
     */
    public int maxStoreSizeBytes = 200 * 1024;// 200 kb
    public final DispatchStrategyFactory dispatchFactory;
    /**
     * Parameters meant for the next added event only; a ConcurrentHashMap lets putParam and
     * attachExtras touch it without lock.
     */
    public final Map<String, Object> extras = new ConcurrentHashMap<>();

    // measures a collection by its number of events
    public final BatchLimit<Event> sizeCalculator = new BatchLimit<Event>() {
        // Lets getAllEvents poll the queue by event count instead of by bytes.
        @Override
        public int measure(Collection<Event> events) {
            return events.size();
        }
    };
    /**
     * Field initializers run in declaration order, so maxStoreSizeBytes is already 204800 here;
     * applyConfig rebuilds this limiter afterwards.
     */
    public BatchLimit<Event> batchLimiter = BatchLimits.bySize(maxStoreSizeBytes);
    /**
     * Every tryLock here waits 5 of this unit, which is 5 seconds by default.
     */
    public TimeUnit lockTimeUnit = TimeUnit.SECONDS;

    public EventHandlerRegistry$AGState(UriFilter$UrlMatcherSpec$valueOf appStateProvider,
                                        EventQueue<Event> eventQueue,
                                        UploadPolicy uploadPolicy,
                                        EventBuffer buffer,
                                        HttpException dispatcher,
                                        DispatchStrategyFactory eventsDispatchStrategyFactory,
                                        GeneratedAppGlideModule.asInterface callbackConfig,
                                        BatchMonitor batchMonitor,
                                        Toggleable gestureCollector) {
        // Uses a fresh ReentrantLock and a MainThreadChecker; the other constructor lets tests or
        // callers inject both.
        this(appStateProvider,eventQueue,uploadPolicy,buffer,new ReentrantLock(),new MainThreadChecker(),dispatcher,eventsDispatchStrategyFactory,callbackConfig,batchMonitor,gestureCollector);
    }

    public EventHandlerRegistry$AGState(UriFilter$UrlMatcherSpec$valueOf appStateProvider,
                                        EventQueue<Event> eventQueue,
                                        UploadPolicy uploadPolicy,
                                        EventBuffer buffer,
                                        Lock lock,
                                        EventSink.ThreadChecker uiThreadChecker,
                                        HttpException dispatcher,
                                        DispatchStrategyFactory eventsDispatchStrategyFactory,
                                        GeneratedAppGlideModule.asInterface callbackConfig,
                                        BatchMonitor batchMonitor,
                                        Toggleable gestureCollector) {
        this.eventQueue = eventQueue;
        this.uploadPolicy = uploadPolicy;
        this.buffer = buffer;
        this.appStateProvider = appStateProvider;
        this.lock = lock;
        this.uiThreadChecker = uiThreadChecker;
        this.dispatcher = dispatcher;
        this.dispatchFactory = eventsDispatchStrategyFactory;
        this.callbackConfig = callbackConfig;
        // Starts empty, so the first batch request is not rejected as pending.
        state = new ArrayList<>();
        this.batchMonitor = batchMonitor;
        this.toggleable = gestureCollector;
        // Default batch byte limit, used until applyConfig replaces it.
        maxBatchSize = BatchLimits.bySize(424288);
    }

    /**
     * Called for each buffered record; if it throws, buildAndQueueEvents logs the error and only
     * that record is lost.
     */
    public abstract Event buildEvent(EventInfo eventInfo);

    /**
     * Receives events already removed from the queue when they are to be saved; its return value
     * is not used by this class.
     */
    public abstract int countEvents(Collection<Event> events);

    /**
     * Reads persisted events of the given type, up to limit; getAllEvents accepts a null result.
     */
    public abstract Collection<Event> loadEvents(String eventType, int limit);

    /**
     * Applied before saving only when shouldPrepareForStorage() returns true.
     */
    public abstract Collection<Event> prepareForStorage(List<Event> events);

    /**
     * Called after a successful dispatch once the pending events were cleared.
     */
    public abstract void onQueueCleared();

    /**
     * Gets one queue batch plus any pending state; save is true when the queue held events before
     * that batch was polled.
     */
    public abstract void persistOnTerminate(List<Event> events, EventInfo stubInfo,
                                            boolean save);

    /**
     * Type passed to loadEvents when the queue is refilled from storage after a successful
     * dispatch.
     */
    public abstract String getEventTypeName();

    /**
     * Shapes the pending state into the value returned by nextEventsBulkPair.
     */
    public abstract Pair<String, List<Integer>> toBatchPair(List<Event> events);


    /**
     * @return the estimated number of bytes held by the event queue and the buffer.
     */
    public final int getEstimatedQueueSize() {
        // Includes the buffer so records not yet converted count toward the limit checked in
        // addEvent.
        int queueByteSize = eventQueue.byteSize();

        int bufferByteSize = buffer.byteSize();
        return queueByteSize + bufferByteSize;
    }

    /**
     * Tags of the events pending dispatch, each followed by a space.
     */
    public final String describePending() {
        StringBuilder builder = new StringBuilder();
        // Reads state without locking; nextEventsBulk calls it while holding lock.
        for (Event event : state) {
            builder.append(event.getTag()).append(" ");
        }
        return builder.toString();
    }

    public final boolean hasPendingDispatch() {
        // State is emptied only by updateResultForDispatch once it gets the lock, so this stays
        // true until a result is reported.
        return state.size() > 0;
    }

    public final void enforceMaxQueueSize(BatchLimit<Event> batchLimiter) {
        // When the checker reports ready, which the log treats as running on the UI thread,
        // trimming is skipped rather than waiting on lock or storage.
        if (uiThreadChecker.isReady()) {
            logger.log('w', "Decreasing queue size is delayed as the current operation runs on UI thread");
            return;
        }

        boolean acquired = false;
        try {
            // On timeout it returns silently and the queue stays oversized until a later call
            // trims it.
            acquired = lock.tryLock(5, lockTimeUnit);
            if (!acquired) {
                return;
            }
            logger.log('w', "Current event queue size is higher then the max %d size allowed, removing several events",
                maxQueueSizeBytes);

            // Each call moves a single chunk limited by batchLimiter, either saved to storage or
            // discarded.
            if (isDiskBackupAllowed()) {
                List<Event> events = eventQueue.poll(batchLimiter);
                logger.log('d',
                    "Saving %d events to database as an attempt to decrease queue size",
                    events.size());
                countEvents(shouldPrepareForStorage() ? prepareForStorage(events) : events);
            } else {
                logger.log('w', "Events are not allowed to be stored in db, events will be deleted");
                eventQueue.drop(batchLimiter);
            }
        } catch (InterruptedException e) {
            logger.log('w', "failed acquiring for method checkQueueNotExceedMaxSize, operation skipped");
        } finally {
            if (acquired) {
                // Unlocking a ReentrantLock the thread does not hold throws
                // IllegalMonitorStateException, hence the acquired flag.
                lock.unlock();
            }
        }
    }

    /**
     * Callers must hold lock; the finally clear keeps a failing flushTo or conversion from leaving
     * records that would be queued again on the next use.
     */
    public void flushBatch() {
        try {
            buffer.flushTo(currentBatch);
            buildAndQueueEvents(currentBatch);
        } finally {
            currentBatch.clear();
        }
    }

    @Override
    public void addEvent(EventInfo info) {
        batchMonitor.record(info.getType());
        // Extras are attached after prepare and before buffering, so they travel with this record
        // only.
        EventInfo.prepare(info);
        boolean acquired = false;
        attachExtras(info);
        buffer.add(info);

        // With the starting field values this trips once queue plus buffer exceed 1536000 bytes.
        if (getEstimatedQueueSize() > maxQueueSizeBytes) {
            try {
                acquired = lock.tryLock(5, lockTimeUnit);
                if (!acquired) {
                    // The new record stays in the buffer; it is converted on a later drain or
                    // flush.
                    return;
                }

                buffer.drainTo(currentBatch);
                buildAndQueueEvents(currentBatch);
                currentBatch.clear();
            } catch (InterruptedException e) {
                logger.log('w',
                    "failed acquiring for method addEvent - queue exceed max size, operation skipped");
            } finally {
                if (acquired) {
                    lock.unlock();
                }
            }

            // Reached after the lock is released, even after an interrupt; trimming is needed only
            // if the queue alone is still over the limit.
            if (eventQueue.byteSize() < maxQueueSizeBytes) {
                logger.log('i',
                    "events queue size is back to %d permitted size after sync operation " +
                        "no need to perform data backup at this point",
                    eventQueue.count());
                return;
            }

            // Takes the lock again on its own, since it was released above.
            enforceMaxQueueSize(batchLimiter);
        }
    }

    public final void buildAndQueueEvents(Collection<EventInfo> batch) {
        for (EventInfo info : batch) {
            boolean isEventInQueue = false;
            try {
                // Exceptions from buildEvent or offer are caught per record so the rest of the
                // batch is still queued; offer returning false also drops the record.
                isEventInQueue = eventQueue.offer(buildEvent(info));
            } catch (Exception e) {
                logger.logException('e',
                    "Exception when build and submitting event from info %s into queue.",
                    e, info);
            }

            if (!isEventInQueue) {
                logger.log('w',
                    "Failed inserting event to queue, it might be due to capacity restrictions");
            }
        }
    }

    public final void attachExtras(EventInfo info) {
        try {
            // Only one to nine entries are attached; with ten or more none are, and the map is
            // cleared either way.
            if (!extras.isEmpty() && extras.size() < 10) {
                info.addParams(extras);
            }
        } finally {
            extras.clear();
        }
    }

    /**
     * Returns null when the lock is not obtained or an exception occurs; otherwise returns every
     * queued event followed by all persisted events of the type.
     */
    public final List<Event> getAllEvents(String type) {
        boolean acquired = false;
        List<Event> events = new ArrayList<>();
        try {
            acquired = lock.tryLock(5, lockTimeUnit);

            if (!acquired) {
                return null;
            }

            buffer.drainTo(currentBatch);
            // Buffered records are queued first so they are part of the poll below.
            buildAndQueueEvents(currentBatch);
            currentBatch.clear();

            events.addAll(eventQueue.poll(sizeCalculator));

            Collection<Event> persisted = loadEvents(type, Integer.MAX_VALUE);
            if (persisted != null) {
                events.addAll(persisted);
            }
            return events;
        } catch (Exception e) {
            logger.log('w', "failed acquiring for method getAllEvents - queue exceed max size, operation skipped");
            if (!events.isEmpty()) {
                // Events already taken out of the queue, and any loaded from storage, are put back
                // into the queue so they are not lost.
                queueEvents(events);
            }
        } finally {
            if (acquired) {
                lock.unlock();
            }
        }
        return null;
    }

    public boolean queueEvents(Iterable<Event> events) {
        // Returns the queue's success flag; callers here either log or ignore it.
        return eventQueue.requeue(events);
    }

    public final boolean isDiskBackupAllowed() {
        return diskBackupEnabled && buffer.canPersist();
    }

    /**
     * Counts are built only when logging is enabled. Size uses integer division, so 2500 bytes
     * prints as 2 Kb. A PayloadSource with batch size 5, one with 0 and a plain event give
     * preBatchEventsNum 6, batchedEvents 1 and singularEvents 2.
     */
    public final void logFlushStats(List<Event> events) {
        if (logger.isEnabled()) {
            int sumOfEventSizes = 0;
            int batchedEventsNum = 0;
            int preBatchEventsNum = 0;
            int encryptedEventsNum = 0;

            for (Event event : events) {
                sumOfEventSizes += event.getSize();
                if (event instanceof PayloadSource) {
                    PayloadSource preBatchEvent = (PayloadSource) event;
                    if (preBatchEvent.isEncrypted()) {
                        encryptedEventsNum++;
                    }
                    int batchSize = preBatchEvent.getBatchSize();
                    if (batchSize > 0) {
                        batchedEventsNum++;
                        preBatchEventsNum += batchSize;
                    } else {
                        preBatchEventsNum++;
                    }
                }
            }

            logger.log('d',
                    StringBuilderHelper.onGetStatsCompleted("FLUSH_EVENTS events total num: ").append(events.size())
                        .append(", size: ").append(sumOfEventSizes / 1000)
                        .append(" Kb, preBatchEventsNum: ").append(preBatchEventsNum)
                        .append(", batchedEvents: ").append(batchedEventsNum)
                        .append(", singularEvents: ").append(events.size() - batchedEventsNum)
                        .append(", encryptedEvents: ").append(encryptedEventsNum).toString());
        }
    }

    //-----------------------------------------------------------------------------------------
    //----------------------------------EventCollector
    //-----------------------------------------------------------------------------------------
    @Override
    public void applyConfig(X931SignatureSpi$SHA1WithRSAEncryption config) {
        // Missing keys fall back to the defaults passed in.
        diskBackupEnabled = config.IPackageStatsObserver(
            "diskBackup", Boolean.TRUE);

        // The configured KB count is multiplied by 1000, so the default 1500 yields 1500000 bytes.
        maxQueueSizeBytes = ((Integer) config.IPackageStatsObserver(
            "maxDataSizeKBInEventsQueue", (Object) Integer.valueOf(1500))).intValue() * 1000;

        // Multiplied by 1024, so the default 200 yields 204800 bytes.
        maxStoreSizeBytes = ((Integer) config.IPackageStatsObserver(
            "maxStoreActionSizeKB", (Object) Integer.valueOf(200))).intValue() * 1024;

        // The one-argument IPackageStatsObserver call decides whether the configured value or the
        // 424288 default is used.
        maxBatchSize = BatchLimits
            .bySize(config.IPackageStatsObserver("eventsBatchSizeLimitBytes") ?
                ((Integer) config.IPackageStatsObserver("eventsBatchSizeLimitBytes", (Object) Integer.valueOf(424288))).intValue() :
                424288);

        // Must follow the maxStoreSizeBytes update so the limiter uses the new chunk size.
        batchLimiter = BatchLimits.bySize(maxStoreSizeBytes);
    }

    @Override
    public List<? extends Event> nextEventsBulk() throws IllegalStateException {
        boolean acquired = false;
        try {
            acquired = lock.tryLock(5, lockTimeUnit);
            if (!acquired) {
                return null;
            }

            if (hasPendingDispatch()) {
                throw new IllegalStateException(String.format("Can't provide new events as the following sequence of events is pending dispatch results. sequence: %s", describePending()));
            }

            // Set under the lock once nothing is pending, as in nextEventsBulkPair.
            operationState = 1;

            // When uploads are not allowed, operationState is already 1 and null is returned with
            // nothing pending.
            if (uploadPolicy.isUploadAllowed()) {
                flushBatch();
                // replaceRange loads the next batch, limited by maxBatchSize, into state, which
                // from then on counts as pending.
                eventQueue.replaceRange(state, maxBatchSize);
                return state;
            } else {
                logger.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
            }
        } catch (InterruptedException e) {
            logger.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
            // On interruption the current state list is returned instead of null.
            return state;
        } finally {
            if (acquired) {
                lock.unlock();
            }
        }
        return null;
    }

    @Override
    public boolean matchesRule(String eventType, final AppInitializer.Callback cb) {
        List<Event> undispatched = null;
        try {
            List<Event> events = getAllEvents(eventType);
            // Tracks events taken from the queue but not yet handed to the dispatcher, so the
            // catch block can put them back.
            undispatched = events;
            // will not try to flush events if any other action is currently in progress.
            if (events == null) {
                if (cb != null) {
                    cb.onError(new GlassboxRecordingException("Processing other events.."));
                }
                return false;
            }

            if (events.isEmpty()) {
                if (cb != null) {
                    cb.onSuccess();
                }
                return true;
            }

            logFlushStats(events);

            DispatchResult responseHandler = dispatcher.IPackageStatsObserver$Stub(
                new Registry$NoSourceEncoderAvailableException(0, events),
                callbackConfig,
                maxBatchSize);
            // Cleared once the dispatcher returns, so the catch block does not requeue events
            // again that the failure path below has already requeued.
            undispatched = null;


            // if un-successful try to add events back to the queue.
            if (!responseHandler.isSuccess()) {
                logger.log('e', "Flush event failed, about to resubmit events to queue");
                // After requeuing, the queue may exceed its limit, which the check below trims.
                queueEvents(events);

                if (eventQueue.byteSize() > maxQueueSizeBytes) {
                    logger.log('w',
                        "After failed flush events events queue size is %d " +
                            "which is greater then %d. about to handle queue size capacity restrictions",
                        eventQueue.byteSize(),
                        maxQueueSizeBytes);

                    enforceMaxQueueSize(batchLimiter);
                }
            }

            // return status back to the caller.
            if (responseHandler.isSuccess()) {
                if (cb != null) {
                    cb.onSuccess();
                }
                return true;
            }

            if (cb != null) {
                cb.onError(new GlassboxRecordingException(responseHandler.getErrorMessage()));
            }
            return false;
        } catch (Exception e) {
            if (undispatched != null && !undispatched.isEmpty()) {
                queueEvents(undispatched);
            }
            if (cb != null) {
                cb.onError(e);
            }
            return false;
        }
    }

    /**
     * Reports how a batch handed out by nextEventsBulk or nextEventsBulkPair went; state is
     * cleared whenever the lock is obtained, whatever the outcome.
     */
    @Override
    public void updateResultForDispatch(boolean result, int numberOfProcessedEvents, int numberOfEventsAttempted) {
        boolean acquired = false;
        try {
            acquired = lock.tryLock(5, lockTimeUnit);
            if (!acquired) {
                return;
            }

            // The finally block still runs on this return, so onQueueCleared is called when result
            // is true even though nothing was pending.
            if (state.size() == 0) {
                logger.log('w', "updateResultForDispatch for this time isn't expected as currentCache is null");
                return;
            }

            int currentCacheSize = state.size();
            if (result) {
                batchMonitor.onBatchSent(numberOfEventsAttempted);
                // Only the first successful batch with attempted events may switch to light mode,
                // and only when the monitor does not ask to keep full mode.
                if (firstBatch && numberOfEventsAttempted > 0) {
                    firstBatch = false;
                    if (!batchMonitor.shouldKeepFullMode()) {
                        logger.log('d', "switch into light mode");
                        toggleable.toggle();
                    }
                }

                // Refill from storage only with room for a store chunk; with the starting field
                // values that is below 1536000 - 204800 = 1331200 bytes.
                if (getEstimatedQueueSize() < maxQueueSizeBytes - maxStoreSizeBytes) {
                    Collection<Event> persisted = loadEvents(getEventTypeName(), 15);
                    // The up to 15 loaded events are requeued unless this check on them returns
                    // true.
                    if (!SDKAlreadyInitializedException.IPackageStatsObserver$Stub(persisted)) {
                        queueEvents(persisted);
                    }
                }
            }

            // Only batches from nextEventsBulk requeue their unprocessed tail on failure.
            if (!result && 1 == operationState) {
                logger.log('w',
                    "only %d events out of %d where handled successfully, marking events as failures",
                    numberOfProcessedEvents,
                    currentCacheSize);

                // For a state of 10 events with 4 processed, indices 4 to 9 go back to the queue;
                // subList throws unless the processed count lies between 0 and the state size.
                if (!eventQueue.requeue(state.subList(numberOfProcessedEvents, currentCacheSize))) {
                    logger.log('w', "Failed setting event as failures");
                }

                // In the background with backup allowed, one maxBatchSize chunk is moved from the
                // queue to storage.
                if (isDiskBackupAllowed() &&
                    UriFilter$UrlMatcherSpec$valueOf.asInterface.Background == appStateProvider.bc00630063c0063c()) {
                    logger.log('d', "Application is on background, this is a good time to save events to database");
                    List<Event> events = eventQueue.poll(maxBatchSize);
                    countEvents(shouldPrepareForStorage() ? prepareForStorage(events) : events);
                }
            }
        } catch (InterruptedException e) {
            logger.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache is kept");
        } finally {
            // Cleared only under the lock; without it the events stay pending.
            if (acquired) {
                state.clear();
                if (result) {
                    onQueueCleared();
                }
                lock.unlock();
            }
        }
    }

    @Override
    public void onApplicationTerminate(EventInfo stubInfo) {
        boolean acquired = false;
        try {
            acquired = lock.tryLock(5, lockTimeUnit);

            if (acquired) {
                flushBatch();

                logger.log('d',
                    "On onApplicationTerminate crashEventInfo=%s eventsQueue=%s, currentCache=%s",
                    stubInfo,
                    eventQueue,
                    state);
                // Checked before polling so the save flag shows whether the queue held anything at
                // all.
                boolean isQueueEmpty = eventQueue.isEmpty();

                List<Event> events = eventQueue.poll(maxBatchSize);
                // Relies on poll returning a modifiable list, since the pending state is appended
                // to it.
                events.addAll(state);
                persistOnTerminate(events, stubInfo, !isQueueEmpty);
            } else {
                logger.log('d', "Stop onApplicationTerminate for crash event info=%s", stubInfo);
            }
        } catch (InterruptedException e) {
            logger.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache will be cleaned");
        } finally {
            if (acquired) {
                lock.unlock();
            }
        }
    }

    @Override
    public Collection<Integer> getSupportedEventTypes() {
        // Returns a static collection held by another class, shared by every instance.
        return X931SignatureSpi$SHA1WithRSAEncryption.onGetStatsCompleted;
    }

    @Override
    public Pair<String, List<Integer>> nextEventsBulkPair() throws IllegalStateException {
        boolean acquired = false;
        try {
            acquired = lock.tryLock(5, lockTimeUnit);
            if (!acquired) {
                return null;
            }

            if (hasPendingDispatch()) {
                throw new IllegalStateException(String.format("Can't provide new events as %s still pending dispatch results", state));
            }

            // Set under the lock once nothing is pending. Because the value is 2, a failed result
            // later does not requeue the unprocessed events.
            operationState = 2;

            if (uploadPolicy.isUploadAllowed()) {
                flushBatch();
                eventQueue.replaceRange(state, maxBatchSize);
                return toBatchPair(state);
            } else {
                logger.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
            }
        } catch (InterruptedException e) {
            logger.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
        } finally {
            if (acquired) {
                lock.unlock();
            }
        }
        return null;
    }

    @Override
    public void putParam(String key, Object value) {
        // Held until the next addEvent; ConcurrentHashMap rejects null keys or values with
        // NullPointerException.
        extras.put(key, value);
    }

    public Iterable<Event> asIterable() {
        // Hands out the queue itself, so iterating it does not take lock.
        return eventQueue;
    }
}
