/*
 * Span builder that ignores parent contexts: asChildOf returns the builder itself, and start
 * returns the shared NoopSpan.INSTANCE.
 */
package app;

final class NoopSpanBuilder implements SpanStarter {

    @Override
    public Span start() {
        return noopSpan();
    }

    public Span noopSpan() {
        return NoopSpan.INSTANCE;
    }

    @Override
    public Tracer.SpanBuilder asChildOf(SpanContext key) {
        return this;
    }


    @Override
    public String toString() {
        return "NoopSpanBuilder";
    }
}
