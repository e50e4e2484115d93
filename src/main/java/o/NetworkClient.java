package o;

import java.io.IOException;
import java.net.URL;

public abstract class NetworkClient {
    public static final Logger logger = Logging.getLogger(NetworkClient.class);
    public PayloadFilter payloadFilter = new PayloadFilter();

    public NetworkClient(X931SignatureSpi$SHA1WithRSAEncryption reader) {
        // init runs from the constructor, so a subclass override of init executes before that
        // subclass's own fields are initialized.
        init(reader);
    }

    public RequestFilter getRequestFilter(URL url) {
        return payloadFilter.getFilter(url);
    }

    public void init(X931SignatureSpi$SHA1WithRSAEncryption configurationReader) {
        payloadFilter.applyConfiguration(configurationReader);
    }

    /**
     * Resolves the {@link RequestFilter} for the given connection.
     *
     * @param httpConnection the wrapper of the request.
     * @return {@link RequestFilter} for the request.
     * @throws IOException if reading the connection fails.
     */
    public RequestFilter execute(HttpConnection httpConnection) throws IOException {
        // Both lookups share payloadFilter, so re-running init changes the results of both.
        return payloadFilter.getFilter(httpConnection);
    }
}
