package o;

import com.soltefen.mobile.exceptions.ConnectionSecurityException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.SSLException;

/**
 * Sends HTTP GET and POST requests through HttpURLConnection and reports each outcome as an
 * HttpResult. openConnection sets timeouts, user agent, an optional keep-alive and challenge
 * header, the request cookie and no-cache headers. get and post then add caller headers and the
 * referrer cookie, send, read the response up to maxBytes and pass Set-Cookie values to the cookie
 * store, disconnecting in finally. Most failures are logged and leave a response code of -1 in the
 * result. A certificate failure instead escapes as ConnectionSecurityException. challengeKey is
 * shared state, fetched once and reused by every later POST connection.
 */
public class ParcelFileDescriptorRewinder$InternalRewinder implements ImageHeaderParser$ImageType {

    /**
     * Upper bound on characters readResponse accepts; the four-argument constructor sets it to 1
     * << 20, which is 1048576.
     */
    public final int maxBytes;

    public final GlideException requestConfig;

    public final ConnectionReleaser releaser;

    public final UrlFactory urlFactory;

    public final CookieStoreCallback cookieStore;

    public static final Logger logger =
        LoggerFactory.getLogger(ParcelFileDescriptorRewinder$InternalRewinder.class);

    /**
     * Filled lazily from requestConfig when first needed; while the config returns null, it is
     * asked again on each later connection.
     */
    public String challengeKey;

    public ParcelFileDescriptorRewinder$InternalRewinder(ConnectionReleaser releaser,
                                                             GlideException requestConfig, CookieStoreCallback cookieStore,
                                                             UrlFactory urlFactory) {
        this(releaser, requestConfig, cookieStore, urlFactory, 1 << 20);
    }

    public ParcelFileDescriptorRewinder$InternalRewinder(ConnectionReleaser releaser,
                                                             GlideException requestConfig, CookieStoreCallback cookieStore,
                                                             UrlFactory urlFactory, int maxBytes) {
        this.releaser = releaser;
        this.requestConfig = requestConfig;
        this.urlFactory = urlFactory;
        this.cookieStore = cookieStore;
        this.maxBytes = maxBytes;
    }

    /**
     * Opens a GET without keep-alive or challenge key, applies caller headers and then the
     * referrer, reads the full response and stores cookies. The result carries the code, message,
     * time spent in getResponseCode, and a transfer count of 0.
     */
    @Override
    public ImageHeaderParser$ImageType.Stub get(String url, ImageHeaderParser$ImageType.IPackageStatsObserver
            request,
            Map<String, String> requestHeaders) {
        // -1 means no response code was obtained, which the IOException handler uses to pick its
        // message.
        int responseCode = -1;
        String responseMessage = null;
        long duration = 0;
        HttpURLConnection connection = null;
        try {
            connection = openConnection(url, "GET", false, false, request.getCookie());
            if (connection == null) {
                // Turning a failed open into an IOException routes it through the same logging and
                // result path as other network errors.
                throw new IOException("Failed to open URL connection");
            }
            applyHeaders(connection, requestHeaders);
            // Applied after the caller's headers, so the referrer value wins over a same-named
            // entry in requestHeaders.
            applyReferrer(connection, request);
            long startTime = System.currentTimeMillis();
            responseCode = connection.getResponseCode();
            duration = System.currentTimeMillis() - startTime;
            // Cookies are stored only after the body is read. A SecurityException from an
            // oversized body is not caught here and propagates out of get after the finally block
            // disconnects.
            responseMessage = readResponse(connection.getInputStream());
            storeCookies(connection);
            logger.log('d', "HTTP response = %d; HTTP message = %s , duartion = %s", responseCode,
                       responseMessage, duration);
        }
        catch (SSLException ex) {
            handleSecurityException(ex);
        } catch (IOException ex) {
            // For example, a DNS failure before any response leaves the code at -1 and the message
            // "Network is unreachable". A failure after the code arrived keeps the code and the
            // message read so far, which is null.
            responseMessage = (responseCode == -1) ? "Network is unreachable" : responseMessage;
            logger.logWithException('e', "Exception when trying to GET URL connection for URL %s", ex, url);
        } finally {
            disconnectQuietly(connection);
        }
        return new HttpResult(responseCode, responseMessage, duration, 0);
    }

    public final void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * getResponseCode is called before the writer is closed, and a failed close is only logged, so
     * the code is still returned. Errors from writing or from getResponseCode propagate to post.
     */
    public final int writeBody(String body, HttpURLConnection connection) throws IOException {
        int res;
        OutputStreamWriter requestBody = null;
        try {
            // OutputStreamWriter uses the platform default charset here.
            requestBody = new OutputStreamWriter(connection.getOutputStream());
            requestBody.write(body);
            requestBody.flush();
            res = connection.getResponseCode();
        }
        finally {
            if (requestBody != null) {
                try {
                    requestBody.close();
                }
                catch (IOException ex) {
                    logger.logWithException('d', "Failed closing OutputStreamWriter object", ex);
                }
            }

        }
        return res;
    }

