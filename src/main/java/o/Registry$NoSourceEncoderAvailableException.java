/*
 * Pairs a request code, which the router uses to pick a processor, with an optional payload list;
 * the one-argument constructor leaves payloads null.
 */
package o;

import java.util.List;

public class Registry$NoSourceEncoderAvailableException<D extends FilterConfigurable> {

    public final int code;
    public final List<D> payloads;
    public static List<? extends FilterConfigurable> sharedPayloads;

    public Registry$NoSourceEncoderAvailableException(int code) {
        this(code, null);
    }

    public Registry$NoSourceEncoderAvailableException(int code, List<D> payloads) {
        this.code = code;
        this.payloads = payloads;
    }

    public int getCode() {
        return code;
    }

    public List<D> getPayloads() {
        return payloads;
    }
}
