package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventSynchronizer implements EventBuffer, SessionCallback, ConfigListener {

    public final List<Event> candidates = new ArrayList<Event>();
    public static final Logger LOGGER = LoggerFactory.getLogger(EventSynchronizer.class);
    public boolean sessionActivationEnabled = true;

    public final static Collection<EventType> sessionEventTypes = new HashSet<EventType>(Arrays.asList(
            EventType.clickMap,
            EventType.userEvent,
            EventType.domEvent,
            EventType.crashReport,
            EventType.deviceStats));

    public final static Set<EventAction> SESSION_TRIGGER_TYPES = new HashSet<EventAction>(Arrays.asList(
            EventAction.Background,
            EventAction.Tilt,
            EventAction.PageUnload,
            EventAction.Activity,
            EventAction.Back,
            EventAction.Alert,
            EventAction.UnHandledException));
    public long lastActivityTime = System.currentTimeMillis();
    /**
     * The static default is set up before any instance, so this starts at 20.
     */
    public int timeoutMinutes = defaultTimeoutMinutes;
    public static int defaultTimeoutMinutes = 20;

    public static final Comparator<Event> timeComparator = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            return compareTimes(o1, o2);
        }

        private int compareTimes(Event e1, Event e2) {
            // These checks run only with assertions enabled. Otherwise a null event fails on
            // getTimestamp.
            assert e1 != null;
            assert e2 != null;
            return Long.compare(e1.getTimestamp(), e2.getTimestamp());
        }
    };

    public static int estimateSize(Event event) {
        int estimate = 0;
        final ByteArrayKey payload = event.getPayload();
        if (payload != null) {
            estimate = payload.dataSize();
        }
        // fixed per-event overhead
        estimate += 1400;
        return estimate;
    }

    //synchronizer is in charge of queuing events; therefore it should apply the session expiration rule
    @Override
    public int restartIfExpired() {
        if (isSessionExpired()) {
            LOGGER.log('w', "Restarting session after %d minutes of inactivity", timeoutMinutes);

            // pending native events are dropped unless the session is active
            if (!isSessionActive()) {
                nativeQueue.clear();
            }

            lastActivityTime = System.currentTimeMillis();
            setSessionActive(false);

            // 1 means the session was restarted, 0 means it is still within the timeout.
            return 1;
        }
        return 0;
    }

    public final void pairHybridEvents(final List<Event> events) {
        Collection<Event> operations = null;

        //sort events by their timestamp
        Collections.sort(events, timeComparator);

        /*
         * a SetText event that follows a tap/scroll or back event closely enough is moved
         * right before that triggering event
         */
        for (ListIterator<Event> it = events.listIterator(); it.hasNext(); ) {
            Event current = it.next();

            // A SetText at index 0 has nothing before it and stays in place untouched.
            if (EventAction.SetText == current.getType() && it.hasPrevious()) {
                if (null == operations) {
                    operations = new HashSet<Event>();
                }

                it.remove(); //we'll re-add those events later
                operations.add(current);

                //look back for a triggering event
                while (it.hasPrevious()) {
                    Event previous = it.previous();
                    long prevTime = previous.getTimestamp();

                    //if current timestamp is close enough to the previous one, make this event reference it as its triggering event.
                    if (isSessionBoundary(previous) && current.getTimestamp() <= prevTime + 500) {
                        // Shifted to 990 in that example, so the final stable sort puts it just
                        // ahead of the tap. Without a match the SetText keeps its own time.
                        current.setTimestamp(previous.getTimestamp() - 10); //event must happen right-before the triggering event
                        break;
                    }
                }
            }
        }

        if (operations != null && !operations.isEmpty()) {
            // Removed SetText events are re-added only here, so every one that was removed
            // reappears exactly once.
            events.addAll(operations);

            //sort events by their timestamp again, to place set text events in their associated location
            Collections.sort(events, timeComparator);
        }
    }

    public final boolean isSessionTrigger(final EventAction type) {
        return EventAction.ZoomIn == type || EventAction.ZoomOut == type || EventAction.Scroll == type;
    }


    public final boolean matchesType(EventAction originType, EventAction otherType) {
        // One-way: a hybrid Tap may take a native LongPress, never the reverse.
        return originType == otherType ||
                (originType == EventAction.Tap && otherType == EventAction.LongPress);
    }

    @Override
    public int getPendingSize() {
        int size = estimateSize(hybridQueue);
        size += estimateSize(nativeQueue);
        return size;
    }

    public int estimateSize(BlockingDeque<Event> deque) {
        int size = 0;
        for (Event event : deque) {
            size += estimateSize(event);
        }
        return size;
    }

    public final boolean shouldCollect(Event event) {
        // With activation disabled, every event counts as activity and activates the session.
        if (!sessionActivationEnabled) {
            return true;
        } else {
            return sessionEventTypes.contains(event.getEventType()) && !SESSION_TRIGGER_TYPES.contains(event.getType());
        }
    }

    @Override
    public boolean isSessionActive() {
        return sessionActive.get();
    }

    public final void setSessionActive(boolean active) {
        sessionActive.set(active);
    }

    public final BlockingDeque<Event> nativeQueue = new LinkedBlockingDeque<Event>();
    public final BlockingDeque<Event> hybridQueue = new LinkedBlockingDeque<Event>();
    public final AtomicBoolean sessionActive = new AtomicBoolean(false);

    //change queue according to type - every hybrid event enters the hybrid queue
    @Override
    public void addEvent(final Event event) {

        if (shouldCollect(event)) {
            lastActivityTime = System.currentTimeMillis();
            setSessionActive(true);
        }

        // bit 0 of the flags marks a hybrid event
        final boolean isHybrid = 1 == (event.getFlags() & 1);
        (isHybrid ? hybridQueue : nativeQueue).offer(event);
    }

    public final boolean hasOnlyNativeEvents() {
        //no hybrid events pending, but native ones are
        return hybridQueue.isEmpty() && !nativeQueue.isEmpty();
    }

    public final boolean isHybridEvent(final Event event) {
        // Both bits 1 and 2 must be set, unlike the bit-0 test in addEvent.
        return ((event.getFlags() & 6) == 6) && EventAction.isTapOrScroll(event.getType());
    }

    public final boolean isSessionBoundary(Event event) {
        EventAction type = event.getType();
        return EventAction.isTapOrScroll(type) || EventAction.Back == type;
    }

    public final Event findNativeMatch(Event hybridEvent) {
        final EventAction type = hybridEvent.getType();
        // Without a start time there is nothing to match against.
        if (hybridEvent.getTimestamp() < 0) {
            LOGGER.log('w', "No start time for hybrid event %s, can't look for matching native event", hybridEvent);
            return null;
        }

        long startTime = hybridEvent.getTimestamp();

        //get all relevant candidates for matching
        for (Event event : nativeQueue) {
            if (matchesType(type, event.getType())) {
                if (event.getTimestamp() < 0) {
                    LOGGER.log('w', "No start time for native event %s, can't be used for matching to hybrid event", event);
                    continue;
                }
                candidates.add(event);
            }
        }

        if (candidates.isEmpty()) {
            return null;
        }

        // pick the candidate closest in time to the hybrid event
        Event finalTarget = candidates.get(0);
        for (int i = 1; i < candidates.size(); i++) {
            Event candidate = candidates.get(i);
            if (Math.abs(startTime - candidate.getTimestamp()) < Math.abs(startTime - finalTarget.getTimestamp())) {
                finalTarget = candidate;
            }
        }
        // The shared candidate list must be empty before the next lookup. The early return above
        // leaves it empty already.
        candidates.clear();

        return finalTarget;
    }

    public int getQueuedCount() {
        return nativeQueue.size() + hybridQueue.size();
    }

    public long getLastActivityTime() {
        return lastActivityTime;
    }

    public boolean isSessionExpired() {
        // Expires exactly at the limit: with 20 minutes, 1,200,000 ms of inactivity is enough.
        return System.currentTimeMillis() - getLastActivityTime() >= TimeUnit.MINUTES.toMillis(timeoutMinutes);
    }

    @Override
    public void flushTo(List<Event> outputArray) {
        //flush whatever can be flushed to the output array
        collectEvents(outputArray);

        final boolean queuesEmpty = isQueuesEmpty();
        if (!queuesEmpty) {
            LOGGER.log('w', "synchronizer contains %d unsynced events which will be cleared due to hard reset request", getQueuedCount());
            //purge all queues
            nativeQueue.clear();
            hybridQueue.clear();
        }
    }

    public final boolean isQueuesEmpty() {
        return nativeQueue.isEmpty() && hybridQueue.isEmpty();
    }

    //merge events and match states
    @Override
    public void collectEvents(final List<Event> outputArray) {

        //if nothing to do, there's nothing to do...
        if (isQueuesEmpty()) {
            return;
        }

        if (hasOnlyNativeEvents()) {
            //native events are only drained while the session is active
            int originalSize = nativeQueue.size();
            int moved = 0;
            // While the session is inactive, native events stay queued here. flushTo then discards
            // them.
            if (isSessionActive()) {
                moved = nativeQueue.drainTo(outputArray);
            }

            //pair SetText events with their triggering events
            pairHybridEvents(outputArray);

            if (outputArray.size() < moved) {
                LOGGER.log('w', "Drained %d events out of %d from native collection array", moved, originalSize);
            }
            return;
        }

        //add native events to the output array, except hybrid ones that are no session trigger
        for (Event event : nativeQueue) {
            // Hybrid-flagged native events stay queued so hybrid events below can claim them
            // through findNativeMatch. Zoom and scroll are copied out anyway.
            if (isHybridEvent(event) && !isSessionTrigger(event.getType())) {
                continue;
            }

            outputArray.add(event);
        }

        //remove everything that was copied to the output array from the native queue
        if (outputArray.size() > 0) {
            // Removal goes by equality against the whole output list, including anything already
            // in it before this call.
            nativeQueue.removeAll(outputArray);
        }

        for (Event event : hybridQueue) {
            //check if we need to merge the hybrid event with an item from native action
            switch (event.getType()) {
                //these are passed on as they are
                case Activity:
                case SetText:
                case NonNative:
                    break;

                case Tap:
                case LongPress:
                case Swipe:
                case ZoomIn:
                case ZoomOut:
                    final Event matchedEvent = findNativeMatch(event);
                    if (null != matchedEvent) {
                        //remove the matched item from native
                        nativeQueue.remove(matchedEvent);

                        SyncRecord syncRecord = event.getSyncRecord();
                        // A missing sync record counts as not bubbling, which makes mergeInto take
                        // over the native payload.
                        boolean bubbled = syncRecord == null || !syncRecord.isBubbles();
                        mergeInto(matchedEvent, event, bubbled);
                        break;
                    } else {
                        LOGGER.log('w', "Could not sync hybrid event %s with any currently available native event", event);
                        // An unmatched gesture is not added, and the clear below drops it for
                        // good.
                        continue;
                    }

                // Types not listed are dropped the same way.
                default:
                    continue;
            }
            outputArray.add(event);
        }

        hybridQueue.clear();

        //sort events by their timestamp
        Collections.sort(outputArray, timeComparator);
    }

    public final void mergeInto(final Event source, final Event target, final boolean isSessionTrigger) {
        target.setTimestamp(source.getTimestamp());
        // The type must be copied before the aggregator below reads it.
        target.setType(source.getType());
        target.setDetails(source.getDetails());
        target.setCategory(source.getCategory());

        //rebuild the payload through the aggregator
        if (target.getAttachment() instanceof Aggregator) {
            target.setPayload(Aggregator.getInstance((Aggregator) target.getAttachment())
                    .forType(target.getType())
                    .withEvent(target)
                    .attach(target)
                    .toPayload());
        }

        if (source.isSessionStart()) {
            target.markSessionStart();
        }

        //take over the native payload when requested
        if (isSessionTrigger && source.getPayload() != null) {
            target.setPayload(source.getPayload());
            target.clearPendingPayload();
        }
    }

    @Override
    public void applyConfig(ConfigReader config) {
        timeoutMinutes = readTimeoutConfig(config);
        sessionActivationEnabled = config.getValue("sessionActivationEnabled", Boolean.TRUE);
    }

    public final int readTimeoutConfig(ConfigReader config) {
        // A value that is not an Integer fails this cast. Zero or negative falls back to the
        // default.
        int timeout = (Integer) config.getValue("sessionInactivityTimeInMins", defaultTimeoutMinutes);
        if (timeout <= 0) {
            LOGGER.log('d', "invalid value %d returning default value %d", timeout, defaultTimeoutMinutes);
            timeout = defaultTimeoutMinutes;
        }
        return timeout;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return ConfigReader.supportedTypes;
    }
}
