/*
 * Turns each event into a SendRequest that carries the context, name, converter and options fixed
 * at construction, and hands it to the backend's dispatch along with an error callback. send is
 * schedule with a callback that does nothing.
 */
package app;

final class EventTransport<T> implements Transport<T> {
    private final TransportOption callbacks;
    private final String name;
    private final Converter<T, byte[]> serializer;
    private final TransportContext transportContext;
    private final TransportBackend transport;

    EventTransport(TransportContext transportContext, String name, TransportOption callbacks, Converter<T, byte[]> serializer, TransportBackend transport) {
        this.transportContext = transportContext;
        this.name = name;
        this.callbacks = callbacks;
        this.serializer = serializer;
        this.transport = transport;
    }

    @Override
    public void send(Event<T> payload) {
        // Errors are ignored when no callback is given.
        schedule(payload, e -> {});
    }

    @Override
    public void schedule(Event<T> payload, ErrorCallback callback) {
        // The event is not converted here; the converter travels with the request.
        this.transport.dispatch(SendRequest.newBuilder().setTransportContext(this.transportContext).setEvent(payload).setName(this.name).setConverter(this.serializer).setOption(this.callbacks).build(), callback);
    }

    TransportContext getTransportContext() {
        return this.transportContext;
    }
}
