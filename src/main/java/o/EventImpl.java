/*
 * Represents one event to be sent to a server, in plain or encrypted form, and sends it through an
 * EventGuard. Three constructors fill the fields: one for plain events rebuilt from a parcel, one
 * for encrypted events carrying metadata bytes and a storage key, and one for new events that
 * draws numbers from the shared static counters and stamps the model with the batch index. send
 * routes batch-type events to sendBatch and all others to sendSingle; each sends the optional
 * payload first and stops on its failure before sending the description or metadata. The static
 * counters are shared by every instance and go back to their start values only through the static
 * reset methods.
 */
package o;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.UUID;

public class EventImpl implements PayloadSource {
    /**
     * Next number handed out by the model-based constructor; shared by all instances, advanced by
     * one or two per event and set back to 1 by resetCounters.
     */
    public static int eventCounter = 1;
    public static final Logger LOGGER = LoggerProvider.getLogger(EventImpl.class);
    /**
     * Event number of the most recent model-based event that had a payload; copied into each new
     * model's index, set to 1 by resetCounters and to -1 by resetBatchIndex.
     */
    public static int batchIndex = 1;
    public final String encryption;
    public final EventType eventType;
    public ModelData model;
    public String description;
    public final String sessionId;
    public final String integrationId;
    public ByteArrayKey payload;
    public final int eventNumber;
    public UUID correlationUuid;
    public final String storageKey;
    public final byte[] metadata;
    /**
     * True only for events built by the metadata constructor; it selects the storage-key send path
     * and is what isBatch reports.
     */
    public final boolean encrypted;
    /**
     * Stays 0 for model-based events; the other constructors take it as given.
     */
    public final int numEventsInBatch;
    public final boolean metadataEncrypted;

    /**
     * Builds a plain event with a text description and no metadata or storage key. A null or empty
     * correlation string leaves correlationUuid null; any other string must parse as a UUID, or
     * UUID.fromString throws IllegalArgumentException.
     */
    public EventImpl(String sessionId, EventType eventType, String desc, ByteArrayKey payload, int eventNumber,
                     String correlationUUID, String encryption, int numEventsInBatch, String integrationId) {
        this.description = desc;
        this.sessionId = sessionId;
        this.integrationId = integrationId;
        this.payload = payload;
        this.eventType = eventType;
        this.eventNumber = eventNumber;
        this.encryption = encryption;
        this.storageKey = null;
        this.metadata = null;
        this.encrypted = false;
        this.metadataEncrypted = false;

        if (!TextUtils.isEmpty(correlationUUID)) {
            correlationUuid = UUID.fromString(correlationUUID);
        }

        this.numEventsInBatch = numEventsInBatch;
    }

    /**
     * Builds an encrypted event whose body is the metadata byte array rather than a description;
     * description stays null, so getSize and sendSingle fall back to the metadata. Correlation
     * string handling matches the plain constructor.
     */
    public EventImpl(String sessionId, EventType eventType, byte[] metadata, ByteArrayKey payload, int eventNumber,
                     String storageKey, String correlationUUID, String encryption, int numEventsInBatch,
                     String integrationId, boolean isMetadataEncrypted) {
        this.sessionId = sessionId;
        this.integrationId = integrationId;
        this.payload = payload;
        this.eventType = eventType;
        this.eventNumber = eventNumber;
        this.storageKey = storageKey;
        this.metadata = metadata;
        this.encryption = encryption;
        this.encrypted = true;
        this.metadataEncrypted = isMetadataEncrypted;

        if (!TextUtils.isEmpty(correlationUUID)) {
            this.correlationUuid = UUID.fromString(correlationUUID);
        }

        this.numEventsInBatch = numEventsInBatch;
    }

    /**
     * Builds a new event from model data and numbers it from the static counters; model must be
     * non-null because its index is always set, while correlationUUID may be null.
     */
    public EventImpl(String sessionID, EventType eventType, UUID correlationUUID, ModelData model,
                     ByteArrayKey payload, String encryption, String integrationId) {
        sessionId = sessionID;
        this.integrationId = integrationId;
        this.payload = payload;
        this.eventType = eventType;
        this.encryption = encryption;
        eventNumber = eventCounter;

        // A payload takes two numbers because sendSingle sends the payload under eventNumber and
        // the description under the next one. Example: with eventCounter at 1, an event with a
        // payload gets number 1, sets batchIndex to 1 and leaves the counter at 3; a following
        // event without payload gets 3, leaves the counter at 4, and its model index stays 1.
        if (payload == null) {
            eventCounter++;
        } else {
            batchIndex = eventNumber;
            eventCounter += 2;
        }

        // The given UUID is kept on the event and also copied onto the model.
        if (correlationUUID != null) {
            correlationUuid = correlationUUID;
            model.setUuid(correlationUUID);
        }

        model.setIndex(batchIndex);
        this.model = model;
        storageKey = null;
        metadata = null;
        encrypted = false;
        metadataEncrypted = false;
        numEventsInBatch = 0;
    }

