/*
 * Wraps a real HttpsURLConnection and forwards its overridden methods to it, while recording
 * timing and request headers and reporting each exchange once to a RawCaptureReporter. Connecting,
 * header and metadata reads stamp interceptedAt on their first use. Metadata reads also schedule a
 * completion task with the reporter, which covers callers that never read the body. getInputStream
 * and getErrorStream may return reporter-wrapped streams that call back onInputComplete, and
 * getOutputStream wraps the request body so that onOutputComplete fires. The reported flag lets
 * only the first of these paths actually report.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Serves both as the StreamListener that wrapped streams call back and as the HttpConnection
 * passed to the reporter in report and scheduleCompletion.
 */
public class ReportingHttpsConnection extends HttpsURLConnection
        implements StreamListener, HttpConnection {

    public static final AgentLogger logger = AgentLoggerFactory.getLogger(
            ReportingHttpsConnection.class);

    public final RawCaptureReporter captureReporter;
    /**
     * The real connection; the constructor rejects null because nearly every method here
     * dereferences it.
     */
    public final HttpsURLConnection connection;
    /**
     * Buffer limit used only for the request body in getOutputStream; response capture uses the
     * limit from the CaptureRule instead.
     */
    public final int maxBufferSize;

    /**
     * Flipped once by reportRequest through compareAndSet, so output completion, input completion
     * and scheduled completion together yield at most one report; also checked before wrapping
     * streams or scheduling.
     */
    public final AtomicBoolean reported = new AtomicBoolean();
    /**
     * Request headers kept beside the connection's own properties, seeded with Host and updated by
     * setRequestProperty and addRequestProperty.
     */
    public final Map<String, List<String>> requestHeaders;
    /**
     * Null until getOutputStream is called; afterwards holds the last wrapped body stream handed
     * out.
     */
    public CapturingOutputStream capturingOutputStream;
    /**
     * Epoch milliseconds of the first intercepting call; 0 means not yet intercepted, which is the
     * test interceptRequest uses.
     */
    public long interceptedAt;
    /**
     * Overwritten by scheduleCompletion and by onInputComplete, so it holds whichever ran last.
     */
    public long completedAt;
    /**
     * Set by getInputStream and getErrorStream even when they return an unwrapped stream; it tells
     * onOutputComplete to leave reporting to the input side.
     */
    public boolean inputStreamCalled;
    /**
     * Makes scheduleCompletion hand the reporter at most one completion task per connection.
     */
    public boolean completionScheduled;

    public ReportingHttpsConnection(URL url,
                                    HttpsURLConnection httpsConnection,
                                    RawCaptureReporter captureReporter,
                                    int maxBufferSize) {
        super(url);
        if (httpsConnection == null) {
            throw new NullPointerException("Internal url-connection must be provided !");
        }
        this.connection = httpsConnection;
        this.captureReporter = captureReporter;
        this.maxBufferSize = maxBufferSize;
        requestHeaders = new HashMap<>();
        // Host is seeded from the URL so the recorded headers carry it without the caller setting
        // it; it is skipped when getHost returns null.
        String host = url.getHost();
        if (host != null) {
            requestHeaders.put("Host", Collections.singletonList(host));
        }
    }

    @Override
    public long getInterceptedAt() {
        return interceptedAt;
    }

    /**
     * Reports with no body and completed=false, passing bytesDiscarded as the truncation count.
     * Example: a POST whose caller never asks for the input stream is reported here; if
     * getInputStream came first, the report waits for onInputComplete.
     */
    @Override
    public void onOutputComplete(int bytesDiscarded) throws IOException {
        // When the input stream was requested, the request is reported once the response is read.
        if (!inputStreamCalled) {
            reportRequest(null, 0, false, bytesDiscarded);
        } else {
            logger.log('d',
                    "Not reporting request for URL %s since getInputStreamCalled was called and " +
                    "will be reported later", getUrl());
        }
    }

    @Override
    public long getRequestContentLength() {
        // Reads the property from the wrapped connection, not from requestHeaders.
        return ValueParser.parseLong(
                this.connection.getRequestProperty("Content-Length"));
    }

    @Override
    public CapturingOutputStream getCapturingOutputStream() {
        return this.capturingOutputStream;
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        return this.requestHeaders;
    }

    /**
     * Uses the wrapped connection's getHeaderField directly, so unlike this class's getHeaderField
     * it neither intercepts nor schedules completion.
     */
    @Override
    public long getResponseContentLength() {
        return ValueParser.parseLong(
                this.connection.getHeaderField("Content-Length"));
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // The copy lets the reporter keep or change the map without touching the connection's own
        // map; HashMap also accepts a null key.
        return new HashMap<>(this.connection.getHeaderFields());
    }

    @Override
    public URL getUrl() {
        return this.connection.getURL();
    }

    @Override
    public void onInputComplete(byte[] raw, long bytesDiscarded, boolean closed) throws IOException {
        this.completedAt = System.currentTimeMillis();
        reportRequest(raw, bytesDiscarded, closed, 0);
    }

    @Override
    public int getStatusCode() throws IOException {
        // Reads from the wrapped connection, bypassing the intercept and schedule steps in
        // getResponseCode, so reading the status here never schedules a completion.
        return this.connection.getResponseCode();
    }

    /**
     * Handles callers that only read metadata and never open a body stream. Example:
     * getResponseCode then getHeaderField; the first call stamps completedAt and schedules, and
     * the second finds completionScheduled set and does nothing. It is skipped entirely once
     * reported is true.
     */
    public final void scheduleCompletion() {
        if (!this.completionScheduled && !reported.get()) {
            this.completedAt = System.currentTimeMillis();
            this.captureReporter.scheduleCompletion(this);
            this.completionScheduled = true;
            logger.log('d', "Scheduled HTTPS completion task for URL %s", getUrl());
        }
    }

    @Override
    public long getCompletedAt() {
        return completedAt;
    }

    /**
     * Only the first call stamps the time. Example: connect at t=1000 then getResponseCode at
     * t=1200 leaves interceptedAt at 1000.
     */
    public final void interceptRequest() {
        if (interceptedAt == 0) {
            logger.log('d', "Intercepted request: %s", getUrl());
            interceptedAt = System.currentTimeMillis();
        }
    }

    public final void reportRequest(byte[] responseBody,
                                    long bytesDiscarded,
                                    boolean completed,
                                    int bytesTruncated) throws IOException {
        // compareAndSet makes the check and the set one atomic step, so if two callbacks race only
        // one calls report; the other only logs. reported stays true even if report throws, so no
        // path retries it.
        if (reported.compareAndSet(false, true)) {
            this.captureReporter.report(this, responseBody, bytesDiscarded, completed, bytesTruncated);
            logger.log('i', "Reporting HTTPS request for URL %s", getUrl());
            return;
        }
        logger.log('d',
          "HTTPS request for URL %s is ignored since it is already reported",
          getUrl());
    }

    @Override
    public void connect() throws IOException {
        // Stamped before delegating so the connect time falls inside the measured span.
        interceptRequest();
        this.connection.connect();
    }

    @Override
    public void disconnect() {
        this.connection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return this.connection.usingProxy();
    }

    @Override
    public String getCipherSuite() {
        return this.connection.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return this.connection.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return this.connection.getServerCertificates();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Intercepts first because getResponseCode can connect implicitly without connect being
        // called. Completion is scheduled only after the call returns, so an IOException here
        // schedules nothing.
        interceptRequest();
        int responseCode = this.connection.getResponseCode();
        scheduleCompletion();
        return responseCode;
    }

    @Override
    public InputStream getErrorStream() {
        // Mirrors getInputStream, except that IOException from getCaptureRule or wrapInput is
        // logged and the raw error stream returned, since this method declares no checked
        // exception.
        this.inputStreamCalled = true;
        try {
            CaptureRule rule = this.captureReporter.getCaptureRule(this);
            if (rule != null && !this.reported.get()) {
                interceptRequest();
                return this.captureReporter.wrapInput(
                        this.connection.getErrorStream(),
                        this,
                        rule.getBufferLimit());
            }
        } catch (IOException e) {
            logger.logThrowable('e',
              StringBuilderFactory.create("getErrorStream statusCode error: ")
                      .append(e.getMessage()).toString(), e);
        }
        return connection.getErrorStream();
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        this.connection.addRequestProperty(field, newValue);
        // Forwarded first, then mirrored into requestHeaders so the report includes headers added
        // by the caller.
        HeaderMaps.addHeader(this.requestHeaders, field, newValue);
    }

    @Override
    public boolean getAllowUserInteraction() {
        return this.connection.getAllowUserInteraction();
    }

    @Override
    public Object getContent() throws IOException {
        // Same intercept, delegate, schedule order as getResponseCode; the metadata accessors
        // below all follow it.
        interceptRequest();
        Object o = this.connection.getContent();
        scheduleCompletion();
        return o;
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        interceptRequest();
        Object o = this.connection.getContent(types);
        scheduleCompletion();
        return o;
    }

    @Override
    public String getContentEncoding() {
        interceptRequest();
        String s = this.connection.getContentEncoding();
        scheduleCompletion();
        return s;
    }

    @Override
    public int getContentLength() {
        interceptRequest();
        int i = this.connection.getContentLength();
        scheduleCompletion();
        return i;
    }

    @Override
    public long getContentLengthLong() {
        interceptRequest();
        long l = this.connection.getContentLengthLong();
        scheduleCompletion();
        return l;
    }

    @Override
    public String getContentType() {
        interceptRequest();
        String s = this.connection.getContentType();
        scheduleCompletion();
        return s;
    }

    @Override
    public long getDate() {
        interceptRequest();
        long l = this.connection.getDate();
        scheduleCompletion();
        return l;
    }

    @Override
    public boolean getDefaultUseCaches() {
        return this.connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return this.connection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return this.connection.getDoOutput();
    }

    @Override
    public long getExpiration() {
        interceptRequest();
        long l = this.connection.getExpiration();
        scheduleCompletion();
        return l;
    }

    @Override
    public String getHeaderField(int n) {
        // Header reads count as response reads, so each one stamps interception and may schedule
        // completion.
        interceptRequest();
        String s = this.connection.getHeaderField(n);
        scheduleCompletion();
        return s;
    }

    @Override
    public String getHeaderField(String name) {
        interceptRequest();
        String s = this.connection.getHeaderField(name);
        scheduleCompletion();
        return s;
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        interceptRequest();
        long l = this.connection.getHeaderFieldDate(field, defaultValue);
        scheduleCompletion();
        return l;
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        interceptRequest();
        int n = this.connection.getHeaderFieldInt(field, defaultValue);
        scheduleCompletion();
        return n;
    }

    @Override
    public String getHeaderFieldKey(int n) {
        interceptRequest();
        String s = this.connection.getHeaderFieldKey(n);
        scheduleCompletion();
        return s;
    }

    @Override
    public long getHeaderFieldLong(String name, long Default) {
        interceptRequest();
        long l = this.connection.getHeaderFieldLong(name, Default);
        scheduleCompletion();
        return l;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        interceptRequest();
        // Returns the connection's own map, unlike getResponseHeaders, which copies it.
        Map<String, List<String>> map = this.connection.getHeaderFields();
        scheduleCompletion();
        return map;
    }

    @Override
    public long getIfModifiedSince() {
        return this.connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // With a capture rule and no report yet, the stream is wrapped using the rule's buffer
        // limit, and its completion calls onInputComplete. If the rule is null or the exchange is
        // already reported, for example because output completed first, the raw stream is
        // returned. Exceptions propagate here, and no completion is scheduled.
        this.inputStreamCalled = true;
        CaptureRule rule = this.captureReporter.getCaptureRule(this);
        if (rule != null && !this.reported.get()) {
            interceptRequest();
            return this.captureReporter.wrapInput(
                    this.connection.getInputStream(),
                    this,
                    rule.getBufferLimit());
        }
        return connection.getInputStream();
    }

    @Override
    public long getLastModified() {
        interceptRequest();
        long l = this.connection.getLastModified();
        scheduleCompletion();
        return l;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        interceptRequest();
        // Each call wraps the connection's output stream again and replaces capturingOutputStream,
        // using the constructor's maxBufferSize.
        this.capturingOutputStream = this.captureReporter.wrapOutput(
                this.connection.getOutputStream(), this.maxBufferSize);
        return this.capturingOutputStream;
    }

    @Override
    public Permission getPermission() throws IOException {
        return this.connection.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return this.connection.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        // Comes from the wrapped connection, so it lacks the Host entry seeded into
        // requestHeaders.
        return this.connection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return this.connection.getRequestProperty(field);
    }

    @Override
    public String getResponseMessage() throws IOException {
        interceptRequest();
        String s = this.connection.getResponseMessage();
        scheduleCompletion();
        return s;
    }

    @Override
    public URL getURL() {
        return this.connection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return this.connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        this.connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        this.connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        this.connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        this.connection.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        this.connection.setIfModifiedSince(newValue);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        this.connection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        this.connection.setRequestProperty(field, newValue);
        // Forwarded first, then recorded in requestHeaders through putHeader.
        HeaderMaps.putHeader(this.requestHeaders, field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        this.connection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Delegates so the wrapper prints as the wrapped connection.
        return this.connection.toString();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return this.connection.getHostnameVerifier();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return this.connection.getSSLSocketFactory();
    }

    @Override
    public void setChunkedStreamingMode(int maxChunkLength) {
        // Streaming modes, timeouts and SSL settings pass straight through and leave no state on
        // the wrapper.
        this.connection.setChunkedStreamingMode(maxChunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        this.connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        this.connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        this.connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.connection.setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        this.connection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        this.connection.setSSLSocketFactory(sf);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return this.connection.getInstanceFollowRedirects();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return this.connection.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return this.connection.getLocalPrincipal();
    }

    @Override
    public int getReadTimeout() {
        return this.connection.getReadTimeout();
    }

    @Override
    public int getConnectTimeout() {
        return this.connection.getConnectTimeout();
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates equality to the wrapped connection.
        return this.connection.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches the wrapped connection's hash code.
        return this.connection.hashCode();
    }
}
