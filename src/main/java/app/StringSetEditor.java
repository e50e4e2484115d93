/*
 * Collects pending additions and removals of strings and passes both sets to a subclass's onApply
 * when apply is called.
 */
package app;

import java.util.HashSet;
import java.util.Set;

public abstract class StringSetEditor {
    private final Set<String> added;
    private boolean flag;
    private final Set<String> removed;

    protected abstract void onApply(boolean enabling, Set<String> enabled, Set<String> disabled);

    protected StringSetEditor() {
        this.flag = false;
        this.added = new HashSet();
        this.removed = new HashSet();
    }

    /**
     * Each edit moves a string out of the opposite set, so the last edit wins: add("a") after
     * removeAll({"a"}) leaves "a" only in added.
     */
    public StringSetEditor add(String carrier) {
        this.removed.remove(carrier);
        this.added.add(carrier);
        return this;
    }

    public StringSetEditor addAll(Set<String> added) {
        this.removed.removeAll(added);
        this.added.addAll(added);
        return this;
    }

    public StringSetEditor removeAll(Set<String> removed) {
        this.added.removeAll(removed);
        this.removed.addAll(removed);
        return this;
    }

    public void apply() {
        boolean currentFlag = this.flag;
        // onApply receives the editor's own sets, not copies.
        onApply(currentFlag, this.added, this.removed);
    }
}
