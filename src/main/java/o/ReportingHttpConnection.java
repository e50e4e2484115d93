package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards every HttpURLConnection call to the delegate and sends at most one raw capture per
 * connection. The capture is sent either when the wrapped response stream ends or closes, or by a
 * completion task scheduled on the first call that reads response data.
 */
public class ReportingHttpConnection extends HttpURLConnection implements StreamListener, HttpConnection {
    public static final Logger log = LoggerFactory.getLogger(ReportingHttpConnection.class);
    /**
     * Request headers as set through this wrapper, seeded with Host. Calls made directly on the
     * delegate are not recorded here.
     */
    public final Map<String, List<String>> headers;
    public final HttpURLConnection delegate;
    public final RawCaptureReporter reporter;
    public final int captureLimit;
    public long interceptedAt;
    public long completedAt;
    /**
     * Atomic because the stream-end report and the scheduled completion task may run on different
     * threads. Only the first of them reports.
     */
    public AtomicBoolean reported = new AtomicBoolean();
    /**
     * Once set, a completion event no longer reports, and the response stream reports instead.
     */
    public boolean inputStreamCalled;
    public CapturingOutputStream outputCapture;
    public boolean completionScheduled;

    public ReportingHttpConnection(URL url, HttpURLConnection urlConnection, RawCaptureReporter reporter, int captureLimit) {
        // The superclass only holds the URL. All connection state is read from the delegate.
        super(url);
        if(urlConnection == null) {
            throw new NullPointerException("Internal url-connection must be provided!");
        }

        this.delegate = urlConnection;
        this.reporter = reporter;
        this.captureLimit = captureLimit;
        this.headers = new HashMap<String, List<String>>();
        // When the URL has no host, no Host entry is seeded.
        final String host = url.getHost();
        if(host != null) {
            this.headers.put("Host", Arrays.asList(new String[]{host}));
        }
    }

    @Override
    public long getInterceptedAt() {
        return this.interceptedAt;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    @Override
    public long getExpectedLength() {
        // Length as announced by the response header, not the number of bytes actually read.
        return Numbers.parseLong(this.delegate.getHeaderField( "Content-Length"));
    }

    @Override
    public void addRequestProperty(final String field, final String newValue) {
        this.delegate.addRequestProperty(field, newValue);
        // Keeps earlier values for the field, as addRequestProperty does. setRequestProperty
        // replaces them instead.
        StreamUtils.appendHeader(this.headers, field, newValue);
    }

    @Override
    public CapturingOutputStream getOutputCapture() {
        return this.outputCapture;
    }

    @Override
    public long getRequestContentLength() {
        return Numbers.parseLong(this.delegate.getRequestProperty("Content-Length"));
    }

    @Override
    public void onPayloadEvent(final int type) throws IOException {
        // Reached from a completion event: type 1 after the scheduled delay, type 2 if scheduling
        // failed. No response body is attached here.
        if(!this.inputStreamCalled) {
            // Once getInputStream or getErrorStream was called, the returned stream reports the request itself when it ends.
            reportRequest(null, 0, false, type);
        } else {
            log.log('d', "Not reporting request for URL %s since getInputStreamCalled was called and will be reported later", this.getUrl());
        }
    }

    @Override
    public URL getUrl() {
        return this.delegate.getURL();
    }

    public final void reportRequest(byte[] payload, long payloadRawSize, boolean truncated, int eventType) throws IOException {
        // The flag is set before reporting, so a reporter that throws still counts as reported and
        // is never retried.
        if (this.reported.compareAndSet(false, true)) {
			// Report raw capture only if still not reported.
            this.reporter.reportRequest(this, payload, payloadRawSize, truncated, eventType);
            log.log('i', "Reporting HTTP request for URL %s", this.getUrl());
        } else {
            log.log('d', "HTTP request for URL %s is ignored since it is already reported", this.getUrl());
        }
    }

    public final void scheduleCompletion() {
        // Only the first call that reads response data schedules, and only if nothing has been
        // reported yet. completedAt set here can later be overwritten by onPayload when the stream
        // finishes.
        if(!this.completionScheduled && !this.reported.get()) {
            this.completedAt = System.currentTimeMillis();
            this.reporter.scheduleDispatch(this);
            this.completionScheduled = true;
            log.log('d', "Scheduled HTTP completion task for URL %s", this.getUrl());
        }

    }

    public final void markIntercepted() {
        // Zero means unset, so only the first network-touching call sets the start time.
        if(this.interceptedAt == 0L) {
            log.log('d', "Intercepted request: %s", this.getUrl());
            this.interceptedAt = System.currentTimeMillis();
        }

    }

    @Override
    public long getExpiration2() {
        return this.completedAt;
    }

    @Override
    public void connect() throws IOException {
        this.markIntercepted();
        this.delegate.connect();
    }

    @Override
    public void disconnect() {
        this.delegate.disconnect();
    }

    @Override
    public boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override
    public boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return this.delegate.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        // This order is shared by all response-metadata getters: mark the start before delegating,
        // and schedule completion only after the delegate returns. If the delegate throws, no
        // completion is scheduled.
        this.markIntercepted();
        Object content = this.delegate.getContent();
        this.scheduleCompletion();
        return content;
    }

    @Override
    public Object getContent(Class[] classes) throws IOException {
        this.markIntercepted();
        Object content = this.delegate.getContent(classes);
        this.scheduleCompletion();
        return content;
    }

    @Override
    public String getContentEncoding() {
        this.markIntercepted();
        String contentEncoding = this.delegate.getContentEncoding();
        this.scheduleCompletion();
        return contentEncoding;
    }

