// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.push;

public class NotificationInfo {
    private final PushMessage message;

    public NotificationInfo(PushMessage message) {
        this.message = message;
    }

    public PushMessage getMessage() {
        return message;
    }
}
