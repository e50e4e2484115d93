/*
 * Immutable record of one captured UI event, held in public final fields with getters for most of
 * them. The ten-argument constructor delegates to the twelve-argument one, which is the only place
 * fields are assigned. extra, offset and size have no getter, so callers read those fields
 * directly.
 */
package o;

import android.graphics.Point;

public class DomEvent {

    public final String input;
    public final String identifier;
    public final String className;
    public final String type;
    public final String label;
    public final String extra;
    public final long timestamp;
    public final boolean bubbles;
    public final EventAction action;
    public final Point position;
    public final Point offset;
    public final Point size;

    /**
     * In this short form, the single Point goes into the offset slot of the full constructor, not
     * into position. position and size are passed as null, so getPosition() returns null for
     * events built here.
     */
    public DomEvent(String name,
                    EventAction action,
                    String identifier,
                    String type,
                    String input,
                    long timestamp,
                    String label,
                    Point position,
                    String extra,
                    boolean bubbles) {
        this(name, action, identifier, type, input, timestamp, label, position, extra, bubbles, null, null);
    }

    /**
     * offset is the eighth parameter and position the eleventh, and both have the same type.
     * Swapping them compiles but stores each Point in the other field.
     */
    public DomEvent(String className,
                    EventAction action,
                    String identifier,
                    String type,
                    String input,
                    long timestamp,
                    String label,
                    Point offset,
                    String extra,
                    boolean bubbles,
                    Point position,
                    Point size) {
        this.className = className;
        this.action = action;
        this.identifier = identifier;
        this.type = type;
        this.input = input;
        this.timestamp = timestamp;
        this.label = label;
        this.offset = offset;
        this.extra = extra;
        this.bubbles = bubbles;
        this.position = position;
        this.size = size;
    }

    public String getInput() {
        return input;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getType() {
        return type;
    }

    public String getClassName() {
        return className;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isBubbles() {
        return bubbles;
    }

    public EventAction getAction() {
        return action;
    }

    public Point getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Only className, action, identifier and input are printed. type, label, extra, timestamp,
        // bubbles and the three Points never appear in this text.
        return "DomEvent{" +
                "className='" + className + '\'' +
                ", action='" + action + '\'' +
                ", identifier='" + identifier + '\'' +
                ", input='" + input + '\'' +
                '}';
    }
}
