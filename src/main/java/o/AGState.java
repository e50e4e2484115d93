/*
 * Plain mutable holder for three flags, a numeric level, a user id, a Reporter and an endpoint
 * string. No setter validates or synchronizes anything, so each value is stored exactly as passed,
 * null included.
 */
package o;

public class AGState {
    private boolean active;
    private boolean debug;
    private boolean sending;
    private int level;
    private String userId;
    /**
     * Public as well as settable, so callers may assign it directly; endpoint works the same way.
     */
    public Reporter reporter;
    public String endpoint;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }
}
