/*
 * Pairs two ValueHolder objects, each created along with the pair.
 */
package o;

public class ValuePair {
  public ValueHolder first = new ValueHolder();
  public ValueHolder second = new ValueHolder();

  public ValueHolder getFirst() {
    return first;
  }

  public ValueHolder getSecond() {
    return second;
  }
}
