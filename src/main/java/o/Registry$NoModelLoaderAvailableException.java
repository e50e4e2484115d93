/*
 * Routes requests to processors keyed by the integer code each request carries. create builds a
 * fixed table in which codes 0 and 5 get separate CoreRequestProcessor instances that share one
 * disabled EventSink, and code 1 gets a processor with its own enabled sink. Every processor
 * receives the same context and guard. route and getStatefulHandler both resolve a code through
 * that same table.
 */
package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Registry$NoModelLoaderAvailableException implements RequestRouter {
    public static final Logger logger = LoggerFactory.getLogger(Registry$NoModelLoaderAvailableException.class);
    public final Map<Integer, RequestProcessor> handlers;

    public Registry$NoModelLoaderAvailableException(Map<Integer, RequestProcessor> handlers) {
        // The given map is kept as is, so later changes to it change the routing.
        this.handlers = handlers;
    }

    public static Registry$NoModelLoaderAvailableException create(Context context, ApiGuard guard) {
        Map<Integer, RequestProcessor> handlers = new HashMap<>();
        logger.log('d',"populate request handlers map");
        final EventSink requestHandler = new EventSink(context, false);
        handlers.put(0, new CoreRequestProcessor<>(context, guard, requestHandler));
        handlers.put(5, new CoreRequestProcessor<>(context, guard, requestHandler));
        final EventSink firehoseRequestHandler = new EventSink(context, true);
        handlers.put(1, new CoreRequestProcessor<>(context, guard, firehoseRequestHandler));
        return new Registry$NoModelLoaderAvailableException(handlers);
    }

    @Override
    public RequestResult route(Registry$NoSourceEncoderAvailableException request) {
        RequestProcessor handler = handlers.get(request.getCode());
        if (handler != null) {
            return handler.route(request);
        } else {
            // An unknown code is not treated as an error: it is logged as a warning and answered
            // with a RequestResult built with false.
            logger.log('w',"No handler for request handler %s", request.getCode());
            return new RequestResult(false);
        }
    }

    @Override
    public StatefulProcessor getStatefulHandler(int type) {
        RequestProcessor handler = getHandler(type);
        // Returns null both for an unknown type and for a processor that is not a
        // StatefulProcessor.
        return (handler instanceof StatefulProcessor) ?
                (StatefulProcessor) handler :
                null;
    }

    public RequestProcessor getHandler(int type) {
        return handlers.get(type);
    }


    public static class EventSink implements CoreRequestProcessor.Sink<PayloadSource> {
        public final Context context;
        public final boolean enabled;

        public EventSink(Context context, boolean enabled) {
            this.context = context;
            this.enabled = enabled;
        }

        @Override
        public void dispatch(Iterable<PayloadSource> events) {
            // A new EventDatabase is created on every dispatch call, and all events in the batch
            // go to its dispatcher.
            new EventDatabase(context).getDispatcher().dispatch(events);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }
}
