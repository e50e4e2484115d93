/*
 * Tracer where every operation does nothing: it returns shared no-op builder and context
 * instances, and inject and close ignore their arguments.
 */
package o;

/**
 * A no op {@link Tracer} implementation
 */
final class NoopTracer implements Tracer {

  /**
   * One shared instance serves every caller, since the tracer holds no state.
   */
  static final Tracer INSTANCE = new NoopTracer();

  @Override
  public Span.Builder buildSpan(final String spanName) {
    return NoopSpanBuilder.INSTANCE;
  }

  @Override
  public <C> SpanContext extract(CarrierFormat<C> carrier, C incomingContext) {
    return NoopSpanContext.INSTANCE;
  }

  @Override
  public <C> void inject(SpanContext spanContext, CarrierFormat<C> setter, C
      outgoingContext) {}

  @Override
  public void close() {}

  @Override
  public String toString() {
    return "NoopTracer";
  }
}
