package o;

/**
 * Provides the no-op {@link Tracer} instance.
 */
public final class TracerProvider {

  /**
   * Always returns the one shared no-op instance.
   */
  public static Tracer get() {
    return NoopTracer.INSTANCE;
  }
}