    public static void resetCounters() {
        eventCounter = 1;
        batchIndex = 1;
    }

    /**
     * Marks the batch index as unset; models built after this, until the next payload-carrying
     * event, receive -1 as their index.
     */
    public static void resetBatchIndex() {
        batchIndex = -1;
    }

    /**
     * Used by toString so null fields print as NULL.
     */
    public static String stringOf(Object obj) {
        return obj != null ? obj.toString() : "NULL";
    }

    /**
     * Counts the separate server sends sendSingle makes: the description or metadata send, plus
     * one more when a payload exists.
     */
    @Override
    public int getPartCount() {
        return payload == null ? 1 : 2;
    }

    /**
     * Dispatch is by eventType, not by the encrypted flag, so a batch-type event always goes
     * through sendBatch.
     */
    @Override
    public boolean send(EventGuard guard, EventListener eventListener) {
        if (getEventType() == EventType.batchEvent) {
            return sendBatch(guard, eventListener);
        } else {
            return sendSingle(guard, eventListener);
        }
    }

    @Override
    public String getId() {
        return getSessionId();
    }

    /**
     * Returns false without sending the description or metadata when the payload send fails. The
     * post-increment on the payload send makes the second send use eventNumber + 1; for example
     * event 5 with a payload sends parts 5 and 6, while without a payload only 5 is sent.
     */
    public final boolean sendSingle(EventGuard guard, EventListener eventListener) {
        boolean result;
        int serverEventNum = getEventNumber();
        if (getPayload() != null) {
            if (encrypted) {
                result = guard.sendEvent(getPayload().getBytes(),
                        getSessionId(), serverEventNum++, this.storageKey,
                        getCorrelationUuid(), eventListener, getIntegrationId());
            } else {
                result = guard.sendEvent(getPayload().getBytes(),
                        getSessionId(), serverEventNum++,
                        getCorrelationUuid(), eventListener, getIntegrationId());

            }
            if (!result) {
                LOGGER.log('e', "Failed sending snapshot event to examplecorp server");
                return false;
            }
        }
        // Encrypted events send the raw metadata bytes with their storage key; plain ones send the
        // description, which getDescription may fill from the model. A NullPointerException from
        // either path is logged and reported as a failed send.
        try {
            if(encrypted) {
                result = guard.sendMetadataEvent(getMetadata(), getSessionId(), serverEventNum, getEventType(),
                        this.storageKey, getCorrelationUuid(),  this.encryption, null, getIntegrationId(),
                        isMetadataEncrypted());

            } else {
                result = guard.sendEventWithSession(getDescription(), getSessionId(), serverEventNum,
                        getEventType(), getCorrelationUuid(), this.encryption, null, getIntegrationId());
            }
        } catch (NullPointerException e) {
            result = false;
            LOGGER.logException('e', e.getMessage(), e);
        }

        return result;
    }

    @Override
    public void clearPayload() {
        payload = null;
    }

    @Override
    public String getIntegrationId() {
        return integrationId;
    }

    @Override
    public String getCorrelationUuidString() {
        return correlationUuid != null ? correlationUuid.toString() : "";
    }

    /**
     * Fills description from the model on the first call when none was given, and keeps it for
     * later calls, equals and hashCode.
     */
    @Override
    public String getDescription() {
        if (description == null && model != null) {
            description = model.getData();
        }
        return description;
    }

    /**
     * Description length counts chars, metadata counts bytes, and metadata counts only when the
     * description is null or empty. Example: no description, 40 metadata bytes and a 100-byte
     * payload give 140.
     */
    @Override
    public int getSize() {
        int payloadSize = payload != null ? payload.getLength() : 0;
        int metadataPayLoadSize = description != null ? description.length() : 0;

        if (metadataPayLoadSize == 0 && metadata != null) {
            metadataPayLoadSize = metadata.length;
        }

        return payloadSize + metadataPayLoadSize;
    }

    @Override
    public int getEventSize() {
        return eventNumber;
    }

