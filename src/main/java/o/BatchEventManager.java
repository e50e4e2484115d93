/*
 * Turns captured events into upload payloads and keeps a local database of pending event batches.
 * configure must run first: it keeps the one-shot configuration payload, opens the event store and
 * may schedule a crawl task that is given this object as its event source. buildPayload encrypts
 * secure field values, attaches configuration and orientation data, and wraps the result in an
 * EventBatch; enqueue and appendEvent feed these payloads into the inherited queue. persistEvents
 * and queryEvents share the isBatchFull flag, which gates main-thread reads, while syncBatch,
 * describe and onQueueCleared share insertedIds.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.exceptions.TaskExecutionException;
import com.soltefen.mobile.tasks.TaskScheduledException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class BatchEventManager extends AbstractEventQueue implements CrawlCoordinator<PayloadSource>, DatabaseCrawler.EventSource {

    /**
     * Opened in configure; every persist, query, insert and delete below goes through it.
     */
    public EventStore eventStore;
    /**
     * Set from the component entry in init and returned by getEventTypeName.
     */
    public String eventTypeName;
    /**
     * Used only by toBatch to turn a list of events into a batch.
     */
    public BatchSerializer serializer;

    public BatchEventManager(Context context,
                             FilterConfig filterConfig,
                             EventList<PayloadSource> eventList,
                             BatchListener listener,
                             EventBuffer eventBuffer,
                             ViewMaskProvider viewMaskProvider,
                             TaskScheduler taskScheduler,
                             Uploader.UploadPolicy uploadPolicy,
                             FeatureFlags featureFlags,
                             Thresholds thresholds,
                             Toggleable toggleable,
                             SessionTokenStore sessionTokenStore,
                             ComponentLookup componentLookup,
                             BatchSerializer serializer) {
        super(filterConfig,
                eventList,
                listener,
                eventBuffer,
                sessionTokenStore,
                taskScheduler,
                uploadPolicy,
                thresholds,
                toggleable);
        // sessionKey, eventStore and eventTypeName stay unset here and are filled later by init
        // and configure.
        this.viewMaskProvider = viewMaskProvider;
        this.context = context;
        this.featureFlags = featureFlags;
        this.componentLookup = componentLookup;
        this.serializer = serializer;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean enqueue(Iterable<PayloadSource> payloadSources) {
        // queueEvents is inherited; on failure the logged count comes from casting the input to
        // Collection, so callers are expected to pass a Collection rather than a bare Iterable.
        boolean added = queueEvents(payloadSources);
        if (!added) {
            logger.log('e', "Failed adding chunk of %d events into the event queue", ((Collection) payloadSources).size());
        }
        return added;
    }

    public PayloadSource buildPayload(Event event) {
        // Encryption runs before the builder reads the event, so secure field texts and the
        // session id from the key manager are already replaced when copied into the payload.
        encryptFields(event);
        // Debug mode is on if the event is flagged or is the last batch; buildConfiguration may
        // consume the one-shot configuration payload as a side effect of building this payload.
        EventBuilder.EventBuilderSession builder = EventBuilder.builder().setSessionId(sessionKey).setEventId(event.getEventId()).setTimestamp(Clock.now())
                .setEventName(event.getTimestamp()).setEventType(event.getEventType()).setDeviceId(event.getDeviceId()).setPluginType(event.getExtras()).setSegment(event.getSegmentName())
                .setStruggleInfo(event.getAttributes()).setViewContentItems(event.getFields(), event.isContentCollected()).setUserId(event.getUserId()).getExtraInfo(event.getPluginConfig())
                .setPluginData(event.getPayload().toJson()).setDebugMode(event.getFlags().isFlagged() || event.isLastBatch()).getExtraInfo(event.getCategory()).setExtraParams(buildConfiguration(event))
                .getExtraInfo(event.getTags());
        // The built body also receives the orientation map and the monitored metric names
        // collected in configure.
        return new EventBatch(event.getEventNumber(),
                event.getEventType(),
                event.getCreatedAt(),
                builder.build(buildOrientationPayload(event), monitoredMetrics),
                event.getSourceType(),
                event.getDeviceId(),
                event.getAction());
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void appendEvent(List payloadSources, Event event, boolean filtered) {
        // The masking pass runs over the whole list, including earlier payloads, each time one
        // event is appended.
        payloadSources.add(buildPayload(event));
        viewMaskProvider.maskViews(payloadSources, filtered).flush();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void start() {
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void configure(ConfigurationProvider configProvider) {
        super.configure(configProvider);
        // A copy is kept so buildConfiguration can send it once and then drop it; the provider's
        // type code is kept for configurationSourceName to turn into a name.
        configurationPayload = new HashMap<>(configProvider.getConfiguration());
        configurationSource = configProvider.getConfigurationType();

        // The flag defaults to true; when false, the pending batch is flushed, EventBatch state
        // reset and each stored payload marked sent and released.
        boolean takeSnapshot = configProvider.getFlag("takeSnapshot", Boolean.TRUE).booleanValue();

        if (!takeSnapshot) {
            flushBatch();
            EventBatch.reset();
            Collection<PayloadSource> payloads = getStoredPayloads();

            for (PayloadSource payload : payloads) {
                payload.markSent();
                payload.release();
            }
        }

        // Cleared on each configure so metric names from an earlier configuration don't carry
        // over.
        monitoredMetrics.clear();

        // With monitorMetrics.cpu set to false the name cpu is put in the set, which buildPayload
        // passes to the payload builder.
        boolean monitorCpu = configProvider.getFlag("monitorMetrics.cpu", Boolean.TRUE).booleanValue();

        if (!monitorCpu) {
            monitoredMetrics.add("cpu");
        }
        // The store is opened before the crawl task below can call back into it, so persist, query
        // and sync calls need configure to have run.
        eventStore = new EventDatabase(context).open();
        // allowDiskBackup comes from the superclass; the crawl task is scheduled with zero delay,
        // and a scheduling failure is only logged, letting configure finish.
        if (allowDiskBackup) {
            try {
                logger.log('i', "disk backup is permitted. preceding with database crawling task.");
                LifecycleHost.schedule(new DatabaseCrawlTask(this, context),
                        TaskScheduler.ExecutorType.Custom,
                        false,
                        0L);
            } catch (TaskScheduledException e) {
                logger.logError('e', "failed performing database crawling task", e);
            }
        }
        // Read last; isBatchingEnabled and isEnabled both return this value, which stays false
        // until configure has run.
        batchingEnabled = featureFlags.isFeatureEnabled(Feature.batchReporting);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void reset() {
    }

    @Override
    public boolean isBatchingEnabled() {
        return batchingEnabled;
    }

    @Override
    public boolean isEnabled() {
        return batchingEnabled;
    }

    @Override
    public void init(ComponentLookup componentLookup) {
        // Takes the batch key from lookup entry 22 and the context from entry 6 to resolve the
        // session key; init must run before buildPayload, since every payload's session id comes
        // from sessionKey.
        ComponentEntry entry = (ComponentEntry) componentLookup.getComponent(22);
        eventTypeName = entry.getBatchKey();
        Context context = (Context) componentLookup.getComponent(6);
        sessionKey = entry.resolveSessionKey(context);
    }

    public final Map<String, Object> buildOrientationPayload(Event event) {
        Map<String, Object> params = new HashMap<>();
        // Holds a single entry, the orientation name for the event's orientation value.
        params.put("orientation", OrientationUtil.orientationName(event.getOrientation()));
        return params;
    }

    public final Map<String, Object> buildConfiguration(Event event) {
        Map<String, Object> params = new HashMap<>();

        // The configuration goes with the first event that is outside batchableEventTypes or is a
        // userEvent other than PageUnload, then is cleared so later payloads omit it. For example
        // a debug event leaves it pending, while a following crashReport carries it and resets the
        // source to -1.
        if (configurationPayload != null && !configurationPayload.isEmpty() && (
                !batchableEventTypes.contains(event.getEventType()) ||
                        (event.getEventType() == EventType.userEvent && !event.getEventAction().equals(EventAction.PageUnload)))) {
            params.put("configuration", configurationPayload);
            // The name is read before configurationSource is reset two lines below; in the other
            // order it would always come back null.
            params.put("configurationType", configurationSourceName());
            configurationPayload = null;
            configurationSource = -1;
        }
        // Custom metadata is merged last, so its keys overwrite configuration or configurationType
        // on a clash.
        if (event.getCustomMetadata() != null && !event.getCustomMetadata().isEmpty()) {
            params.putAll(event.getCustomMetadata());
        }

        return params;
    }

    /**
     * Maps 1 to local and 0 to remote; any other value, including the -1 left after the
     * configuration has been sent, gives null.
     */
    public final String configurationSourceName() {
        String configType = null;

        switch (configurationSource) {
            case 1:
                configType = "local";
                break;
            case 0:
                configType = "remote";
                break;
        }
        return configType;
    }

    @Override
    public int persistEvents(Collection events) {
        int persistedEvents = eventStore.persistEvents(events);
        logger.log('d', "%d events were persisted", persistedEvents);
        // Any written row opens the gate for the next main-thread query; a write of zero rows
        // closes it.
        isBatchFull = persistedEvents > 0;
        return persistedEvents;
    }

    /**
     * Fetched rows are deleted from the store before being returned, so a caller that drops the
     * result loses them.
     */
    public final Collection<PayloadSource> queryEvents(String userId, int limit, boolean onMainThread) {
        // do not fetch events until the batch is full
        if (onMainThread && !isBatchFull) {
            return Collections.emptyList();
        }

        Collection<PayloadSource> events = eventStore.getEventsBatch(userId, limit);
        if (!CollectionUtils.isNullOrEmpty(events)) {
            eventStore.deleteEvents(events);
        }
        // Only main-thread reads update the flag: with limit 50, getting 50 rows keeps the gate
        // open, while 30 rows or none closes it until the next persist.
        if (onMainThread) {
            isBatchFull = !CollectionUtils.isNullOrEmpty(events) && events.size() == limit;
        }
        return events;
    }

    public final String encryptValue(EncryptionKeyManager encryptionKeyProvider, String val, CipherWrapper cipherWrapper) {
        String encryptedValue = null;
        // Returns null when the value is empty, no cipher is given, or encrypt returns null;
        // otherwise the bytes are Base64-encoded without line breaks and wrapped as
        // __ENC_<base64>_.
        if (!TextUtils.isEmpty(val) && cipherWrapper != null) {
            byte[] encryptedEvents = encryptionKeyProvider.encrypt(val, cipherWrapper);
            if (encryptedEvents != null) {
                String base64Enc = Base64.encodeToString(encryptedEvents, Base64.NO_WRAP);
                if (base64Enc != null) {
                    encryptedValue = String.format("__ENC_%s_", base64Enc);
                }
            }
        }
        return encryptedValue;
    }

    public final void encryptFields(Event event) {
        // Lookup entry 20 supplies the key manager; its handler pair holds a session id and a map
        // from field or key name to cipher.
        EncryptionKeyManager encryptionKeyManager = (EncryptionKeyManager) componentLookup.getComponent(20);
        Pair<String, Map<String, CipherWrapper>> encryptionContext = encryptionKeyManager.getAllHandlers();
        if (!CollectionUtils.isNullOrEmpty(event.getFields())) {
            for (EventField field : event.getFields()) {
                if (field.isSecure()) {
                    // The cipher is picked by field name; if encryptValue returns null the plain
                    // text stays in place.
                    String encryptedValue = encryptValue(encryptionKeyManager, field.getText(), encryptionContext.second.get(field.getName()));
                    if (encryptedValue != null) {
                        field.setText(encryptedValue);
                    }
                }
            }
            // The session id is replaced whenever the event has fields, even if none of them is
            // secure.
            event.setSessionId(encryptionContext.first);
        }
        // if secure value was previously specified, encrypted it
        if (event.getSecureValue() != null && event.getSecureValue().isSecure() && event.getExtras() instanceof EventProperty) {
            EventProperty secureValue = (EventProperty) event.getExtras();
            CipherWrapper cipherWrapper = encryptionContext.second.get(event.getSecureValue().getKeyName());
            try {
                event.addProperty(EventProperty.of(secureValue)
                        .setDescription(encryptValue(encryptionKeyManager, secureValue.getDescription(), cipherWrapper))
                        .setVisualName(encryptValue(encryptionKeyManager, secureValue.getVisualName(), cipherWrapper))
                        .setName(encryptValue(encryptionKeyManager, secureValue.getName(), cipherWrapper))
                        .build());
                event.setSessionId(encryptionContext.first);
            } catch (JSONException je) {
                // A JSON failure while rebuilding the property is rethrown unchecked as
                // TaskExecutionException.
                throw new TaskExecutionException(je);
            }
        }
    }

    @Override
    public Pair syncBatch(List batch) {
        // Cleared first so describe never reports ids from an earlier batch; an empty batch
        // returns the NOOP marker without touching the store.
        insertedIds.clear();
        if (batch.isEmpty()) {
            return EMPTY_BATCH;
        }
        // The store is passed insertedIds, and this same list is what the method returns and
        // describe later reports.
        eventStore.insertEvents(batch, insertedIds);
        // The session comes from the first payload; the check runs after insertion, so the rows
        // are already written when the exception is thrown.
        sessionId = resolveSessionId(batch);
        if (sessionId == null) {
            throw new IllegalStateException("Unexpected state batch with no session id");
        }
        logger.log('d', "Synced batch for session %s of ids %s to db", sessionId, insertedIds);
        return Pair.create(sessionId, insertedIds);
    }

    @Override
    public Collection<PayloadSource> fetchEvents(String sessionId, int limit) {
        // A limit of Integer.MAX_VALUE counts as an off-main-thread request that skips the
        // isBatchFull gate and leaves the flag unchanged; any other limit is treated as a
        // main-thread read.
        return queryEvents(sessionId, limit, limit != Integer.MAX_VALUE);
    }

    public final String resolveSessionId(List<PayloadSource> payloads) {
        // Only the first payload is consulted; an empty list gives null.
        return !payloads.isEmpty() ? payloads.get(0).getSessionId() : null;
    }

    @Override
    public void abort() {
        logger.log('w', "onCrawlingFailure");
    }

    @Override
    public String getEventTypeName() {
        return eventTypeName;
    }

    @Override
    public void onQueueCleared() {
        // Dropping the ids makes describe fall back to the superclass result.
        insertedIds.clear();
    }

    @Override
    public Pair<String, List<Integer>> describe() throws IllegalStateException {
        // Reports the last synced session and ids while any remain, otherwise defers to the
        // superclass.
        if (insertedIds.isEmpty()) {
            return super.describe();
        }
        return Pair.create(sessionId, insertedIds);
    }

    @Override
    public Collection toBatch(List events) {
        return serializer.toBatch(events);
    }

    @Override
    public FilterConfigurable toPayload(Event event) {
        return buildPayload(event);
    }

    public String sessionKey;
    public final ViewMaskProvider viewMaskProvider;
    public final Context context;
    /**
     * Events of these types don't pick up the configuration payload in buildConfiguration, except
     * a userEvent whose action isn't PageUnload.
     */
    public final Set<EventType> batchableEventTypes = new HashSet<>(Arrays.asList(EventType.debug, EventType.rawCapture, EventType.userEvent));
    public Map<String, Object> configurationPayload;
    /**
     * -1 means no configuration source is pending.
     */
    public int configurationSource = -1;
    /**
     * Gate for main-thread reads in queryEvents; set by persistEvents and by main-thread queries.
     */
    public boolean isBatchFull;
    public String sessionId = null;
    public final FeatureFlags featureFlags;
    public boolean batchingEnabled = false;
    public final ComponentLookup componentLookup;
    /**
     * Holds the ids from the most recent synced batch, shared by syncBatch, describe and
     * onQueueCleared.
     */
    public final List<Integer> insertedIds = new ArrayList<>();
    /**
     * Returned for an empty sync: the literal session name NOOP with an empty immutable id list.
     */
    public static final Pair<String, List<Integer>> EMPTY_BATCH = Pair.create("NOOP", Collections.emptyList());
    /**
     * Metric names passed to the payload builder; rebuilt on each configure.
     */
    public final Collection<String> monitoredMetrics = new HashSet<>();
}
