/*
 * Status handler registered under the key "manual.drop" that sets the status code to -1 when its
 * value means true.
 */
package app;

public class ManualDropHandler extends StatusHandler {
    public ManualDropHandler() {
        setKey("manual.drop");
    }

    @Override
    public boolean handle(Status status, String str, Object obj) {
        // Accepts a Boolean true, or a string that Boolean.parseBoolean reads as true, such as
        // "TRUE". Any other value leaves status untouched, and false is returned in every case.
        if ((obj instanceof Boolean) && ((Boolean) obj).booleanValue()) {
            status.setCode(-1);
        } else if ((obj instanceof String) && Boolean.parseBoolean((String) obj)) {
            status.setCode(-1);
        }
        return false;
    }
}
