/*
 * Specializes the generic event coordinator for DOM blob events. Each send ignores the list it
 * receives and builds one payload from the event context, made of the writer name, segment,
 * session key and an event built from the context's session, type, segment, user properties and
 * extra info. It then runs that payload through a task from the mask provider. Conversion reuses a
 * filter already attached to the context and otherwise builds the same payload. A database summary
 * is refused with an exception, and synchronous storing only logs and returns -1.
 */
package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DomBlobCoordinator extends AbstractEventCoordinator<FilterConfigurable> {
    public static final ClassLogger LOGGER = Logger.registerClass(AbstractEventCoordinator.class);
    public final Context context;
    public final EventWriter writer;
    public final ViewMaskProvider maskProvider;

    public DomBlobCoordinator(Context context, EventWriter writer, EventFilter filter, EventCollection<FilterConfigurable> eventCollection, EventObserver eventAccumulator, EventBuffer eventBuffer, TokenProvider tokenProvider, EventPersistence eventPersistence, EventModule.EventOptions eventOptions, ViewMaskProvider maskProvider, ThresholdConfig thresholdConfig, Toggleable toggleable) {
        super(filter, eventCollection, eventAccumulator, eventBuffer, tokenProvider, eventPersistence, eventOptions, thresholdConfig, toggleable);
        this.context = context;
        this.writer = writer;
        this.maskProvider = maskProvider;
    }

    @Override
    public Collection<FilterConfigurable> prepareList(List<FilterConfigurable> list) {
        return list;
    }

    @Override
    public FilterConfigurable convert(EventContext eventContext) {
        FilterConfigurable filterConfigurable = eventContext.findFilter();
        // A filter found on the context takes priority, and buildPayload is reached only when
        // findFilter returns null.
        return filterConfigurable == null ? buildPayload(eventContext) : filterConfigurable;
    }

    /**
     * The list argument is not read: exactly one payload, built from eventContext, goes into the
     * task, and the flag z is passed unchanged to buildTask before the task is executed at once.
     */
    @Override
    public void sendEvents(List<FilterConfigurable> list, EventContext eventContext, boolean z) {
        ArrayList<PayloadSource> arrayList = new ArrayList<>();
        arrayList.add(buildPayload(eventContext));
        this.maskProvider.buildTask(arrayList, z).execute();
    }

    @Override
    public Pair<String, List<Integer>> summarize(List<FilterConfigurable> list) {
        throw new UnsupportedOperationException("Dom Blob events does not support db integration");
    }

    @Override
    public Collection<FilterConfigurable> fetchEvents(String str, int i) {
        return null;
    }

    @Override
    public String getEventTypeName() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onQueueCleared() {
    }

    @Override
    public int storeEventsSync(Collection<FilterConfigurable> collection) {
        LOGGER.log('i', "Dom coordinator onStoreEventsSync, not supported at the moment");
        return -1;
    }

    @Override
    public void onConfig(ConfigNode configNode) {
        LOGGER.log('i', "onConfig");
        super.onConfig(configNode);
    }

    public final PayloadSource buildPayload(EventContext eventContext) {
        // The writer is used twice: its name labels the batch, and its context-bound form goes
        // into the builder. build receives an empty map and an empty set, so no extra entries are
        // added at that step.
        return new EventBatch(this.writer.getName(), eventContext.getSegment(), eventContext.getSessionKey(), EventBuilderFactory.newBuilder().withWriter(this.writer.forContext(this.context)).withSessionId(eventContext.getSessionId()).withEventType(eventContext.getEventType()).withSegment(eventContext.getSegment()).withUserProperties(eventContext.getUserProperties()).getExtraInfo(eventContext.getExtraInfo()).build(Collections.emptyMap(), Collections.emptySet()), eventContext.getOptions(), null, eventContext.getDetails());
    }
}
