/*
 * Runs an Apache HttpClient request while recording a network metric for it: URL, method, request
 * and response sizes, start time, elapsed time, status code and content type. The public entry
 * point supplies a new Clock3 and the shared MetricsTransport; the package-private overload takes
 * both as parameters.
 */
package o;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class InstrumentedHttpClient {
    public static org.apache.http.HttpResponse execute(HttpClient httpClient, HttpUriRequest httpUriRequest) throws IOException {
        return InstrumentedHttpClient.executeWithMetrics(httpClient, httpUriRequest, new Clock3(), MetricsTransport.getInstance());
    }

    static org.apache.http.HttpResponse executeWithMetrics(HttpClient httpClient, HttpUriRequest request, Clock3 clock3, MetricsTransport transport) throws IOException {
        HttpMetricBuilder builder = HttpMetricBuilder.builder(transport);
        try {
            builder.setUrl(request.getURI().toString()).setHttpMethod(request.getMethod());
            // The request size is optional; a null size leaves the field unset rather than
            // recording 0.
            Long requestSize = HttpMetricUtils.getRequestSize(request);
            if (requestSize != null) {
                builder.setRequestPayloadBytes(requestSize.longValue());
            }
            // Timing starts only after the request has been inspected, and the elapsed time is
            // read right after execute, so the measured span covers the execute call alone.
            clock3.start();
            builder.setRequestStartTime(clock3.getStartTime());
            org.apache.http.HttpResponse httpResponse = httpClient.execute(request);
            builder.setTimeToResponseCompleted(clock3.getElapsedTime());
            builder.setResponseCode(httpResponse.getStatusLine().getStatusCode());
            Long responseSize = HttpMetricUtils.getResponseSize(httpResponse);
            if (responseSize != null) {
                builder.setResponsePayloadBytes(responseSize.longValue());
            }
            String contentType = HttpMetricUtils.getContentType(httpResponse);
            if (contentType != null) {
                builder.setResponseContentType(contentType);
            }
            // build is reached for every response that returns, whatever its status code, so HTTP
            // error statuses are recorded like successes.
            builder.build();
            return httpResponse;
        }
        catch (IOException iOException) {
            // On IOException the elapsed time is still recorded, and the partial metric goes to
            // logError before the exception is rethrown. Other exception types escape without any
            // metric.
            builder.setTimeToResponseCompleted(clock3.getElapsedTime());
            HttpMetricUtils.logError(builder);
            throw iOException;
        }
    }
}
