/*
 * Wraps an OkHttp callback so that each completed or failed call is recorded as an HTTP metric
 * before the wrapped callback runs. The request start time is fixed at construction and paired
 * with the clock's elapsed time, read when the result arrives.
 */
package app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public class InstrumentedCallback implements Callback {
    private final Clock clock;
    private final Callback delegate;
    private final HttpMetricBuilder metricBuilder;
    private final long startTime;

    public InstrumentedCallback(Callback delegate, MetricRecorder performanceMetric, Clock clock, long startTime) {
        this.delegate = delegate;
        this.metricBuilder = HttpMetricBuilder.builder(performanceMetric);
        this.startTime = startTime;
        this.clock = clock;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Request, URL and method are each checked, so a partial request still yields a failure
        // metric with whatever fields are present.
        okhttp3.Request request = call.request();
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                this.metricBuilder.setUrl(url.url().toString());
            }
            if (request.method() != null) {
                this.metricBuilder.setHttpMethod(request.method());
            }
        }
        this.metricBuilder.setRequestStartTime(this.startTime);
        this.metricBuilder.setResponseTime(this.clock.getElapsedTime());
        RequestMetrics.recordFailure(this.metricBuilder);
        this.delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        // Elapsed time is read on entry, so the recorded duration excludes the time spent
        // recording and in the delegate.
        long responseDuration = this.clock.getElapsedTime();
        ResponseMetrics.recordResponse(response, this.metricBuilder, this.startTime, responseDuration);
        this.delegate.onResponse(call, response);
    }
}
