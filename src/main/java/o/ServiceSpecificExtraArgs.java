package o;

import android.util.Base64;

/**
 * Arguments necessary to perform the transport of an event.
 */
public abstract class ServiceSpecificExtraArgs {
    /** Returns the name of the backend that this is intended for. */
    public abstract String getBackend();

    /**
     * Returns the priority with which the event that is being transported should be prioritized. See
     * {@link Priority} for more details about priorities.
     */
    public abstract Priority getPriority();

    /** Arbitrary bytes that accompany the event as it is transported. */
    public abstract byte[] getExtras();

    /** Returns whether extras are present. */
    public boolean hasExtras () {
        return this.getExtras() != null;
    }

    @Override
    public final String toString() {
        return String.format(
                "TransportContext(%s, %s, %s)",
                getBackend(), getPriority(), this.getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
    }

    public static Builder builder() {
        return new ExtraArgsBuilder.Builder().setPriority(Priority.DEFAULT);
    }

    public abstract static class Builder {
        public abstract Builder setBackend(String backendName);

        public abstract Builder setPriority(Priority priority);

        public abstract Builder setExtras(byte[] extras);

        public abstract ServiceSpecificExtraArgs build();
    }

    /** Creates a new {@link ServiceSpecificExtraArgs} with the same properties but a different {@link Priority}. */
    public ServiceSpecificExtraArgs withPriority(final Priority priority) {
        return builder()
             .setBackend(this.getBackend())
             .setPriority(priority)
             .setExtras(
                        this.getExtras()
                )
                .build();
    }
}
