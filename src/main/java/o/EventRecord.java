/*
 * Holds one validated custom-event entry; completed is its only mutable field, starts false and is
 * set back to false by reset.
 */
package o;

/**
 * represent the config entry describing custom event
 */
public class EventRecord {
    public final String name;
    public final String fireRate;

    public boolean completed;

    public final Integer ruleId;
    public final String ruleValue;
    public final int labelId;

    public EventRecord(String name, String fireRate, Integer ruleId, String ruleValue, Integer labelId) {
        this.name = name;
        this.fireRate = fireRate;
        this.ruleId = ruleId;
        this.ruleValue = ruleValue;
        // labelId is unboxed from the Integer argument, so a null label id throws
        // NullPointerException; ruleId stays boxed and may be null.
        this.labelId = labelId;
    }

    public void reset() {
        this.completed = false;
    }

    @Override
    public String toString() {
        return String.format("Event: [name=%s; fireRate=%s; ruleId=%d; ruleValue=%s;labelId=%d;isCompleted=%b]", this.name, this.fireRate, this.ruleId, this.ruleValue, this.labelId, this.completed);
    }
}
