/*
 * Sends transport events by encoding each payload with its event's context and building an
 * EventRequest from the event's fields and the two encoders' names. It passes both to the
 * Transport with the caller's callback. A single shared instance comes from a process-wide factory
 * that initialize creates once, and getInstance fails until then. withBackend and
 * withPreconditions create senders carrying the encodings, the extra args and this service.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

@Singleton
public class TransportService implements EventSender {
    /**
     * Written once, under the class lock, by initialize; volatile so getInstance, which reads
     * without locking, sees the built factory.
     */
    private static volatile ShowFirstParty factory;

    private final Encoder encoder;

    private final Encoder payloadEncoder;

    private final Transport transport;

    private final EncodingSpec encodingSpec;

    @Inject
    TransportService(Encoder encoder, Encoder payloadEncoder, Transport transport, EncodingSpec encodingSpec, Initializer initializer) {
        super();
        this.encoder = encoder;
        this.payloadEncoder = payloadEncoder;
        this.transport = transport;
        this.encodingSpec = encodingSpec;
        // Runs the injected initializer during construction, so it has run before any send on this
        // instance.
        initializer.initialize();
    }

    /**
     * Creates the shared state once, using the given context.
     */
    public static void initialize(Context context) {
        // Double-checked locking: the outer check skips the lock once the factory is set, and the
        // inner one stops two threads that both saw null from building it twice. Later calls
        // ignore their context.
        if (TransportService.factory == null) {
            synchronized (TransportService.class) {
                if (TransportService.factory == null) {
                    TransportService.factory =
                            TransportRuntime.create().setApplicationContext(context).build();
                }
            }
        }
    }

    /**
     * Returns the shared instance; {@link #initialize} must have been called first.
     */
    public static TransportService getInstance() {
        // Reads the volatile field once into a local so the null check and get use the same value.
        final ShowFirstParty factory = TransportService.factory;
        if (factory == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return factory.get();
    }

    @Deprecated
    public Clock2 withBackend(final String backendName) {
        return new RootTelemetryConfiguration(this.encodingsFor(null),  ServiceSpecificExtraArgs.builder().setBackend(backendName).build(), this);
    }

    public Clock2 withPreconditions(Preconditions preconditions) {
        return new RootTelemetryConfiguration(
                this.encodingsFor(preconditions),
                ServiceSpecificExtraArgs.builder()
                        .setBackend(preconditions.getBackendName())
                        .setExtras(preconditions.getExtras())
                        .build(),
                this);
    }

    private static Set<Encoding> encodingsFor(final Preconditions preconditions) {
        // Preconditions that report supported encodings get a read-only view of that set; null or
        // any other preconditions get only "proto".
        return (preconditions instanceof EncodingAware)
                ? Collections.unmodifiableSet(((EncodingAware) preconditions).getSupportedEncodings())
                : Collections.singleton(Encoding.of("proto"));
    }

    public EncodingSpec getEncodingSpec() {
        return this.encodingSpec;
    }

    @Override
    public void send(final TransportEvent config, ErrorCallback callback) {
        this.transport.send(config.getTransportContext().encode(config.getEvent().getPayload()), this.buildRequest(config), callback);
    }

    private EventRequest buildRequest(TransportEvent config) {

        final EventRequest build = EventRequest.builder()
                .setEncodingName(encoder.getEncodingName())
                .setPayloadEncodingName(payloadEncoder.getEncodingName())
                .setTransportName(config.getTransportName())
                .setEvent(new EventInfo(config.getEventMillis(), config.getUptimeMillis()))
                .setCode(config.getEvent().getCode())
                .build();

        return build;
    }
}
