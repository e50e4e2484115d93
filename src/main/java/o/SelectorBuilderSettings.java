/*
 * Holds the selector anchor settings, a minimum anchor count and an ordered anchor list, as one
 * process-wide instance. fromNode creates the defaults on first use. It replaces them whenever a
 * config node carries a non-empty "selector" child, and otherwise returns whatever instance is
 * current.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SelectorBuilderSettings {
    public static SelectorBuilderSettings instance;
    public final int minimumAnchorsInPath;
    public final List<String> anchors;

    public SelectorBuilderSettings(final int minimumAnchorsInPath, final List<String> anchors) {
        this.minimumAnchorsInPath = minimumAnchorsInPath;
        this.anchors = anchors;
    }

    public static SelectorBuilderSettings fromNode(final ConfigNode node) {
        // Locking on the class makes the check-and-replace of the shared instance atomic across
        // threads.
        synchronized (SelectorBuilderSettings.class) {
            if (SelectorBuilderSettings.instance == null) {
                SelectorBuilderSettings.instance = new SelectorBuilderSettings(1, Arrays.asList("id", "hint", "content_description", "class_name"));
            }
            // A null or empty node keeps the current instance, so settings from an earlier call
            // are not reset to the defaults.
            if (node != null && !node.isEmpty()) {
                final ConfigNode selector = node.getChild("selector");
                if (selector != null && !selector.isEmpty()) {
                    final int intValue = (Integer)selector.get("minimumAnchorsInPath", 1);
                    final Collection<String> collection = (Collection<String>)selector.get("anchorsPriority", Arrays.asList("id", "hint", "content_description", "class_name"));
                    final ArrayList<String> list = new ArrayList<String>();
                    for (final String s : collection) {
                        // Anchors are lower-cased, so e.g. ["ID", "Hint"] becomes [id, hint,
                        // class_name] once the class-name step below runs.
                        list.add(s.toLowerCase());
                    }
                    // The class name is always kept as an anchor
                    if (!list.contains("class_name")) {
                        list.add("class_name");
                    }
                    SelectorBuilderSettings.instance = new SelectorBuilderSettings(intValue, list);
                }
            }
            return SelectorBuilderSettings.instance;
        }
    }

    public List<String> getAnchors() {
        return this.anchors;
    }

    public int getMinimumAnchorsInPath() {
        return this.minimumAnchorsInPath;
    }

    @Override
    public String toString() {
        return Texts.builder("SelectorBuilderSettings{minimumAnchorsInPath=").append(this.minimumAnchorsInPath).append(", anchors=").append(this.anchors).append('}').toString();
    }
}
