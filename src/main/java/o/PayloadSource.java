/*
 * Describes one captured network event: its source, type, encoding flags, body bytes, and request
 * URL and method, with calls to drop the body and schedule completion.
 */
package o;

public interface PayloadSource extends FilterConfigurable {
    String getName();

    String getSource();

    EventType getType();

    boolean isIntercepted();

    boolean isCompressed();

    String getEncoding();

    ByteArrayKey getKey();

    byte[] getPayload();

    void clearPayload();

    int getBufferSize();

    int getId();

    String getContentType();

    String getUrl();

    String getHttpMethod();

    void scheduleCompletion();
}
