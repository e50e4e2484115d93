/*
 * Stores event payloads in a SQLite table named reports, keyed by session and counter, through
 * SqlEventStore, the EventStore implementation. EventDatabase holds a Context, an
 * EncryptionKeyManager and a row cap. getEventStore passes these to a new store backed by
 * EventDatabaseHelper. On insert, non-batch payloads get their metadata and snapshot encrypted
 * with the key manager's current cipher. A JSON attrs column records the event code, the storage
 * key and optional identifiers, and reads return the bytes as stored inside Event objects. Each
 * store operation opens the database through the helper and closes the helper in a finally block
 * or just before returning, so no connection stays open between calls.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.tasks.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Event Storage configured with a specific encryption and size management parameters
 */
public class EventDatabase {

    /**
     * Row cap for the reports table; insertEvents trims old rows when the stored count plus the
     * incoming events would go above it.
     */
    public int maxEvents;
    /**
     * Supplies the storage key id and cipher for non-batch inserts; every store built by
     * getEventStore gets this same reference.
     */
    public EncryptionKeyManager encryptionKeyManager;
    /**
     * Used only to build a new EventDatabaseHelper on each getEventStore call.
     */
    public Context context;


    /**
     * Takes both the key manager and the row cap from the settings returned by
     * EncryptionSettingsFactory.createEncryption.
     */
    public EventDatabase(Context context) {
        this(context, EncryptionSettingsFactory.createEncryption());
    }

    /**
     * Derives the key manager from the same settings that later supply the row cap.
     */
    public EventDatabase(Context context, EncryptionSettings encryptionSettings) {
       this(context, EncryptionKeyManager.createKeyManager(encryptionSettings), encryptionSettings);
    }

    public EventDatabase(Context context, EncryptionKeyManager cypher, EncryptionSettings encryptionSettings) {
        this.context = context;
        // Reads the cap under the maxBackupEvents key, with 500 passed as the fallback value.
        maxEvents = encryptionSettings.getValue("maxBackupEvents",500);
        encryptionKeyManager = cypher;
    }

    /**
     * Creates an event store instance based on database configured by this class
     * @return an event store
     */
    public EventStore getEventStore() {
        // Each call builds a new helper and a new store, so stores share the key manager and the
        // cap but not a helper.
        return new SqlEventStore(new EventDatabaseHelper(context), encryptionKeyManager, maxEvents);
    }


    /**
     * Each method opens a database from the helper, runs its statements and closes the helper
     * before returning. An SQLException is logged and turned into an empty, null, false or partial
     * result instead of being thrown.
     */
    public static class SqlEventStore implements EventStore {

        public static final Logger logger = LoggerFactory.getLogger(SqlEventStore.class);

        /**
         * Opened and closed around every operation by readableDb, writableDb and closeDb.
         */
        public final SQLiteOpenHelper helper;
        /**
         * Used only on insert, for getStorageAndCipher and encrypt; reads never decrypt.
         */
        public final EncryptionKeyManager cipher;
        public final int maxEvents;

        public SqlEventStore(SQLiteOpenHelper helper, EncryptionKeyManager encryptionKeyManager, int maxEvents) {
            this.helper = helper;
            this.cipher = encryptionKeyManager;
            this.maxEvents = maxEvents;
        }

