/*
 * Interface that adds and removes lists of SavedStateRegistry$$ExternalSyntheticLambda0 items.
 */
package o;

import java.util.List;

public interface getLayoutPosition {
    void addItems(List<SavedStateRegistry$$ExternalSyntheticLambda0> list);

    void removeItems(List<SavedStateRegistry$$ExternalSyntheticLambda0> list);
}
