/*
 * Represents one inbox message built from JSON by parse, which rejects input that is not an object
 * or lacks the id or any of the three URLs. markRead and markReported each flip a local flag once
 * and forward the id to the messaging client API. Ordering compares ids only, while equality and
 * hashing use ids, URLs, extras, flags and sent time.
 */
package o;

import android.text.TextUtils;
import com.urbanairship.json.JsonObject;
import com.urbanairship.json.JsonValue;
import com.urbanairship.messagecenter.MessagingClient;
import com.urbanairship.util.TimeUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class InboxMessage implements Comparable {
    private String id;
    private String url;
    private String bodyUrl;
    private String readUrl;
    private String title;
    private Long expiry;
    private JsonValue reporting;

    private boolean unread;
    private long sentTime;
    private Map<String, String> extras;
    private JsonValue source;
    /**
     * Package-visible so same-package code can set it; markRead clears it and isRead reads it.
     */
    boolean pendingRead;

    boolean reported = false;

    /**
     * Raw Comparable, so a non-InboxMessage argument fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareId((InboxMessage) o);
    }

    /**
     * Create an InboxMessage
     */
    protected InboxMessage() {

    }

    /**
     * Returns null instead of throwing when the value is not an object or any required string
     * field cannot be read as a string.
     */
    static InboxMessage parse(JsonValue value, boolean pendingRead, boolean reported) {
        JsonObject object = value.getObject();
        if (object == null) {
            return null;
        }
        String id = object.get("message_id").asString();
        if (id == null) {
            return null;
        }
        String url = object.get("message_url").asString();
        if (url == null) {
            return null;
        }
        String bodyUrl = object.get("message_body_url").asString();
        if (bodyUrl == null) {
            return null;
        }
        String readUrl = object.get("message_read_url").asString();
        if (readUrl == null) {
            return null;
        }

        JsonValue reporting = object.getValue("message_reporting");

        InboxMessage message = new InboxMessage();

        message.id = id;
        message.url = url;
        message.bodyUrl = bodyUrl;
        message.readUrl = readUrl;
        message.reporting = reporting;
        message.title = object.get("title").asText();
        // Defaults to unread when the flag is missing.
        message.unread = object.get("unread").asBoolean(true);
        message.source = value;

        // A missing or empty sent time falls back to now, and so does an unparseable one, through
        // the parseTime default.
        String sentString = object.get("message_sent").asString();
        if (TextUtils.isEmpty(sentString)) {
            message.sentTime = System.currentTimeMillis();
        } else {
            message.sentTime = TimeUtils.parseTime(sentString, System.currentTimeMillis());
        }

        // Expiry stays null when absent, so isExpired stays false; an unparseable value becomes
        // Long.MAX_VALUE.
        String expiryString = object.get("message_expiry").asString();
        if (!TextUtils.isEmpty(expiryString)) {
            message.expiry = TimeUtils.parseTime(expiryString, Long.MAX_VALUE);
        }

        Map<String, String> extra = new HashMap<>();
        JsonValue extraValue = object.get("extra");
        // Strings are stored unquoted; other values are stored as their JSON text, so a number 5
        // becomes "5".
        for (Map.Entry<String, JsonValue> entry : extraValue.toObject()) {
            if (entry.getValue().isString()) {
                extra.put(entry.getKey(), entry.getValue().asString());
            } else {
                extra.put(entry.getKey(), entry.getValue().toString());
            }
        }
        message.extras = extra;
        message.reported = reported;
        message.pendingRead = pendingRead;
        return message;
    }

    public String getId() {
        return id;
    }

    public String getBodyUrl() {
        return bodyUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True when no local read is pending; the parsed unread flag does not affect it.
     */
    public boolean isRead() {
        return !pendingRead;
    }

    public Date getSentDate() {
        return new Date(sentTime);
    }

    public long getSentTime() {
        return sentTime;
    }

    public boolean isExpired() {
        return expiry != null && System.currentTimeMillis() >= expiry;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Only a call made while a read is pending sends the request, and it clears the flag first, so
     * repeat calls do nothing.
     */
    public void markRead() {
        if (pendingRead) {
            pendingRead = false;

            HashSet<String> messageIds = new HashSet<>();
            messageIds.add(id);
            MessagingClient.getInstance().getApi().markRead(messageIds);
        }
    }

    public void markReported() {
        // Same once-only pattern as markRead, applied to the reported flag.
        if (!this.reported) {
            reported = true;

            HashSet<String> messageIds = new HashSet<>();
            messageIds.add(id);
            MessagingClient.getInstance().getApi().markReported(messageIds);
        }
    }

    public JsonValue getSource() {
        return source;
    }

    public boolean isReported() {
        return reported;
    }

    /**
     * Returns null when the source has no icons value or no readable list_icon string.
     */
    public String getListIconUrl() {
        String listIconUrl = null;
        JsonObject sourceObj = this.getSource().toObject();
        JsonValue icons = sourceObj.get("icons");
        if (icons.isPresent()) {
            listIconUrl = icons.toObject().get("list_icon").asString();
        }
        return listIconUrl;
    }

    /**
     * Plain string order, so id "10" sorts before "9".
     */
    public int compareId(InboxMessage other) {
        return this.getId().compareTo(other.getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InboxMessage)) {
            return false;
        }
        InboxMessage other = (InboxMessage) obj;
        if (this == other) {
            return true;
        } else {
            // Title, expiry, reporting and source are not compared, so messages that differ only
            // in those are equal; hashCode uses the same fields.
            return (((id == null) ? other.id == null : id.equals(other.id)) && ((bodyUrl == null) ? other.bodyUrl == null : bodyUrl.equals(other.bodyUrl)) && ((readUrl == null) ? other.readUrl == null : readUrl.equals(other.readUrl)) && ((url == null) ? other.url == null : url.equals(other.url)) && ((extras == null) ? other.extras == null : extras.equals(other.extras)) && pendingRead == other.pendingRead && unread == other.unread && reported == other.reported && sentTime == other.sentTime);
        }
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = 37 * result + ((this.bodyUrl == null) ? 0 : this.bodyUrl.hashCode());
        result = 37 * result + ((this.readUrl == null) ? 0 : this.readUrl.hashCode());
        result = 37 * result + ((this.url == null) ? 0 : this.url.hashCode());
        result = 37 * result + ((this.extras == null) ? 0 : this.extras.hashCode());
        // Each flag adds 0 when true and 1 when false because of the XOR with 1.
        result = 37 * result + ((this.pendingRead ? 1 : 0) ^ 1);
        result = 37 * result + ((this.unread ? 1 : 0) ^ 1);
        result = 37 * result + ((this.reported ? 1 : 0) ^ 1);
        result = 37 * result + Long.valueOf(this.sentTime).hashCode();


        return result;

    }
}
