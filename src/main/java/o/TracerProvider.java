package o;

/**
 * Provides the no-op {@link Tracer} instance.
 */
public final class TracerProvider {

  /**
   * Always returns the one shared no-op instance.
   */
  public static io.opentracing.Tracer get() {
    return io.opentracing.noop.NoopTracerFactory.create();
  }
}
