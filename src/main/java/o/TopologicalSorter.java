package o;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Sorts nodes topologically. This class will sort the items in such a way that the
 * items being pointed are added to the result first
 */
public final class TopologicalSorter<T> {

  /**
   * Edge lists come from this pool and go back to it in removeAll.
   */
  private final Pools.Pool<ArrayList<T>> listPool
      = new Pools.SimplePool<>(10);

  /**
   * Maps each node to the nodes it points to. The value is null until the node's first edge.
   */
  private final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>();
  private final ArrayList<T> sortedResult = new ArrayList<>();
  private final HashSet<T> visited = new HashSet<>();

  public void addNode(T node) {
    // Re-adding an existing node keeps its edges.
    if (!graph.containsKey(node)) {
      graph.put(node, null);
    }
  }

  public boolean hasNode(T node) {
    return graph.containsKey(node);
  }

  public void addEdge(T node, T incomingEdge) {
    if (!graph.containsKey(node) || !graph.containsKey(incomingEdge)) {
      throw new IllegalArgumentException("All nodes must be present in the graph before"
          + " being added as an edge");
    }
    ArrayList<T> edges = graph.get(node);
    if (edges == null) {
      edges = newList();
      graph.put(node, edges);
    }
    // Duplicate edges are kept. visit skips nodes already in the result.
    edges.add(incomingEdge);
  }

  /**
   * Returns a copy, or null when the node has no edges. edgesOf returns the live list.
   */
  public List<T> getEdges(T node) {
    ArrayList<T> edgesOf = edgesOf(node);
    return edgesOf == null ? null : new ArrayList<>(edgesOf);
  }

  public ArrayList<T> edgesOf(T node) {
    return graph.get(node);
  }

  /**
   * Returns null, not an empty list, when nothing points to the node.
   */
  public List<T> getPredecessors(T node) {
    final int size = graph.size();
    ArrayList<T> predecessors = null;
    for (int i = 0; i < size; i++) {
      final ArrayList<T> edges = graph.valueAt(i);
      if (edges != null && edges.contains(node)) {
        if (predecessors == null) {
          predecessors = new ArrayList<>();
        }
        predecessors.add(graph.keyAt(i));
      }
    }
    return predecessors;
  }

  public boolean hasIncomingEdge(T node) {
    final int size = graph.size();
    for (int i = 0; i < size; i++) {
      final ArrayList<T> edges = graph.valueAt(i);
      if (edges != null && edges.contains(node)) {
        return true;
      }
    }
    return false;
  }

  public void removeAll() {
    // we want to return all lists to the pool
    final int size = graph.size();
    for (int i = 0; i < size; i++) {
      final ArrayList<T> edges = graph.valueAt(i);
      if (null != edges) {
        recycle(edges);
      }
    }
    graph.clear();
  }

  /**
   * Returns a list for the topological sorted nodes.
   * The returned list is reused, so the previous result is no longer valid after
   * <code>topologicalSort</code> is called again.
   *
   * @return A list of sorted nodes where each node has a dependency to its previous or the
   *         child has a dependency to the parent.
   */
  public ArrayList<T> topologicalSort() {
    // After addEdge(A, B), the result is [B, A].
    sortedResult.clear();
    visited.clear();
    final int size = graph.size();
    for (int i = 0; i < size; i++) {
      visit(graph.keyAt(i), sortedResult, visited);
    }
    return sortedResult;
  }

  private void visit(T node, ArrayList<T> result, HashSet<T> visited) {
    // This is a linear scan, so sorting is quadratic in the node count.
    if (result.contains(node)) {
      // already visited
      return;
    }
    // visited holds only the current recursion path, since nodes are removed after their edges are
    // done. Meeting one again means a cycle.
    if (visited.contains(node)) {
      // caught in a loop, this should not happen!
      throw new RuntimeException("This graph contains cyclic dependencies");
    }
    visited.add(node);
    final ArrayList<T> edgeList = graph.get(node);
    if (edgeList != null) {
      for (int i = 0, size = edgeList.size(); i < size; i++) {
        visit(edgeList.get(i), result, visited);
      }
    }
    visited.remove(node);
    result.add(node);
  }

  private ArrayList<T> newList() {
    ArrayList<T> list = listPool.acquire();
    if (list == null) {
      list = new ArrayList<>();
    }
    return list;
  }

  private void recycle(ArrayList<T> list) {
    list.clear();
    listPool.release(list);
  }
}
