// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.channel;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagEditor {
    private final Set<String> target;
    private final Set<String> added = new LinkedHashSet<>();
    private final Set<String> removed = new LinkedHashSet<>();

    TagEditor(Set<String> target) {
        this.target = target;
    }

    public TagEditor addTag(String tag) {
        added.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        removed.add(tag);
        return this;
    }

    public void commit() {
        target.removeAll(removed);
        target.addAll(added);
    }
}
