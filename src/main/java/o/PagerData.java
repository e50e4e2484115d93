/*
 * Immutable snapshot of a pager: its identifier, current page index and page id, page count and
 * completion flag. Unlike the form and layout holders, it defines value equality over all five
 * fields, and hashCode is built from the same five fields. Two snapshots taken at the same page of
 * the same pager therefore compare equal and can stand in for each other as keys in hash-based
 * collections.
 */
package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PagerData {

    private final String identifier;
    private final int pageIndex;
    private final String pageId;
    private final int count;
    private final boolean completed;

    public PagerData(
            String identifier, int pageIndex, String pageId, int count, boolean completed) {
        this.identifier = identifier;
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.count = count;
        this.completed = completed;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getCount() {
        return count;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public @NonNull String toString() {
        return "PagerData{"
                + "identifier='"
                + identifier
                + '\''
                + ", pageIndex="
                + pageIndex
                + ", pageId="
                + pageId
                + ", count="
                + count
                + ", completed="
                + completed
                + '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain PagerData, even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PagerData pagerData = (PagerData) o;
        // Primitive fields are compared first with ==; Objects.equals then treats two null
        // identifiers or two null page ids as equal.
        return pageIndex == pagerData.pageIndex
                && count == pagerData.count
                && completed == pagerData.completed
                && Objects.equals(identifier, pagerData.identifier)
                && Objects.equals(pageId, pagerData.pageId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the int and boolean fields; because equals reads the same five
        // fields, equal snapshots always produce equal hash codes.
        return Objects.hash(identifier, pageIndex, pageId, count, completed);
    }
}
