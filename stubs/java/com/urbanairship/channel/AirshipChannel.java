// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.channel;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new LinkedHashSet<>();
    private final String id = java.util.UUID.randomUUID().toString();

    /** The channel's id, made when Airship takes off. */
    public String getId() {
        return id;
    }

    public Set<String> tags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public TagEditor editTags() {
        return new TagEditor(tags);
    }
}
