/*
 * Runs an HttpRequest and parses its response with a ResponseParser, throwing RequestException.
 */
package app;

import com.urbanairship.http.RequestException;

public interface UserMetadataClient {
    <T> RequestResult<T> execute(final HttpRequest request, final ResponseParser<T> responseParser) throws RequestException;
}
