/*
 * Immutable holder for a label with its description, an integer priority and an enabled flag; each
 * field is set once in the constructor and exposed through a getter.
 */
package repackaged;

public class GuideLabel {

    public final String description;

    public final int priority;

    public final boolean enabled;

    public final String label;

    public GuideLabel(String label, String description, int priority, boolean enabled) {
        this.label = label;
        this.description = description;
        this.priority = priority;
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }
}
