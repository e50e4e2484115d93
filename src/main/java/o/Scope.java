/*
 * Times one traced operation and forwards its tags, attributes, sampling flag and identifiers to a
 * shared Status. The constructor registers the scope with the status's recorder. end or finishAt
 * store a duration once and hand the scope to the recorder's finish, while submit passes it to the
 * recorder separately. Setters return the scope so calls can be chained, and getters read through
 * to the status.
 */
package o;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class Scope implements AttributeSetter, Tracer {
    private final Status status;
    private final long startNanos;
    private final long startMicros;
    /**
     * Holds the duration in nanoseconds; 0 means not yet finished, which is why finishNanos never
     * stores less than 1.
     */
    private final AtomicLong   finishedNanos = new AtomicLong();
    private final TimeSource timeSource;

    volatile WeakReference<Scope> selfRef;

    /**
     * @param startTimeMicros The start time in microseconds, or 0 or less to start now
     * @param status the state this scope records into
     */
    Scope(final long startTimeMicros, final Status status, final TimeSource timeSource) {
        this.status = status;
        this.timeSource = timeSource;

        // With no start time given, both a wall-clock start and a recorder nanoTime start are kept
        // so end can measure on the recorder clock. A caller-supplied start has only microseconds,
        // so startNanos is 0 and end falls back to finishAt.
        if (startTimeMicros <= 0) {
            this.startMicros = MicroClock.nowMicros();
            this.startNanos = this.status.getRecorder().nanoTime();
        } else {
            this.startMicros = startTimeMicros;
            this.startNanos = 0L;
        }

        this.status.getRecorder().register(this);
    }

    private void finishNanos(final long durationNanos) {
        // Only the first finish wins: compareAndSet from 0 succeeds once, so repeated end or
        // finishAt calls neither overwrite the duration nor call finish again. A zero or negative
        // duration is stored as 1.
        if (this.finishedNanos.compareAndSet(0L, Math.max(1L, durationNanos))) {
            this.status.getRecorder().finish(this);
        }
    }

    @Override
    public final void end() {
        if(this.startNanos > 0L) {
            this.finishNanos(this.status.getRecorder().nanoTime() - this.startNanos);
        } else {
            this.finishAt(MicroClock.nowMicros());
        }
    }

    /**
     * @param finishTimeMicros The finish time in microseconds
     */
    public final void finishAt(final long finishTimeMicros) {
        // Example: a start of 1_000 µs and a finish of 1_250 µs give 250 µs, stored as 250_000 ns.
        // A finish before the start gives a negative value, which finishNanos clamps to 1.
        final long durationNanos = TimeUnit.MICROSECONDS.toNanos(finishTimeMicros - this.startMicros);

        this.finishNanos(durationNanos);
    }

    @Override
    public final void submit() {
        this.status.getRecorder().submit(this);
    }

    @Override
    public Tracer setTag(final String name) {
        return this.addTag(name);
    }

    @Override
    public Tracer setSampling(boolean sampled) {
        return this.setSampled(sampled);
    }

    public Scope setSampled(boolean sampled) {
        this.status.setSampled(sampled);

        return this;
    }

    public Tracer getTracer() {
        return this.getStatus().getRecorder().getTracer();
    }

    @Override
    public AttributeSetter setAttribute(final String key, final String value) {
        return this.addStringAttribute(key, value);
    }

    @Override
    public AttributeSetter setAttribute(final String key, final Number value) {
        return this.addNumberAttribute(key, value);
    }

    public final Scope addStringAttribute(final String key, final String value) {
        this.getStatus().addStringAttribute(key, value);
        return this;
    }

    public final Scope addNumberAttribute(final String key, final Number value) {
        this.getStatus().addNumberAttribute(key, value);
        return this;
    }

    @Override
    public SpanDetails getDetails() {
        return this.getStatus();
    }

    public final Status getStatus() {
        return this.status;
    }

    public final Scope addTag(final String tag) {
        this.getStatus().addTag(tag);
        return this;
    }

    public Map<String, String> getAttributes() {
        final var flatMap = new HashMap<String, String>();

        // Tags go in first, then raw attributes, so an attribute with the same key replaces the
        // tag; String.valueOf turns a null attribute value into "null".
        for(final var entry: this.getStatus().getTags().entrySet()) {
            flatMap.put(entry.getKey(), entry.getValue());
        }

        for(final var entry: this.getAttributeValues().entrySet()) {
            flatMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return flatMap;
    }

    public Map<String, Number> getNumberAttributes() {
        return this.status.getNumberAttributes();
    }

    public long getStartNanos() {
        var startNanos = this.startNanos;

        // A start supplied in microseconds is converted; for example, 1_000 µs becomes 1_000_000
        // ns.
        if(startNanos <= 0L) {
            startNanos = TimeUnit.MICROSECONDS.toNanos(this.startMicros);
        }

        return startNanos;
    }

    public long getFinishedNanos() {
        return this.finishedNanos.get();
    }

    public String getName() {
        return this.status.getName();
    }

    public BigInteger getTraceId() {
        return this.status.getTraceId();
    }

    public BigInteger getSpanId() {
        return this.status.getSpanId();
    }

    public BigInteger getParentSpanId() {
        return this.status.getParentSpanId();
    }

    public String getTraceState() {
        return this.status.getTraceState();
    }

    public String getSpanKind() {
        return this.status.getSpanKind();
    }

    public Map<String, Object> getAttributeValues() {
        return this.getStatus().getRawAttributes();
    }

    public Boolean isSampled() {
        return this.status.isSampled();
    }

    @Override
    public String toString() {
        // Prints duration_ns=0 until the scope has finished.
        return this.status.toString() + ", duration_ns="+this.finishedNanos;
    }
}