    @Override
    public int getContentLength() {
        this.markIntercepted();
        int contentLength = this.delegate.getContentLength();
        this.scheduleCompletion();
        return contentLength;
    }

    @Override
    public long getContentLengthLong() {
        this.markIntercepted();
        long contentLength = this.delegate.getContentLengthLong();
        this.scheduleCompletion();
        return contentLength;
    }

    @Override
    public String getContentType() {
        this.markIntercepted();
        String contentType = this.delegate.getContentType();
        this.scheduleCompletion();
        return contentType;
    }

    @Override
    public long getDate() {
        this.markIntercepted();
        long date = this.delegate.getDate();
        this.scheduleCompletion();
        return date;
    }

    @Override
    public boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        try {
            // Set before the filter check, so even a filtered-out or already-reported connection
            // stops completion events from reporting.
            this.inputStreamCalled = true;
            RequestFilter requestFilter = this.reporter.getRequestFilter(this);
            // The stream is wrapped only when a filter applies and no report was sent. The
            // filter's sample rate is passed on as the stream's capture limit.
            if(requestFilter != null && !this.reported.get()) {
                this.markIntercepted();
                return this.reporter.wrapInput(this.delegate.getErrorStream(), this, requestFilter.getSampleRate());
            }
        } catch (IOException e) {
            log.logError('e', StringBuilders.of("getErrorStream getStatusCode error: ").append(e.getMessage()).toString(), e);
            return this.delegate.getErrorStream();
        }
        return this.delegate.getErrorStream();
    }

    @Override
    public long getExpiration() {
        this.markIntercepted();
        long expiration = this.delegate.getExpiration();
        this.scheduleCompletion();
        return expiration;
    }

    @Override
    public String getHeaderField(int pos) {
        this.markIntercepted();
        String headerField = this.delegate.getHeaderField(pos);
        this.scheduleCompletion();
        return headerField;
    }

    @Override
    public String getHeaderField(String name) {
        this.markIntercepted();
        String headerField = this.delegate.getHeaderField(name);
        this.scheduleCompletion();
        return headerField;
    }

    @Override
    public long getHeaderFieldDate(String name, long pos) {
        this.markIntercepted();
        long headerFieldDate = this.delegate.getHeaderFieldDate(name, pos);
        this.scheduleCompletion();
        return headerFieldDate;
    }

    @Override
    public int getHeaderFieldInt(String name, int pos) {
        this.markIntercepted();
        int headerFieldInt = this.delegate.getHeaderFieldInt(name, pos);
        this.scheduleCompletion();
        return headerFieldInt;
    }

    @Override
    public String getHeaderFieldKey(int pos) {
        this.markIntercepted();
        String headerFieldKey = this.delegate.getHeaderFieldKey(pos);
        this.scheduleCompletion();
        return headerFieldKey;
    }

    @Override
    public long getHeaderFieldLong(String name, long pos) {
        this.markIntercepted();
        long headerFieldLong = this.delegate.getHeaderFieldLong(name, pos);
        this.scheduleCompletion();
        return headerFieldLong;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        this.markIntercepted();
        Map<String, List<String>> headerFields = this.delegate.getHeaderFields();
        this.scheduleCompletion();
        return headerFields;
    }

    @Override
    public long getIfModifiedSince() {
        return this.delegate.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        this.inputStreamCalled = true;
        RequestFilter requestFilter = this.reporter.getRequestFilter(this);
        // Unlike getErrorStream, an IOException from the filter lookup propagates to the caller
        // here.
        if(requestFilter != null && !this.reported.get()) {
            this.markIntercepted();
            return this.reporter.wrapInput(this.delegate.getInputStream(), this, requestFilter.getSampleRate());
        } else {
            log.log('d', "filtering out %s", this.getUrl().toString());
            return this.delegate.getInputStream();
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return this.delegate.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        this.markIntercepted();
        long lastModified = this.delegate.getLastModified();
        this.scheduleCompletion();
        return lastModified;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        this.markIntercepted();
        // Kept so the report can include the request body. It is null if the delegate returns no
        // stream.
        return this.outputCapture = this.reporter.wrapOutput(this.delegate.getOutputStream(), this.captureLimit);
    }

    @Override
    public Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return this.delegate.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return this.delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return this.delegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        this.markIntercepted();
        int responseCode = this.delegate.getResponseCode();
        this.scheduleCompletion();
        return responseCode;
    }

    @Override
    public String getResponseMessage() throws IOException {
        this.markIntercepted();
        String responseMessage = this.delegate.getResponseMessage();
        this.scheduleCompletion();
        return responseMessage;
    }

    @Override
    public URL getURL() {
        return this.delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Map<String, List<String>> copyHeaderFields() {
        // Map copy of the response headers; the value lists are shared with the delegate. It
        // deliberately avoids getHeaderFields, so reading it while reporting does not mark or
        // schedule again.
        return new HashMap<>(this.delegate.getHeaderFields());
    }

    @Override
    public void onPayload(byte[] payload, long payloadRawSize, boolean truncated) throws IOException {
        // Stream end is the true completion time. Event type 0 marks a report from the stream.
        this.completedAt = System.currentTimeMillis();
        this.reportRequest(payload, payloadRawSize, truncated, 0);
    }

    @Override
    public int getStatusCode() throws IOException {
        // Reads the delegate directly, so reporting does not mark or schedule completion again.
        return this.delegate.getResponseCode();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        this.delegate.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        this.delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        this.delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        this.delegate.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        this.delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        this.delegate.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        this.delegate.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        this.delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        this.delegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        this.delegate.setRequestProperty(field, newValue);
        StreamUtils.putHeader(this.headers, field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        this.delegate.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }
}
