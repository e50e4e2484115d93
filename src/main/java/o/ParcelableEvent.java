/*
 * Carries a PayloadSource across Android Parcels by writing its fields in a fixed order and
 * rebuilding an EventImpl from them. writeToParcel picks a layout from isBatch and writes a
 * leading tag byte, 0 for plain and 1 for encrypted; CREATOR reads that byte and calls the
 * matching reader. Each reader must read fields in exactly the order and types its writer wrote
 * them, or every later field shifts. Read errors are logged and yield null; write errors inside
 * the layout methods are logged and not rethrown.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEvent implements Parcelable {
    /**
     * Readers always wrap an EventImpl here, while the writers only use the PayloadSource getters.
     */
    public final PayloadSource source;
    public static final Logger LOGGER = LoggerProvider.getLogger(ParcelableEvent.class);
    public static final Parcelable.Creator<ParcelableEvent> CREATOR =
            new Parcelable.Creator<ParcelableEvent>() {

                @Override
                public ParcelableEvent createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override
                public ParcelableEvent[] newArray(int size) {
                    return createArray(size);
                }

                public ParcelableEvent[] createArray(int size) {
                    return new ParcelableEvent[size];
                }

                // Any exception while reading, such as an unknown enum ordinal or an array length
                // mismatch, is logged and becomes a null result instead of reaching the caller.
                public ParcelableEvent readFromParcel(Parcel p) {
                    try {
                        // The leading byte tells an encrypted event (1) from a plain one
                        switch (p.readByte()) {
                            case 1:
                                return readEncrypted(p);
                            // Any tag other than 1 is read with the plain layout.
                            default:
                                return readPlainEvent(p);
                        }
                    } catch (Exception e) {
                        getLogger().log('e', "exception %s when creating event from parcel",
                                e.getMessage());

                        return null;
                    }
                }

            };

    public static Logger getLogger() {
        return LOGGER;
    }

    public static ParcelableEvent readPlainEvent(Parcel p) {
        return readEvent(p);
    }

    public static ParcelableEvent readEncrypted(Parcel p) {
        return readEncryptedEvent(p);
    }

    /**
     * Mirrors writePlainEvent field for field; an empty correlation string comes back as a null
     * UUID through the EventImpl constructor.
     */
    public static ParcelableEvent readEvent(Parcel source) {
        String sessionId = source.readString();
        String integrationId = source.readString();
        String encryption = source.readString();
        String correlationUUID = source.readString();
        // The type travels as its ordinal, so both sides need the same EventType constant order;
        // an out-of-range value throws and the read returns null.
        EventType eventType = EventType.values()[source.readInt()];
        String desc = source.readString();
        int eventNumber = source.readInt();
        int numEventsInBatch = source.readInt();
        int payloadLength = source.readInt();
        PayloadSource payload;
        byte[] bytes = null;

        // A zero length means no payload bytes were written. writeByteArray also stores its own
        // length, and readByteArray needs an array of exactly that size.
        if (payloadLength != 0) {
            bytes = new byte[payloadLength];
            source.readByteArray(bytes);
        }

        ByteArrayKey byteArrayKey = payloadLength != 0 ?
                new ByteArrayKey(bytes, payloadLength) : null;
        payload = new EventImpl(sessionId, eventType, desc, byteArrayKey, eventNumber,
                correlationUUID, encryption, numEventsInBatch, integrationId);

        return new ParcelableEvent(payload);
    }

    public static ParcelableEvent readEncryptedEvent(Parcel source) {
        PayloadSource event;
        String sessionId = source.readString();
        String integrationId = source.readString();
        String encryption = source.readString();
        String correlationUUID = source.readString();
        EventType eventType = EventType.values()[source.readInt()];
        // Metadata is always written for encrypted events, so its length is read unconditionally
        // and may be 0.
        byte[] metadata = new byte[source.readInt()];
        source.readByteArray(metadata);
        int eventNumber = source.readInt();
        int numEventsInBatch = source.readInt();
        int pLength = source.readInt();
        byte[] payload = null;

        if (pLength != 0) {
            payload = new byte[pLength];
            source.readByteArray(payload);
        }

        String storageKey = source.readString();
        // Read last, matching the final byte writeEncryptedEvent writes.
        boolean metaEncrypted = source.readByte() == 1;

        ByteArrayKey key = pLength != 0 ? new ByteArrayKey(payload, pLength) : null;
        event = new EventImpl(sessionId, eventType, metadata, key, eventNumber, storageKey,
                correlationUUID, encryption, numEventsInBatch, integrationId, metaEncrypted);

        return new ParcelableEvent(event);

    }

    public ParcelableEvent(PayloadSource source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The precondition is checked before the try block, so its IllegalArgumentException reaches
     * the caller; for an EventImpl, getDescription here may first fill the description from its
     * model.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if ((source.getDescription() == null && source.getMetadata() == null) ||
                source.getSessionId() == null) {
            throw new IllegalArgumentException("An event must have at least a session id and a " +
                    "json description!");
        }
        try{
            if (!source.isBatch()) {
                writePlainEvent(parcel);
            } else {
                writeEncryptedEvent(parcel);
            }
        } catch (Exception e) {
            LOGGER.log('e', "exception %s when writing event to parcel", e.getMessage());
        }
    }

    /**
     * metadata must be non-null here because its length is read; a NullPointerException would be
     * caught and logged by writeToParcel.
     */
    public final void writeEncryptedEvent(Parcel parcel) {
        parcel.writeByte((byte) 1);
        parcel.writeString(source.getSessionId());
        parcel.writeString(source.getIntegrationId());
        parcel.writeString(source.getEncryption());
        parcel.writeString(source.getCorrelationUuidString());
        parcel.writeInt(source.getEventType().ordinal());
        byte[] metadata = source.getMetadata();
        parcel.writeInt(metadata.length);
        parcel.writeByteArray(metadata);
        parcel.writeInt(source.getEventNumber());
        parcel.writeInt(source.getNumEventsInBatch());
        ByteArrayKey payload = source.getPayload();

        // A missing payload is written as length 0 with no bytes, which the readers turn back into
        // a null payload.
        if(payload != null) {
            parcel.writeInt(payload.getLength());
            parcel.writeByteArray(payload.getBytes(), 0, payload.getLength());
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(source.getStorageKey());
        parcel.writeByte((byte)(source.isMetadataEncrypted() ? 1 : 0));
    }

    public PayloadSource getSource() {
        return source;
    }

    /**
     * Shares the leading fields and their order with writeEncryptedEvent, then writes the
     * description in place of metadata and adds no storage key or metadata flag.
     */
    public final void writePlainEvent(Parcel parcel) {

        parcel.writeByte((byte) 0);
        parcel.writeString(source.getSessionId());
        parcel.writeString(source.getIntegrationId());
        parcel.writeString(source.getEncryption());
        parcel.writeString(source.getCorrelationUuidString());
        parcel.writeInt(source.getEventType().ordinal());
        parcel.writeString(source.getDescription());
        parcel.writeInt(source.getEventNumber());
        parcel.writeInt(source.getNumEventsInBatch());
        ByteArrayKey payload = source.getPayload();
        if(payload != null) {
            parcel.writeInt(payload.getLength());
            parcel.writeByteArray(payload.getBytes(), 0, payload.getLength());
        } else {
            parcel.writeInt(0);
        }
    }
}
