/*
 * Shared SpanIds instance with no span data: both accessors return empty strings, and toString
 * reports NoopSpanContext.
 */
package o;

final class NoopSpanIds implements SpanIds {

  static final NoopSpanIds INSTANCE = new NoopSpanIds();

  @Override
  public String getSpanId() {
    return "";
  }

  @Override
  public String state() {
    return "";
  }
  
  @Override
  public String toString() {
    return "NoopSpanContext";
  }
}
