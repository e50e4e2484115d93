/*
 * A collection contract over FilterConfigurable elements that is iterable and supports bulk adds,
 * removal and size queries. It also supports retrieval, range replacement and sorting driven by a
 * BatchSizePolicy.
 */
package o;

import java.util.List;

public interface setHovered<Element extends FilterConfigurable> extends Iterable<Element> {
    boolean addElements(Iterable<Element> elements);

    boolean addElements(List<Element> elements);

    boolean isEmpty();

    int count();

    List<Element> addAll(BatchSizePolicy<Element> filter);

    void replaceRange(List<Element> elements, BatchSizePolicy<Element> filter);

    int size();

    void sortWith(BatchSizePolicy<Element> filter);

    boolean remove(Element element);
}