    /**
     * The thrown exception is unchecked and not caught in get or post, so it leaves those methods.
     * Other SSL errors are only logged, and the caller returns whatever code it had reached.
     */
    public final void handleSecurityException(SSLException ex) {
        if (ex.getCause() instanceof CertificateException) {
            throw new ConnectionSecurityException(ex.getCause().getMessage());
        }
        logger.logWithException('e', "Security exception when trying to open URL connection", ex);
    }

    /**
     * Example with maxBytes 3: "abc" reads three chars, then end of stream, and is returned.
     * "abcd" reads a fourth char, making the count 4, which is over 3, so it throws. Exactly
     * maxBytes characters are allowed.
     */
    public final String readResponse(InputStream stream) throws IOException {
        String responseMessage;
        BufferedReader reader = null;
        try {
            int currentByte = -1, totalBytes = 0;
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            while (totalBytes <= maxBytes && (currentByte = reader.read()) != -1) {
                sb.append((char)currentByte);
                totalBytes++;
            }
            // the loop above stops early if the payload is larger than the max threshold
            if (totalBytes > maxBytes) {
                throw new SecurityException("Response payload exceed sdk thresholds");
            }
            responseMessage = sb.toString();
        }
        finally {
            if (reader != null) {
                // Closing the reader also closes the connection's input stream.
                reader.close();
            }
        }
        return responseMessage;
    }

    /**
     * Writes a String or byte[] body over a keep-alive connection that carries the challenge key.
     * It returns the code, message, time for write plus response code, and the body length.
     */
    @Override
    public ImageHeaderParser$ImageType.Stub post(String url, Object content, Map<String, String> headers, ImageHeaderParser$ImageType.IPackageStatsObserver requestDescriptor,
            TransferStats stats) {
        int responseCode = -1;
        String message = null;
        long transferTime = 0;
        long transferCount = 0;
        HttpURLConnection connection = null;
        try {

            // Open connection
            connection = openConnection(url, "POST", true, true, requestDescriptor.getCookie());
            // Unlike get, the connection is not null-checked. The referrer is applied before
            // caller headers, so a caller-supplied header with the same name replaces it.
            applyReferrer(connection, requestDescriptor);
            // Apply request headers
            applyHeaders(connection, headers);
            // Write request body
            long startTime = System.currentTimeMillis();
            // Content other than a String or byte[] fails the cast. The generic catch below logs
            // it, and the result keeps code -1 and count 0.
            responseCode = (content instanceof String) ?
                    writeBody((String)content, connection) : writeBytes((byte[])content, connection);
            // For a String this counts chars, not encoded bytes.
            transferCount = (content instanceof String) ? ((String)content).length() : ((byte[])content).length;
            transferTime = System.currentTimeMillis() - startTime;
            // Cookies are stored before the body is read, so they are kept even when the payload
            // cap is exceeded. In that case the generic catch handles the SecurityException, and
            // the result keeps the code with a null message.
            storeCookies(connection);
            message = readResponse(connection.getInputStream());
            logger.log('d', "HTTP response = %d; package data %s; time %d", responseCode, content, transferTime);

        }
        catch (SSLException ex) {
            handleSecurityException(ex);
        }
        catch (Exception ex) {
            logger.logWithException('e', "Exception when trying to POST data to URL %s", ex, url);
        }
        finally {
            disconnectQuietly(connection);
        }
        // Runs after failures too, reporting 0 when the write did not complete.
        if (stats != null) {
            stats.addByteCount(transferCount);
            stats.setItemCount(transferCount);
        }
        return new HttpResult(responseCode, message, transferTime, transferCount);
    }

