/*
 * Pairs a fixed counter name with a long value that can be read and replaced; nothing here
 * increments it.
 */
package o;

public class EventCounter {
    public final String name;

    public long value;

    public EventCounter(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
