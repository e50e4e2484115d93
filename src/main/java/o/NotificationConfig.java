/*
 * Holds immutable settings for showing an Urban Airship push message, made through a Builder that
 * create returns. The Builder keeps the message and the default values. Its setters change those
 * values and return the same Builder for chaining. build copies the Builder's current values into
 * a new config.
 */
package o;

import com.urbanairship.push.PushMessage;

public class NotificationConfig {
    private final int priority;
    private final String group;
    private final String channelId;
    private final boolean enabled;
    private final PushMessage pushMessage;

    private NotificationConfig(final Builder builder) {
        priority = builder.priority;
        channelId = builder.channelId;
        enabled = builder.enabled;
        pushMessage = builder.pushMessage;
        group = builder.group;
    }

    public int getPriority() {
        return priority;
    }

    public String getGroup() {
        return group;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    public static Builder create(final PushMessage pushMessage) {
        return new Builder(pushMessage);
    }

    public static class Builder {

        private final PushMessage pushMessage;
        /**
         * -1 stays as the priority until setGroupPriority is called; group stays null until then.
         */
        private int priority = -1;
        private String group;
        private String channelId = "com.urbanairship.default";
        private boolean enabled;

        private Builder(final PushMessage message) {
            pushMessage = message;
        }

        /**
         * Group and priority are set together, so a priority cannot be given without also giving a
         * group.
         */
        public Builder setGroupPriority(final String group, final int priority) {
            this.group = group;
            this.priority = priority;
            return this;
        }

        public Builder setChannelId(final String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
