// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
// The Message Center's inbox: the messages it holds (seeded with two, as its server would send them)
// and their read state, with listeners told when that changes.
package com.urbanairship.messagecenter;

import com.urbanairship.json.JsonValue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessagingClient {
    /** Told when the inbox changes. */
    public interface InboxListener {
        void onInboxUpdated();
    }

    private static final MessagingClient INSTANCE = new MessagingClient();

    private final Api api = new Api();

    public static MessagingClient getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    public static final class Api {
        private final Map<String, String> messages = new LinkedHashMap<>();
        private final Map<String, Boolean> unread = new LinkedHashMap<>();
        private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

        private Api() {
            add("welcome", "Welcome to the app", "2025-03-01 09:00:00",
                    "<h1>Welcome</h1><p>Collect stars with every purchase and order ahead from your nearest store.</p>");
            add("spring-offer", "Double stars this weekend", "2025-03-07 08:00:00",
                    "<h1>Double stars</h1><p>Earn double stars on every drink this Saturday and Sunday.</p>");
        }

        private void add(String id, String title, String sent, String html) {
            String body = "data:text/html;charset=utf-8," + html.replace("%", "%25").replace("#", "%23");
            messages.put(id, "{\"message_id\":" + org.json.JSONObject.quote(id)
                    + ",\"message_url\":" + org.json.JSONObject.quote(body)
                    + ",\"message_body_url\":" + org.json.JSONObject.quote(body)
                    + ",\"message_read_url\":" + org.json.JSONObject.quote("messages/" + id + "/read")
                    + ",\"title\":" + org.json.JSONObject.quote(title)
                    + ",\"message_sent\":" + org.json.JSONObject.quote(sent)
                    + ",\"extra\":{}}");
            unread.put(id, true);
        }

        /** Each message's JSON, newest first. */
        public synchronized List<JsonValue> messages() {
            List<JsonValue> out = new ArrayList<>();
            for (String json : messages.values()) out.add(0, JsonValue.parseString(json));
            return out;
        }

        public synchronized boolean isUnread(String id) {
            return Boolean.TRUE.equals(unread.get(id));
        }

        public void markRead(Collection<String> ids) {
            synchronized (this) {
                for (String id : ids) if (unread.containsKey(id)) unread.put(id, false);
            }
            for (InboxListener l : listeners) l.onInboxUpdated();
        }

        public void markReported(Collection<String> ids) {
        }

        public void addListener(InboxListener listener) {
            listeners.add(listener);
        }

        public void removeListener(InboxListener listener) {
            listeners.remove(listener);
        }
    }
}
