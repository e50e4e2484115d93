package app;

/**
 * A trigger entry.
 */
public class TriggerEntity {

    /**
     * Identifier of the trigger.
     */
    int id;

    /**
     * Trigger type.
     */
    public int triggerType;

    /**
     * Represent the goal of the trigger
     */
    public double goal;

    public TriggerPredicate jsonPredicate;

    /**
     * Whether this is a cancellation trigger.
     */
    public boolean cancellation;

    /**
     * Represent the progress
     */
    public double progress;

    /**
     * The id of the parent schedule.
     */
    public String parentScheduleId;


    /**
     * The cancellation field is printed under the label isCancellation.
     */
    @Override
    public String toString() {
        return "TriggerEntity{" +
                "id=" + id +
                ", triggerType=" + triggerType +
                ", goal=" + goal +
                ", jsonPredicate=" + jsonPredicate +
                ", isCancellation=" + cancellation +
                ", progress=" + progress +
                ", parentScheduleId='" + parentScheduleId + '\'' +
                '}';
    }
}