    /**
     * A null or empty map adds nothing. The exact, case-sensitive name "Cookie" is skipped so it
     * cannot replace the cookie openConnection already set.
     */
    public final void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            Iterator<Entry<String, String>> headersIter = headers.entrySet().iterator();
            while (headersIter.hasNext()) {
                Entry<String, String> header = headersIter.next();
                final String name = header.getKey();
                // ignore "Cookie" header - cookies are set separately
                if ("Cookie".equals(name)) {
                    continue;
                }
                connection.setRequestProperty(name, header.getValue());
            }
        }
    }

    /*
     * reads response Cookies as String List, parses the values from each string to a map
     * and hands the map to the cookie store
     */
    public final void storeCookies(HttpURLConnection connection) {
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        if (responseHeaders == null) {
            logger.log('d', "Response headers are null, can't process");
            return;
        }
        // Looked up with the exact key "Set-Cookie"; each list entry is one header occurrence.
        List<String> cookiesStrings = responseHeaders.get("Set-Cookie");
        if (cookiesStrings == null || cookiesStrings.isEmpty()) {
            logger.log('d', "No cookie header set by reporting server");
            return;
        }
        HashMap<String, String> cookies = new HashMap<String, String>();
        for (String cookieString : cookiesStrings) {
            // only the name=value part before the first ";" is kept; attributes are skipped
            for (String cookie : new String[] { cookieString.split(";", 2)[0] }) {
                // For "sid=abc; Path=/" the kept part is "sid=abc", stored as sid to abc. "flag;
                // HttpOnly" stores flag with an empty value. "=x" has an empty name and is
                // dropped.
                String[] cookieParts = cookie.split("=", 2);
                // split into name, value.
                if (cookieParts.length == 2) {
                    String key = cookieParts[0].trim();
                    String value = cookieParts[1].trim();
                    if (!key.isEmpty()) {
                        // A later cookie with the same name overwrites an earlier one from the
                        // same response.
                        cookies.put(key, value);
                    }
                }
                // split by "=" did not yield key/value pair .
                else if (cookieParts.length == 1) {
                    String key = cookieParts[0].trim();
                    if (!key.isEmpty()) {
                        cookies.put(key, "");
                    }
                }
            }
        }

        if (!cookies.isEmpty()) {
            // The store is never called with an empty map.
            cookieStore.store(cookies);
        }
    }

    public final void applyReferrer(HttpURLConnection connection, ImageHeaderParser$ImageType.IPackageStatsObserver requestDescriptor) {
        // A null descriptor or an empty referrer cookie adds no header.
        final String referrerCookie = requestDescriptor != null ? requestDescriptor.getReferrerCookie() : null;
        if (referrerCookie != null && referrerCookie.length() > 0) {
            connection.setRequestProperty("X-Referrer-Cookie",
                    requestDescriptor.getReferrerCookie());
        }
    }

    /**
     * Same sequence as writeBody, but writes the raw bytes without a character encoding and
     * without an explicit flush before the response code is requested.
     */
    public final int writeBytes(byte[] body, HttpURLConnection connection) throws IOException {
        DataOutputStream requestBody = null;
        int res;
        try {
            requestBody = new DataOutputStream(connection.getOutputStream());
            requestBody.write(body);
            res = connection.getResponseCode();
        }
        finally {
            if (requestBody != null) {
                try {
                    requestBody.close();
                }
                catch (IOException ex) {
                    logger.logWithException('d', "Failed closing DataOutPutStream object", ex);
                }
            }
        }
        return res;
    }

    /**
     * Returns null when the URL cannot be created or opened, and that IOException, including
     * MalformedURLException, is only logged. A later IOException during setup still returns the
     * partly configured connection.
     */
    public final HttpURLConnection openConnection(String url, String httpMethod, boolean useKeepAlive,
                                             boolean sendChallengeKey, String cookies) {
        HttpURLConnection connection = null;
        logger.log('d', "Cookie %s", cookies != null ? "present" : "absent");
        try {
            connection = (HttpURLConnection) ConnectionWrapper.checkHttp(urlFactory.create(url).openConnection());
            // One timeout value from requestConfig governs both the connect phase and each read.
            connection.setConnectTimeout(requestConfig.getTimeout());
            connection.setReadTimeout(requestConfig.getTimeout());
            connection.setRequestProperty("User-Agent", requestConfig.getUserAgent());

            if (useKeepAlive) {
                // Keepalive
                connection.setRequestProperty("Connection", "Keep-Alive");
            }

            if (sendChallengeKey) {
                // Challenge key
                if (challengeKey == null) {
                    challengeKey = requestConfig.getChallengeKey();
                }

                if (challengeKey != null) {
                    if (logger.isEnabled()) {
                        logger.log('i', "using challenge key");
                    }
                    connection.setRequestProperty("X-Glassbox-Challenge", challengeKey);
                }
            }

            // Any other method string leaves the connection at its default method, GET.
            if ("POST".equals(httpMethod)) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
            }

            if (cookies != null) {
                connection.setRequestProperty("Cookie", cookies);
            }

            // addRequestProperty appends rather than replaces, so both Cache-Control values are
            // sent.
            connection.addRequestProperty("Cache-Control", "no-cache");
            connection.addRequestProperty("Cache-Control", "max-age=0");

            // Reached only when every setup step succeeded.
            releaser.release(connection);
        } catch (IOException ex) {
            logger.logWithException('e', "Exception when trying to obtain URL connection for URL %s", ex, url);
        }

        return connection;
    }

    /**
     * Creates the URL objects openConnection opens, so a MalformedURLException thrown here ends in
     * a null connection.
     */
    public interface UrlFactory {

        public URL create(String url) throws MalformedURLException;
    }
}