        @Override
        public Iterable<String> getSessions() {
            SQLiteDatabase database = null;
            List<String> sessions = new ArrayList<>();
            Cursor cursor = null;

            try {
                database = readableDb();
                // Distinct query on the session column, ordered by session, so each session id
                // appears once, in ascending order.
                cursor = database.query(true, "reports", new String[]{"session"}, null, null, null, null, "session", null);

                if (cursor != null) {
                    logger.log('d', "database contain %d different sessions", cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            sessions.add(cursor.getString(cursor.getColumnIndex("session")));
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed before the finally block closes the helper that
                    // produced it.
                    closeCursor(cursor);
                }

            } catch (SQLException e) {
                logger.log('e', "Exception %s when trying to query db to get all sessions", e.getMessage());
            } finally {
                closeDb();
            }

            // An empty list, not null, when the table has no rows or the query throws.
            return sessions;
        }

        @Override
        public Collection<PayloadSource> getEventsBySession(String sessionId, int maxItems) {
            logger.log('d', "On getBySession for session : %s, limit : %d", sessionId, maxItems);
            Cursor cursor = null;
            Collection<PayloadSource> gson = null;

            try {
                // Distinct rows for the session, ordered by counter. The limit is left null when
                // maxItems is Integer.MAX_VALUE, which drops the LIMIT clause, so the one-argument
                // overload returns every row.
                cursor = readableDb().query(true, "reports", new String[]{
                        "session", "counter", "metadata", "attrs", "snapshot"
                }, "session=?", new String[]{sessionId}, null, null, "counter", maxItems != Integer.MAX_VALUE ? String.valueOf(maxItems) : null);
                gson = readEvents(cursor);

            } catch (SQLException e) {
                logger.log('e', "Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDb();
            }

            // Null when the query throws or when the session has no rows, because readEvents
            // returns null for an empty cursor.
            return gson;


        }

        @Override
        public int insertEvents(Collection<PayloadSource> events) {
            Set<Integer> ids = new HashSet<>();
            // Passes a throwaway set, so the caller gets only the inserted count.
            return insertEvents(events, ids);

        }

        @Override
        public boolean deleteEvents(Iterable<PayloadSource> eventsToDelete)  {
            boolean success = true;

            // Maps each session id to its counters, so a single DELETE runs per session.
            HashMap<String, List<Integer>> countersPerSession = new HashMap<>();

            // grouping the counters by session
            for (PayloadSource payloadSource : eventsToDelete) {
                String session = payloadSource.getSessionId();
                List<Integer> counters = countersPerSession.get(session);

                if (counters == null) {
                    counters = new ArrayList<>();
                    countersPerSession.put(session, counters);
                }

                counters.add(payloadSource.getCounter());
            }

            for (Map.Entry<String, List<Integer>> entry : countersPerSession.entrySet()) {
                try {
                    // The IN list gets one placeholder per counter, and sessionArgs puts the
                    // session first to match. For session s1 with counters 3 and 8, the clause is
                    // counter IN (? ,?) with arguments s1, 3, 8.
                    int deleted = writableDb().delete("reports", "session=? AND counter IN " +
                            "(" + placeholders(entry.getValue()) + ")", sessionArgs(entry.getKey(), entry.getValue()));

                    // Failure is marked only when a session deletes no rows at all; a session
                    // where just some counters matched still counts as deleted.
                    if (deleted < 1)
                        success = false;
                    logger.log('d', "successfully deleted events: %s", eventsToDelete);
                } catch (SQLException e) {
                    logger.logWithThrowable('e', "exception %s while deleting event %s from database", e, e.getMessage(), entry);
                    success = false;
                }

            }
            // Runs once, after all the sessions; an empty input deletes nothing and returns true.
            closeDb();
            return success;

        }

        @Override
        public int insertEvents(Collection<PayloadSource> events, Collection<Integer> successfullyInserted) {
            // Cleared first, so the output holds only counters from this call.
            successfullyInserted.clear();
            long startMillis = System.currentTimeMillis();
            int count = 0;
            // countEvents closes the helper before returning and yields -1 if its query throws,
            // which lowers the sum checked below.
            int currentSize = (int) countEvents();
            int eventsToDeleteCount;

            if ((events.size() + currentSize) > maxEvents) {

                // deleting twice the number of events exceeding the limit
                eventsToDeleteCount = (events.size() + currentSize - maxEvents) * 2;
                logger.log('w', "db exceed max size, deleting %d old entries", eventsToDeleteCount);
                int deleteRc = deleteOldestEvents(eventsToDeleteCount);
                if (deleteRc < eventsToDeleteCount) {
                    logger.log('w', "only %d out of the required %d were deleted", deleteRc, eventsToDeleteCount);
                }

            }

            // Opened again here because countEvents and deleteOldestEvents both closed the helper.
            SQLiteDatabase db = writableDb();

            try {
                for (PayloadSource payload : events) {

                    try {
                        // Batch payloads are written as supplied, with their own storage key; all
                        // others are encrypted below.
                        boolean isBatch = payload.isBatch();

                        Map<String, Object> attributes = new HashMap<>();
                        attributes.put("event", payload.getEventType().getCode());
                        // Fetched for each payload. For non-batch rows, the storage value in attrs
                        // names the key of the same cipher that encrypts the metadata and the
                        // snapshot.
                        Pair<String, CipherWrapper> storageAndCipher = cipher.getStorageAndCipher();
                        attributes.put("storage", isBatch ?  payload.getStorageKey() :  storageAndCipher.first);
                        // Optional identifiers are written only when non-empty, so readEvents gets
                        // null for each one that was left out.
                        if (!TextUtils.isEmpty(payload.getCorrelationUuid())) {
                            attributes.put("correlation_uuid", payload.getCorrelationUuid());
                        }
                        if (!TextUtils.isEmpty(payload.getGroupKey())) {
                            attributes.put("group_key", payload.getGroupKey());
                        }
                        if (!TextUtils.isEmpty(payload.getIntegrationId())) {
                            attributes.put("integration_id", payload.getIntegrationId());
                        }
                        // Always written; readEvents uses 0 only when this key is missing from
                        // attrs.
                        attributes.put("num_events_in_batch", payload.getNumEventsInBatch());

                        ContentValues values = new ContentValues();
                        values.put("session", payload.getSessionId());
                        values.put("metadata", isBatch ?  payload.getMetadata() :
                                cipher.encrypt(payload.getRawMetadata(), storageAndCipher.second));
                        values.put("counter", payload.getCounter());

                        // toBytes trims the payload to its length; a null payload leaves the
                        // snapshot column null and skips encryption.
                        byte[] snapshotBytes = toBytes(payload.getPayload());
                        snapshotBytes = snapshotBytes != null ? (isBatch ? snapshotBytes : cipher.encrypt(snapshotBytes, storageAndCipher.second)) : null;
                        values.put("snapshot", snapshotBytes);
                        values.put("attrs", JsonUtils.toJsonString(attributes, Collections.emptyList()));
                        // insertOrThrow reports a failed insert as SQLException. The outer catch
                        // handles it, ending the loop with the count so far.
                        long rc = db.insertOrThrow("reports", null, values);

                        if (rc == - 1) {
                            logger.log('e', "Failed inserting event %s to database", payload);
                            // Returns with the rows already written; the finally block still
                            // closes the helper.
                            return count;
                        }
                        // A counter is recorded only after its row is written.
                        successfullyInserted.add(payload.getCounter());
                        count++;

                    } catch (c e1) {
                        logger.log('w', "Failed encrypting a db item before writing it to the database. error %s; this item will be lost",
                                e1.getMessage());
                    }
                }
            } catch (SQLException e) {
                // Rows written before the failure stay in the table and are reflected in count and
                // in successfullyInserted.
                logger.log('e', "exception %s when writing entry number %d", e.getMessage(), count);
            } finally {
                closeDb();
            }

            logger.log('d', "%d entries were entered to the database which took %d milliseconds",
                    count, System.currentTimeMillis() - startMillis);
            return count;
        }

        @Override
        public Iterable<PayloadSource> getEventsByIds(String sessionId, List<Integer> ids) {
            logger.log('d', "On getBySession for session %s", sessionId);

            // Needed because placeholders still emits one '?' for an empty list, while sessionArgs
            // would then supply only the session id, leaving that placeholder unbound.
            if(ids.isEmpty())
                throw new IllegalArgumentException("Expecting ids");

            Collection<PayloadSource> gson = null;

            try {
                // Same distinct, counter-ordered columns as getEventsBySession, limited to the
                // given counters, with no row limit.
                Cursor cursor = readableDb().query(true, "reports", new String[]{
                        "session", "counter", "metadata", "attrs", "snapshot"
                }, "session=? AND counter IN (" + placeholders(ids) + ")",
                        sessionArgs(sessionId, ids), null, null, "counter", null);
                gson = readEvents(cursor);

            } catch (SQLException e) {
                logger.log('e', "Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDb();
            }

            // Null on SQLException or when none of the counters match.
            return gson;


        }

        /**
         * Builds the SQL IN list, one '?' per id, joined by " ,"; three ids give "? ,? ,?".
         */
        public final String placeholders(List<Integer> ids) {
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.size() - 1; i++)
                placeholders.append("? ,");

            placeholders.append("?");
            return placeholders.toString();
        }

        /**
         *
         * @param sessionId the session id
         * @return all events for this session in this store
         */
        @Override
        public Collection<PayloadSource> getEventsBySession(String sessionId) {
            return getEventsBySession(sessionId, Integer.MAX_VALUE);
        }

        @Override
        public boolean clear() {
            try {
                // Removes every row but keeps the table; returns false only if execSQL throws.
                writableDb().execSQL("DELETE FROM reports");
            } catch (SQLException e) {
                return false;
            } finally {
                closeDb();
            }

            return true;
        }

        public final void closeCursor(Cursor cursor) {
            // Does nothing for a null or already closed cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        public final void closeDb() {
            // Closing the helper closes the database it opened; the next readableDb or writableDb
            // call opens a new one.
            if (helper != null)
                helper.close();
        }

        @Override
        public boolean deleteSession(String sessionId) {
            boolean success = false;
            int deleted = -1;

            try {
                // Success only means no SQLException; deleting zero rows still returns true.
                deleted = writableDb().delete("reports", "session=?", new String[]{sessionId});
                success = true;
                logger.log('d', "Session %s delete from database. %d hits were deleted successfully",
                        sessionId, deleted);

            } catch (SQLException e) {
                logger.log('e', "exception %s while deleting session %s from database", e.getMessage(), sessionId);
            } finally {
                closeDb();
            }

            return success;
        }

        @Override
        public boolean isEmpty() {
            // countEvents gives -1 when its query throws, so a failed count also reads as empty.
            return countEvents() <= 0;
        }

        /**
         * returns the snapshot bytes, trimmed to the payload's length when the
         * underlying array is longer
         */
        public final byte[] toBytes(ByteArrayKey payload) {
            if (payload == null)
                return null;
            byte[] bytes = payload.getBytes();

            // Example: a 16-byte backing array with length 10 yields a new 10-byte copy of the
            // first 10 bytes. Equal sizes return the array from getBytes without copying.
            if (bytes.length == payload.getLength())
                return bytes;
            else {
                byte[] data = new byte[payload.getLength()];
                System.arraycopy(bytes, 0, data, 0, payload.getLength());
                return data;
            }
        }

        /**
         * prepare the sessions id query arguments
         */
        public final String[] sessionArgs(String sessionId, Collection<Integer> ids) {
            // Session id at index 0, then the counters in iteration order, which must match the
            // placeholders built from the same list.
            String[] args = new String[ids.size() + 1];
            args[0] = sessionId;
            int i = 1;
            for (int counter : ids) {
                args[i] = String.valueOf(counter);

                i++;
            }
            return args;

        }

        /**
         * Deletes events, oldest dates first, until at least the requested amount was deleted
         *
         * @return the actual number of deleted events
         */
        public final int deleteOldestEvents(int EventsAmount) {
            int deleted = 0;
            Cursor cursor = null;
            try {
                SQLiteDatabase database = writableDb();

                // Distinct date values in ascending order, so the earliest date is deleted first.
                cursor = database.query(true, "reports", new String[]{
                        "date"
                }, null, null, null, null, "date", null);

                if (cursor != null) {
                    logger.log('d', "database contain %d different dates", cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            String date = cursor.getString(cursor.getColumnIndex("date"));
                            logger.log('d', "Deleting entries with date %s", date);
                            // Deletes every row sharing this date. A request for 20, with dates
                            // holding 15 and then 12 rows, stops after the second date with 27
                            // deleted.
                            deleted += database.delete("reports", "date=?", new String[]{date});
                        } while (deleted < EventsAmount && cursor.moveToNext());
                    }
                    closeCursor(cursor);
                    logger.log('d', "%d entries were requested to be deleted from db, %d where deleted",
                            EventsAmount, deleted);
                }
            } catch (SQLException e) {
                logger.log('e', "exception %s while deleting %d values from the database", e.getMessage(), EventsAmount);
            } finally {
                closeDb();
            }

            // If an SQLException interrupts, the result still counts the rows deleted before it.
            return deleted;

        }

        public final Collection<PayloadSource> readEvents(Cursor cursor) {

            // Returns null, not an empty list, for a missing or empty cursor, after closing it.
            if (cursor == null || cursor.getCount() == 0) {
                logger.log('d', "No result returned from query");
                closeCursor(cursor);
                return null;
            }

            long startMillis = System.currentTimeMillis();
            List<PayloadSource> payloadSourceList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    try {
                        String session = cursor.getString(cursor.getColumnIndex("session"));
                        byte[] metadata = cursor.getBlob(cursor.getColumnIndex("metadata"));
                        int counter = cursor.getInt(cursor.getColumnIndex("counter"));

                        byte[] encryptedBytes = cursor.getBlob(cursor.getColumnIndex("snapshot"));
                        // Wraps the stored blob with its full length; non-batch rows still hold
                        // their encrypted bytes.
                        ByteArrayKey snapshot = encryptedBytes != null ?
                                new ByteArrayKey(encryptedBytes, encryptedBytes.length) :
                                null;

                        String attrs = cursor.getString(cursor.getColumnIndex("attrs"));

                        Map<String, Object> json = JsonUtils.fromJsonString(attrs);

                        // Expects attrs to parse to an Integer for the event code and Strings for
                        // the identifiers; Map.get gives null for absent keys.
                        EventType eventType = EventType.fromCode((Integer) json.get("event"));
                        String storageKey = (String) json.get("storage");
                        String correlationUuid = (String) json.get("correlation_uuid");
                        String integrationId = (String) json.get("integration_id");
                        int numEventsInBatch = json.containsKey("num_events_in_batch") ? (int) json.get("num_events_in_batch") : 0;
                        String groupKey = (String) json.get("group_key");
                        // Metadata and snapshot go in as stored, together with the storage key
                        // recorded at insert.
                        payloadSourceList.add(new Event(session, eventType, metadata, snapshot, counter, storageKey, correlationUuid,
                                groupKey, numEventsInBatch, integrationId, true));

                    } catch (JSONException e) {
                        logger.logWithThrowable('e',
                                "Failed reading event attribute of persisted event error %s. this item will be lost.",
                                e, e.getMessage());
                    }
                } while (cursor.moveToNext());
            }

            logger.log('d', "%d entries were fetched from the database which took %d milliseconds",
                    cursor.getCount(), System.currentTimeMillis() - startMillis);
            // The cursor is closed here; the caller's finally block then closes the helper.
            closeCursor(cursor);
            return payloadSourceList;

        }

        public final SQLiteDatabase readableDb() {
            // SQLiteOpenHelper opens the database on demand, so each call after closeDb opens it
            // again.
            return helper.getReadableDatabase();
        }

        public final long countEvents() {
            // Row count of reports, or -1 if the count query throws; the helper is closed in every
            // case.
            long size = 0;

            try {
                size = DatabaseUtils.queryNumEntries(readableDb(), "reports");
            } catch (SQLException e) {
                logger.log('e', "exception %s when querying size of database", e.getMessage());
                size = -1;
            } finally {
                closeDb();
            }

            return size;
        }

        public final SQLiteDatabase writableDb() {
            return helper.getWritableDatabase();
        }

    }
}
