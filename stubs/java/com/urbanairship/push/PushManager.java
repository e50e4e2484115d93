// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.push;

public class PushManager {
    private NotificationListener notificationListener;

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    /** A push arrives (as the push service delivers it): the app's listener is told it is posted. */
    public void deliverPush(PushMessage message) {
        if (notificationListener != null) notificationListener.onNotificationPosted(new NotificationInfo(message));
    }

    /** The person taps the push's notification: the app's listener is told it is opened. */
    public void openNotification(PushMessage message) {
        if (notificationListener != null) notificationListener.onNotificationOpened(new NotificationInfo(message));
    }
}
