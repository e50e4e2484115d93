/*
 * Holds an optional expected value, a message, a fallback message and a key, which applyTo uses to
 * decide whether to report a value to a Status.
 */
package o;

public abstract class StatusMessage {

    private Object expectedValue;
    private String message;
    private String fallbackMessage;
    private String key;

    /**
     * Returns true without reporting when an expected value is set and the value differs, null
     * included; otherwise reports message (or lang) with fallback (or the value as text) and
     * returns false.
     */
    public boolean applyTo(Status status, String lang, Object value) {
        if (getExpectedValue() != null && !getExpectedValue().equals(value)) {
            return true;
        }
        status.report(
                getMessage() != null ? getMessage() : lang,
                getFallbackMessage() == null ? String.valueOf(value) : getFallbackMessage());
        return false;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getExpectedValue() {
        return expectedValue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFallbackMessage() {
        return fallbackMessage;
    }
}
