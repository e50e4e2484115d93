/*
 * Times OkHttp calls and reports HTTP metrics for them. The blocking path starts a clock, executes
 * the call and passes the response to recordResponse. recordResponse copies the URL, method,
 * payload sizes, content type, response code and timing into an HttpMetricBuilder and builds it.
 * On IOException, the blocking path records the request's URL, method and timing through
 * FailedRequests, then rethrows. The asynchronous path hands the clock and start time to a
 * MetricsCallback that wraps the caller's callback.
 */
package o;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpCallMetrics {

    public static Response executeWithMetrics(Call what) throws IOException {

        HttpMetricBuilder metricBuilder =
                HttpMetricBuilder.builder(MetricTransport.getInstance());

        Clock3 timer = new Clock3();
        // The start time is captured before execute, so the measured duration covers the whole
        // call.
        long startTimeUsec = timer.getMicros();
        try {
            Response whatReturned = what.execute();
            recordResponse(whatReturned, metricBuilder,
                    startTimeUsec, timer.getDurationMicros());
            return whatReturned;
        } catch (IOException e) {
            // Record whatever is known about the failed request before rethrowing.
            Request request = what.request();
            if (request != null) {
                HttpUrl url = request.url();
                if (url != null) {
                  metricBuilder.setUrl(url.url().toString());
                }
                if (request.method() != null) {
                  metricBuilder.setHttpMethod(request.method());
                }
            }

            metricBuilder.setRequestStartTimeMicros(startTimeUsec);
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            FailedRequests.record(metricBuilder);
            // Rethrows the original exception, so callers still see the failure after it is
            // recorded.
            throw e;
        }


    }



    public static void enqueueWithMetrics(Call what, Callback callback) {
        Clock3 timer = new Clock3();
        long startTimeUsec = timer.getMicros();


        what.enqueue(
                new MetricsCallback(callback, MetricTransport.getInstance(), timer, startTimeUsec)
        );
    }


    static void recordResponse(
            Response response, HttpMetricBuilder metricBuilder, long startTimeUsec, long timeMs)
            throws IOException {
        Request request = response.request();
        if (request == null) {
            // Without a request nothing is recorded and build is not called.
            return;
        }
        metricBuilder.setUrl(request.url().url().toString());
        metricBuilder.setHttpMethod(request.method());

        if (request.body() != null) {
            long requestBodySize = request.body().contentLength();
            // OkHttp reports -1 when the length is unknown; such sizes are left unset rather than
            // recorded.
            if (requestBodySize != -1) {
              metricBuilder.setRequestPayloadBytes(requestBodySize);
            }
        }
        ResponseBody body = response.body();
        if (body != null) {
            long responseSize = body.contentLength();
            if (responseSize != -1) {
                metricBuilder.setResponsePayloadBytes(responseSize);
            }
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                metricBuilder.setResponseContentType(mediaType.toString());
            }
        }

      metricBuilder.setHttpResponseCode(response.code());
      metricBuilder.setRequestStartTimeMicros(startTimeUsec);
      metricBuilder.setTimeToResponseCompletedMicros(timeMs);

      metricBuilder.build();
    }

}
