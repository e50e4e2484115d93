/*
 * Reports and requests notification permission, using a status source, a stored "prompted" flag
 * and the platform's prompt support level. checkStatus reports GRANTED when notifications are
 * enabled. Otherwise, where prompting is supported, it uses the flag to choose between
 * NOT_DETERMINED and DENIED. requestPermission sets that flag for COMPAT and SUPPORTED before
 * prompting, so if notifications stay off a later checkStatus reports DENIED. With COMPAT support
 * it asks the channel requester and reads the outcome on the next activity resume. With SUPPORTED
 * it launches the runtime POST_NOTIFICATIONS request.
 */
package internal;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;

import com.urbanairship.permission.PermissionsActivity;

class NotificationPermissionHandler implements PermissionHandler {
    private final String tag;
    private final PreferenceStore prefs;
    private final NotificationStatusSource permissionStatus;
    private final PermissionLauncher permissionLauncher;
    private final ChannelRequester requester;
    private final ActivityMonitor lifecycleCallbacks;

    NotificationPermissionHandler(String str, PreferenceStore preferenceStore, NotificationStatusSource statusSource, ChannelRequester channelRequester, ActivityMonitor activityMonitor) {
        // The five-argument form uses PermissionsActivity.requestPermission as the launcher.
        this(str, preferenceStore, statusSource, channelRequester, activityMonitor, PermissionsActivity::requestPermission);
    }

    NotificationPermissionHandler(String str, PreferenceStore preferenceStore, NotificationStatusSource statusSource, ChannelRequester channelRequester, ActivityMonitor activityMonitor, PermissionLauncher permissionLauncher2) {
        this.tag = str;
        this.prefs = preferenceStore;
        this.permissionStatus = statusSource;
        this.requester = channelRequester;
        this.lifecycleCallbacks = activityMonitor;
        this.permissionLauncher = permissionLauncher2;
    }

    @Override // internal.PermissionHandler
    public void checkStatus(final Context context, final Consumer<PermissionState> consumer) {
        PermissionState permissionState;
        if (this.permissionStatus.areNotificationsEnabled()) {
            consumer.accept(PermissionState.GRANTED);
            return;
        }
        switch (this.permissionStatus.getPromptSupport()) {
            case COMPAT:
            case SUPPORTED:
                if (this.prefs.getBoolean("NotificationsPermissionDelegate.prompted", false)) {
                    permissionState = PermissionState.DENIED;
                } else {
                    permissionState = PermissionState.NOT_DETERMINED;
                }
                consumer.accept(permissionState);
                return;
            // Any support value other than COMPAT or SUPPORTED reports DENIED.
            default:
                consumer.accept(PermissionState.DENIED);
                return;
        }
    }

    @Override // internal.PermissionHandler
    public void requestPermission(final Context context, final Consumer<PermissionResult> consumer) {
        if (this.permissionStatus.areNotificationsEnabled()) {
            consumer.accept(PermissionResult.granted());
            return;
        }
        switch (this.permissionStatus.getPromptSupport()) {
            case COMPAT:
                this.prefs.putBoolean("NotificationsPermissionDelegate.prompted", true);
                // A request goes out only when no channel exists yet. If channels are already
                // created, the result is an immediate denied(true).
                if (!this.permissionStatus.areChannelsCreated()) {
                    this.requester.request(this.tag);
                    // The outcome is only known once the user returns to an activity.
                    this.lifecycleCallbacks.register(new SimpleActivityListener() {
                        @Override // internal.SimpleActivityListener
                        public void onActivityResumed(Activity activity) {
                            // The listener reads the status once, on the first activity resume
                            // after registration, and then unregisters itself, so the consumer is
                            // called once from here.
                            if (NotificationPermissionHandler.this.permissionStatus.areNotificationsEnabled()) {
                                consumer.accept(PermissionResult.granted());
                            } else {
                                consumer.accept(PermissionResult.denied(false));
                            }
                            NotificationPermissionHandler.this.lifecycleCallbacks.unregister(this);
                        }
                    });
                    return;
                }
                consumer.accept(PermissionResult.denied(true));
                return;
            case NOT_SUPPORTED:
                consumer.accept(PermissionResult.denied(true));
                return;
            case SUPPORTED:
                this.prefs.putBoolean("NotificationsPermissionDelegate.prompted", true);
                // The consumer is handed to the launcher, which is left to report the result.
                this.permissionLauncher.launch(context, "android.permission.POST_NOTIFICATIONS", consumer);
                return;
            // An unmatched support value returns without calling the consumer.
            default:
                return;
        }
    }

    /**
     * Starts a runtime permission request, given a context, the permission name and a consumer for
     * the result.
     */
    interface PermissionLauncher {
        void launch(Context context, String str, Consumer<PermissionResult> consumer);
    }
}
