/*
 * Immutable holder for a tapped notification action button: its id, whether it runs in the
 * foreground, any remote-input results and a description. fromIntent builds one from Intent extras
 * and returns null when the button id extra is missing. toString prints all four fields.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

public class NotificationActionButtonInfo {
    private final String buttonId;
    private final boolean foreground;
    private final Bundle remoteInput;
    private final String description;

    public NotificationActionButtonInfo(String buttonId, boolean foreground, Bundle remoteInput, String description) {
        this.buttonId = buttonId;
        this.foreground = foreground;
        this.remoteInput = remoteInput;
        this.description = description;
    }

    static NotificationActionButtonInfo fromIntent(Intent intent) {
        // The button id is required, so a missing id returns null before any other extra is read.
        String buttonId = intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID");
        if (buttonId == null) {
            return null;
        }
        // The foreground flag defaults to true when the extra is absent.
        boolean isForeground = intent.getBooleanExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND", true);
        String description = intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_ACTION_BUTTON_DESCRIPTION");
        // Null when the intent carries no remote-input results.
        Bundle remoteInput = androidx.core.app.RemoteInput.getResultsFromIntent(intent);
        return new NotificationActionButtonInfo(buttonId, isForeground, remoteInput, description);
    }

    public String getButtonId() {
        return this.buttonId;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public Bundle getRemoteInput() {
        return this.remoteInput;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        // Prints the id and the description inside quotes and the Bundle through its own toString.
        return "NotificationActionButtonInfo{buttonId='" + this.buttonId + '\'' + ", isForeground=" + this.foreground + ", remoteInput=" + this.remoteInput + ", description='" + this.description + '\'' + '}';
    }
}
