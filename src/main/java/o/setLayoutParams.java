package o;

/**
 * Exposes a string key and an integer event size.
 */
public interface setLayoutParams {
    String getKey();

    int getEventSize();
}
