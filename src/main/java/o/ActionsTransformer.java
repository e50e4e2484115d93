/*
 * Adds notification action buttons to a builder. It looks up an action group by the push message's
 * group id, then appends each action built from the message's actions payload.
 */
package o;

import android.content.Context;

import com.urbanairship.UAirship;

public class ActionsTransformer implements Notifications.Extender {
    private final Context context;
    private final NotificationArgs source;

    public ActionsTransformer(Context context, NotificationArgs source) {
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
        this.source = source;
    }

    @Override
    public Notifications.NotificationBuilder apply(Notifications.NotificationBuilder builder) {
        NotificationActions actions = UAirship.bcc00630063c0063().MediaBrowserCompat$MediaItem().IPackageStatsObserver$Stub(this.source.getPushMessage().getActionGroupId());
        // When no group is registered under the id, the builder comes back unchanged.
        if (actions == null) {
            return builder;
        }
        Context context = this.context;
        NotificationArgs source = this.source;
        for (Notifications.NotificationAction action : actions.buildActions(context, source, source.getPushMessage().getActionsPayload())) {
            builder.addAction(action);
        }
        return builder;
    }
}
