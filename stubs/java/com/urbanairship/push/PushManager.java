// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.push;

public class PushManager {
    private NotificationListener notificationListener;

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }
}
