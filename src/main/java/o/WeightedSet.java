package o;

import java.util.Arrays;

/**
 * A WeightedSet stores listeners together with the weight associated to each of them
 * (multiplicative factor), kept as a linked list ordered by listener key.
 */
public class WeightedSet implements LinearRow.bindingDelegate {
  /**
   * Weights whose magnitude is below this are treated as zero in update, both for the incoming
   * weight and for the resulting sum.
   */
  private static float EPSILON = 0.001f;
  protected final ListenerCache items;

  /**
   * Number of elements in the set
   */
  int size = 0;
  /**
   * Capacity of the backing arrays
   */
  private int capacity = 8;
  /**
   * Head pointer for the linked list
   */
  private int head;
  /**
   * Tail pointer for the linked list
   */
  private int tail;


  private RowListener cachedListener = null;
  /**
   * List of keys into the array of Listeners.
   */
  private int[] keys = new int[capacity];
  /**
   * List of pointer to the next element in the list.
   */
  private int[] next = new int[capacity];
  /**
   * List of values
   */
  private float[] values = new float[capacity];
  /**
   * Row that owns this weighted set.
   */
  private final LinearRow owner;

  /**
   * Initialize the weighted set
   *
   * @param row   Row that holds this weighed set.
   * @param cache cache of listeners
   */
  WeightedSet(LinearRow row, ListenerCache cache) {
    this.head = -1;
    this.tail = -1;
    full = false;
    owner = row;
    this.items = cache;
  }

  private boolean full = false;

  /**
   * Adds a weighted listener, or replaces its weight if it is already present.
   * A weight of 0 removes the listener.
   *
   * @param listener   listener to be added to the weighted set
   * @param multiplier weight associated to the listener
   */
  @Override
  public final void add(RowListener listener, float multiplier) {
    if (multiplier == 0) {
      remove(listener, true);
      return;
    }
    if (head == -1) {
      head = 0;
      values[head] = multiplier;
      keys[head] = listener.key;
      next[head] = -1;
      listener.pivotCount++;
      listener.attach(owner);
      size++;
      if (!full) {
        tail++;
        if (tail >= keys.length) {
          full = true;
          tail = keys.length - 1;
        }
      }
      return;
    }
    int previous = -1;
    int current = head;
    // The walk stops after size steps as well as at the -1 end marker, so stale links in freed
    // slots are never followed.
    for (int i = 0; current != -1 && i < size; i++) {
      if (keys[current] == listener.key) {
        values[current] = multiplier;
        return;
      }
      // Remember the last element with a smaller key to keep the list ordered.
      if (keys[current] < listener.key) {
        // Keys are visited in ascending order, so this ends on the last node with a smaller key,
        // which is where the new node gets linked.
        previous = current;
      }
      current = next[current];
    }

    // Didn't find the listener, compute a new location
    int newLocation = tail;
    // Once full, tail points at the most recently freed slot; it is reused only if still marked
    // -1, otherwise keys.length forces the free-slot scan below.
    if (full) {
      if (keys[newLocation] != -1) {
        newLocation = keys.length;
      }
    } else {
      newLocation = tail + 1;
    }
    // The scan runs only when size shows a free slot exists somewhere.
    if (newLocation >= keys.length && size < keys.length) { // find deleted one
      for (int i = 0; i < keys.length; i++) {
        if (keys[i] == -1) { // found a deleted item
          newLocation = i;
          break;
        }
      }
    }
    // The arrays double and the new item takes the first new slot, e.g. capacity 8 becomes 16, the
    // item goes to index 8, and tail becomes 7, then 8 after the increment below.
    if (newLocation >= keys.length) {
      capacity *= 2;
      newLocation = keys.length;
      full = false;
      tail = newLocation - 1;
      values = Arrays.copyOf(values, capacity);
      keys = Arrays.copyOf(keys, capacity);
      next = Arrays.copyOf(next, capacity);
    }
    keys[newLocation] = listener.key;
    values[newLocation] = multiplier;

    // Add new item to the linked list
    if (previous != -1) { // add it after previous
      next[newLocation] = next[previous];
      next[previous] = newLocation;
    } else { // add it to front
      next[newLocation] = head;
      head = newLocation;
    }

    // Adjust listener's count and size
    listener.pivotCount++;
    listener.attach(owner);
    size++;
    if (!full) {
      tail++;
    }
    // A set with as many items as slots has no free slot left, so the next insert goes through the
    // scan or growth path.
    if (size >= keys.length) {
      full = true;
    }
    if (tail >= keys.length) {
      tail = keys.length - 1;
      full = true;
    }
  }

