/*
 * Builds raw HTTP capture events and wraps connection streams so their bytes are recorded.
 * reportRequest pairs the captured request body, taken from the connection's output capture, with
 * a response payload, builds an HttpMetric from them and passes it to the event handler. Listener
 * events are delivered either through the scheduler after a delay or directly, and listener
 * failures are only logged.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class RawCaptureReporter extends NetworkClient {
    public static final Logger log = LoggerFactory.getLogger(RawCaptureReporter.class);

    public final EventHandler eventHandler;
    public final Scheduler scheduler;

    public RawCaptureReporter(EventHandler eventHandler, ClientConfig config, Scheduler scheduler) {
        super(config);
        this.eventHandler = eventHandler;
        this.scheduler = scheduler;
    }

    /**
     * Static entry point used by the scheduled Runnable; it forwards to dispatchEvent on the given
     * instance.
     */
    public static void dispatchListener(RawCaptureReporter variant, StreamListener listener, int eventType) {
        variant.dispatchEvent(listener, eventType);
    }

    public CapturingOutputStream wrapOutput(OutputStream origin, int captureLimit) {
        // A null stream yields null rather than a wrapper, here and in wrapInput, so callers must
        // handle a null result.
        if(origin == null) {
            return null;
        }
        else {
            return new CapturingOutputStream(origin, captureLimit);
        }
    }

    public void reportRequest(HttpConnection connection, byte[] payload, long payloadRawSize, boolean truncated, int type) throws IOException {
        CapturingOutputStream outputCapture = connection.getOutputCapture();
        byte[] requestPayload = null;
        long requestTimeEnd = 0L;
        boolean requestPayloadTruncated = false;
        // Without an output capture, the request side is reported with a null body, end time 0 and
        // not truncated.
        if(outputCapture != null) {
            requestPayload = outputCapture.getCapturedBytes();
            requestTimeEnd = outputCapture.getCompletedAt();
            requestPayloadTruncated = outputCapture.isTruncated();
        }

        RequestFilter requestFilter = this.getRequestFilter(connection);
        // No event is produced when the connection has no request filter.
        if(requestFilter != null) {
            EventData event = new EventData("rawCapture");
            HttpResponse request = new HttpResponse(connection.getHeaders(), requestPayload, requestTimeEnd, requestPayloadTruncated, 0);
            HttpResponse response = new HttpResponse(connection.copyHeaderFields(), payload, payloadRawSize, truncated, type);
            long expiration = connection.getExpiration2();
            long interceptedAt = connection.getInterceptedAt();
            // The duration is expiration minus interception time; for example, 1500 and 1200 give
            // 300.
            HttpMetric httpMetric = new HttpMetric(connection.getUrl().toExternalForm(), connection.getRequestMethod(), connection.getStatusCode(), request, response, expiration - interceptedAt, connection.getInterceptedAt(), 1);
            event.setProperty("rawhttp", httpMetric);
            this.eventHandler.handle(EventHandler.Type.PayLoad, event);
        }
    }

    public void scheduleDispatch(final StreamListener listener) {
        try {
            // Delivers event type 1 about one second later at payload priority; if scheduling
            // throws, type 2 is delivered at once on the calling thread instead.
            this.scheduler.schedule(new Runnable() {
                public void run() {
                    dispatchListener(RawCaptureReporter.this, listener, 1);
                }
            }, Scheduler.Priority.Payload, 1L, TimeUnit.SECONDS);
        } catch (Exception e) {
            log.logError('e', "Failed scheduling payload event", e);
            this.dispatchEvent(listener, 2);
        }
    }

    public CaptureInputStream wrapInput(InputStream originStream, StreamListener listener, int captureLimit) {
        if(originStream == null) {
            return null;
        }

        CaptureInputStream captureStream = new CaptureInputStream(originStream, captureLimit);
        // Only this listener is registered, so it alone receives the payload at end of stream or
        // on close.
        captureStream.addListener(listener);
        return captureStream;
    }

    public final void dispatchEvent(StreamListener listener, int eventType) {
        try {
            listener.onPayloadEvent(eventType);
        } catch (Exception e) {
            log.logError('e', "Failed handling payload event", e);
        }

    }

}
