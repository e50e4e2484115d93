package o;

/** Sends an event together with a callback for its outcome. */
interface EventSender {
    void send(TransportEvent config , ErrorCallback callback);
}