    /**
     * Sends the payload as part 1 with the listener, then the metadata as part 0 without one,
     * stopping at the first failure. metadata must be non-null since its length is read; with no
     * payload and empty metadata nothing is sent and false is returned.
     */
    public final boolean sendBatch(EventGuard guard, EventListener eventListener) {
        boolean result = false;
        if (getPayload() != null) {
            result = guard.sendBatchPart(getPayload().getBytes(), getSessionId(), getNumEventsInBatch(),
                    getStorageKey(), 1, eventListener, getIntegrationId());

            if (!result) {
                LOGGER.log('e', "Failed sending snapshot of batch event to samplesoft server");
                return false;
            }
        }
        if (getMetadata().length > 0) {
            result = guard.sendBatchPart(getMetadata(), getSessionId(), getNumEventsInBatch(), getStorageKey(),
                    0, null, getIntegrationId());
            if (!result) {
                LOGGER.log('e', "Failed sending metadata of batch event to samplesoft server");
                return false;
            }
        }

        return result;
    }

    @Override
    public int getNumEventsInBatch() {
        return numEventsInBatch;
    }

    /**
     * Pushes the current static batchIndex into the model, so a model created before a reset or a
     * later payload event can be brought up to date; events without a model are left alone.
     */
    @Override
    public void updateBatchIndex() {
        if (model != null) {
            model.setIndex(batchIndex);
        }
    }

    @Override
    public byte[] getMetadata() {
        return metadata;
    }

    @Override
    public String getEncryption() {
        return encryption;
    }

    /**
     * Reports the encrypted flag; ParcelableEvent uses it to pick the encrypted parcel layout.
     */
    @Override
    public boolean isBatch() {
        return encrypted;
    }

    @Override
    public boolean isMetadataEncrypted() {
        return metadataEncrypted;
    }

    @Override
    public String getStorageKey() {
        return storageKey;
    }

    @Override
    public ByteArrayKey getPayload() {
        return payload;
    }

    /**
     * model and metadataEncrypted are not compared. sessionId must be non-null. encryption is
     * compared on both sides, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventImpl guard = (EventImpl) o;

        if (eventNumber != guard.eventNumber) return false;
        if (numEventsInBatch != guard.numEventsInBatch) return false;
        if (encrypted != guard.encrypted) return false;
        if (eventType != guard.eventType) return false;
        if (!sessionId.equals(guard.sessionId)) return false;
        if (encryption != null ? !encryption.equals(guard.encryption) : guard.encryption != null) {
            return false;
        }
        if (description != null ? !description.equals(guard.description) : guard.description != null) return false;
        if (payload != null ? !payload.equals(guard.payload) : guard.payload != null) return false;
        if (storageKey != null ? !storageKey.equals(guard.storageKey) : guard.storageKey != null) return false;
        if (integrationId != null ? !integrationId.equals(guard.integrationId) : guard.integrationId != null)
            return false;
        if (!Arrays.equals(metadata, guard.metadata)) return false;
        return correlationUuid != null ? correlationUuid.equals(guard.correlationUuid) : guard.correlationUuid == null;

    }

    /**
     * Mixes the same fields equals compares, each step multiplied by 31, so equal events hash
     * alike; eventType and sessionId must be non-null here.
     */
    @Override
    public int hashCode() {
        int result = eventNumber;
        result = 31 * result + eventType.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + (correlationUuid != null ? correlationUuid.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (encryption != null ? encryption.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (storageKey != null ? storageKey.hashCode() : 0);
        result = 31 * result + (integrationId != null ? integrationId.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(metadata);
        result = 31 * result + (encrypted ? 1 : 0);
        result = 31 * result + numEventsInBatch;
        return result;
    }

    @Override
    public int getEventNumber() {
        return eventNumber;
    }

    @Override
    public EventType getEventType() {
        return eventType;
    }

    public UUID getCorrelationUuid() {
        return correlationUuid;
    }

    /**
     * Shows model data and byte counts rather than the payload or metadata contents.
     */
    @Override
    public String toString() {
        return "EventImpl{" +
                "eventNumber=" + eventNumber +
                ", eventType=" + eventType.name() +
                ", sessionId='" + sessionId + '\'' +
                ", integrationId='" + stringOf(integrationId) + '\'' +
                ", encryption='" + encryption + '\'' +
                ", correlationUUID='" + correlationUuid + '\'' +
                ", desc='" + stringOf(description) + '\'' +
                ", modelData=" + (model != null ? model.getData() : "NULL") +
                ", visualPayloadSize=" + (payload != null ? payload.getLength() : 0) +
                ", storageKey='" + stringOf(storageKey) + '\'' +
                ", metadataPayLoadSize=" + (metadata != null ? metadata.length : 0) +
                ", isEncrypted=" + encrypted +
                ", numEventsInBatch=" + numEventsInBatch +
                '}';
    }

    /**
     * @return the sessionId
     */
    @Override
    public String getSessionId() {
        return sessionId;
    } // Return Nullable!

}
