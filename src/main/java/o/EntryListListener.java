/*
 * Callback that receives a list of entries along with the source that supplied them.
 */
package o;

import java.util.List;

public interface EntryListListener {
    void onEntries(EntrySource source, List<? extends Entry> entries);
}
