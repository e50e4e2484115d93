/*
 * Callback receiving a status code and chunks of read data.
 */
package o;

import java.io.IOException;

public interface StreamListener {
    void onStatusCode(int code) throws IOException;
    void onData(byte[] data, long nread, boolean moreDataAvailable) throws IOException;
}
