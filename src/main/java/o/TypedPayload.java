package o;

/**
 * A type and payload pair, compared, hashed and checked for equality by a key built from both.
 */
public class TypedPayload implements Comparable {

    public final int type;
    public final byte[] payload;

    public TypedPayload(final int type, final byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets payload.
     *
     * @return the payload
     */
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public int compareTo(final Object another) {
        return compareTyped((TypedPayload) another);
    }

    public int compareTyped(final TypedPayload another) {
        if (another == null) {
            return 1;
        }
        return asKey().compareTo(another.asKey());
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof TypedPayload) {
            return asKey().equals(((TypedPayload) other).asKey());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return asKey().hashCode();
    }

    /**
     * Type in decimal followed by the payload decoded with the platform charset, with no
     * separator: (1, "23") and (12, "3") both give "123" and count as equal. Ordering is textual,
     * so type 10 sorts before 9.
     */
    public String asKey() {
        return String.format("%s%s", type, new String(payload));
    }
}