  /**
   * Update a weighted listener by adding the given weight to its current one.
   * The listener is removed when its weight becomes 0.
   *
   * @param listener     listener to be update in the weighted set
   * @param multiplier   weight added to the listener
   * @param deleteClient whether to detach the listener from the owning row when it is removed
   */
  @Override
  public void update(
      RowListener listener, float multiplier,
      boolean deleteClient) {
    // Increments below EPSILON (0.001) in magnitude are ignored, and a listener is never inserted
    // with such a weight.
    if (multiplier > -EPSILON && multiplier < EPSILON) {
      return;
    }
    if (head == -1) {
      head = 0;
      values[head] = multiplier;
      keys[head] = listener.key;
      next[head] = -1;
      listener.pivotCount++;
      listener.attach(owner);
      size++;
      if (!full) {
        tail++;
        if (tail >= keys.length) {
          full = true;
          tail = keys.length - 1;
        }
      }
      return;
    }
    int previous = -1;
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (keys[current] == listener.key) {
        values[current] += multiplier;
        // Sums that nearly cancel snap to zero, e.g. 0.5 plus -0.4995 gives 0.0005, which becomes
        // 0 and removes the entry.
        if (values[current] > -EPSILON && values[current] < EPSILON) {
          values[current] = 0;
        }
        if (values[current] == 0) {
          if (current == head) { // we remove the head
            head = next[current];
          } else { // we remove the current pointed by previous
            next[previous] = next[current];
          }
          if (deleteClient) {
            listener.detach(owner);
          }
          // When the arrays are full, the freed slot becomes the next insert candidate through
          // tail.
          if (full) {
            tail = current;
          }
          listener.pivotCount--;
          size--;
        }
        return;
      }
      if (keys[current] < listener.key) {
        previous = current;
      }
      current = next[current];
    }

    // Didn't find the listener, compute a new location
    int newLocation = tail;
    if (full) {
      if (keys[newLocation] != -1) {
        newLocation = keys.length;
      }
    } else {
      newLocation = tail + 1;
    }
    if (newLocation >= keys.length && size < keys.length) { // find deleted one
      for (int i = 0; i < keys.length; i++) {
        if (keys[i] == -1) { // found a deleted item
          newLocation = i;
          break;
        }
      }
    }
    if (newLocation >= keys.length) {
      capacity *= 2;
      newLocation = keys.length;
      full = false;
      tail = newLocation - 1;
      values = Arrays.copyOf(values, capacity);
      keys = Arrays.copyOf(keys, capacity);
      next = Arrays.copyOf(next, capacity);
    }
    keys[newLocation] = listener.key;
    values[newLocation] = multiplier;

    // Add new item to the linked list
    if (previous != -1) { // add it after previous
      next[newLocation] = next[previous];
      next[previous] = newLocation;
    } else { // add it to front
      next[newLocation] = head;
      head = newLocation;
    }

