package o;

/**
 * Named counter; name is fixed at construction while value can be replaced through setValue.
 */
public class EventCounter {
    public final String name;

    public long value;

    public EventCounter(String str, long j) {
        this.name = str;
        this.value = j;
    }

    public String getName() {
        return this.name;
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long j) {
        this.value = j;
    }
}
