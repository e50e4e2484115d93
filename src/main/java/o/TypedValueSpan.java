/*
 * Mutable span that pairs a value with start and end positions and an integer type. The shorter
 * constructors set start and end to -1 and type to 0, which marks the span as not yet placed.
 */
package o;

public class TypedValueSpan {
    /**
     * The fields are public, so callers can also write them directly; value has no setter.
     */
    public int type;
    public Object value;
    public int start;
    public int end;

    public TypedValueSpan() {
        this(null, -1, -1, 0);
    }

    public TypedValueSpan(Object value) {
        this(value, -1, -1, 0);
    }

    public TypedValueSpan(Object value, int start, int end, int type) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public Object getValue() {
        return this.value;
    }

    public int getEnd() {
        return this.end;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStart() {
        return this.start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