    // Adjust listener's count and size
    listener.pivotCount++;
    listener.attach(owner);
    size++;
    if (!full) {
      tail++;
    }
    if (tail >= keys.length) {
      tail = keys.length - 1;
      full = true;
    }
  }

  /**
   * Replaces row.listener by the terms of row, each scaled by its current weight. E.g. weight 2 on
   * x and row terms 3a + b: x is removed, then 6a and 2b are added. Returns the removed weight, or
   * 0 if x was absent.
   */
  @Override
  public float apply(LinearRow row, boolean simplify) {
    float value = get(row.listener);
    // Remove the specified listener first
    remove(row.listener, simplify);
    // Add the copied terms
    LinearRow.bindingDelegate rowDelegate = row.delegate;
    final int count = rowDelegate.size();
    for (int i = 0; i < count; i++) {
      RowListener rowListener = rowDelegate.getListener(i);
      update(rowListener, rowDelegate.get(rowListener) * value, simplify);
    }
    return value;
  }

  /**
   * Remove a listener.
   *
   * @param listener listener to be removed
   * @param simplify whether to detach the listener from the owning row
   * @return what was the value previously used.
   */
  @Override
  public final float remove(RowListener listener, boolean simplify) {
    // Drops the cached reference so it cannot point at a listener that has left the set.
    if (cachedListener == listener) {
      cachedListener = null;
    }
    if (head == -1) {
      return 0;
    }
    int previous = -1;
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (keys[current] == listener.key) {
        if (current == head) { // we remove the head
          head = next[current];
        } else { // we remove the current pointed by previous
          next[previous] = next[current];
        }
        if (simplify) {
          listener.detach(owner);
        }
        listener.pivotCount--;
        size--;
        // The value stays in its slot after unlinking, so the return below still reads it.
        keys[current] = -1; // Mark the index as reusable
        if (full) { //tail should be reused since full
          tail = current;
        }
        return values[current];
      }
      // Unlike add, previous here follows every node, because the unlink needs the direct
      // predecessor.
      previous = current;
      current = next[current];
    }
    return 0;
  }

  /**
   * Clear all listeners from this weighted set.
   */
  @Override
  public final void clear() {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      // Keys index into the shared listener cache; an empty cache entry is skipped.
      RowListener listener = items.items[keys[current]];
      if (listener != null) {
        listener.detach(owner);
      }
      current = next[current];
    }
    // Array contents are left as they are; resetting tail and full makes the next insert fill from
    // slot 0 again.
    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  @Override
  public boolean contains(RowListener listener) {
    int current = head;
    if (current == -1) {
      return false;
    }
    for (int i = 0; current != -1 && i < size; i++) {
      if (keys[current] == listener.key) {
        return true;
      }
      current = next[current];
    }
    return false;
  }

  @Override
  public void negate() {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      values[current] *= -1;
      current = next[current];
    }
  }

  /**
   * A value of 0 follows float rules and yields infinities or NaN.
   */
  @Override
  public void divide(float value) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      values[current] /= value;
      current = next[current];
    }
  }

  @Override
  public int size() {
    return size;
  }

  /**
   * Returns the variable at the given index.
   *
   * @param index index of variable to return
   * @return variable at given index or null if not found
   */
  @Override
  public RowListener getListener(int index) {
    // The index counts positions in ascending key order, not array slots; an index out of range
    // returns null.
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return items.items[keys[current]];
      }
      current = next[current];
    }
    return null;
  }

  @Override
  public float getValue(int index) {
    // The index counts positions in ascending key order; an index out of range returns 0.
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return values[current];
      }
      current = next[current];
    }
    return 0;
  }

  /**
   * Return the value associated with this listener. Will return 0 if the listener is not
   * present in the map.
   *
   * @param listener lookup listener
   * @return the weight of the listener, or 0 if it is not present
   */
  @Override
  public final float get(RowListener listener) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (keys[current] == listener.key) {
        return values[current];
      }
      current = next[current];
    }
    return 0;
  }

  @Override
  public String toString() {
    String result = "";
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      result += " -> ";
      result += values[current] + " : ";
      result += items.items[keys[current]];
      current = next[current];
    }
    return result;
  }
}
