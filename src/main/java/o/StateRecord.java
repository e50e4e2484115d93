/*
 * Holds a tag, state, count and name, and every accessor method also rewrites the static counters
 * mix and seed, which all instances share, using bit arithmetic that reduces to an add and % 128.
 * tag, state and count are public and can be assigned directly without touching the counters,
 * whereas name is reachable only through getName and setName.
 */
package o;

public final class StateRecord {
    // Opaque counters; some parity paths deliberately throw.
    private static int mix;
    /**
     * Every store into mix and seed takes % 128 of a non-negative sum, so both stay in 0..127;
     * seed starts at 1 and mix at 0.
     */
    private static int seed = 1;
    public String tag;
    public AGState state;
    public int count;
    private String name;

    /**
     * mix ends as (seed + 69) % 128, since (i4 & i5) + (i4 | i5) equals i4 + i5; with seed 1 that
     * is 70.
     */
    public final AGState getState() {
        int i = seed;
        int i1 = i & 0x51;
        int i2 = -(-(i ^ 0x51 | i1));
        mix = (((i1 | i2) << 1) - (i1 ^ i2)) % 128;
        AGState state = this.state;
        int i3 = i & 0x45;
        int i4 = (i | 0x45) & ~i3;
        int i5 = i3 << 1;
        mix = ((i4 & i5) + (i4 | i5)) % 128;
        return state;
    }

    /**
     * The sum i4 works out to seed + 117, e.g. 118 when seed is 1, and its parity picks the
     * branch.
     */
    public final String getName() {
        int i = seed;
        int i1 = i & 0x75;
        int i2 = (i | 0x75) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        mix = i4 % 128;
        String name;
        if (i4 % 2 == 0) {
            name = this.name;
        } else {
            name = this.name;
            int i5 = 36 / 0;
        }
        return name;
    }

    /**
     * seed ends as (mix + 125) % 128, e.g. 125 when mix is 0, and that odd result returns at once.
     */
    public final void setName(String name) {
        int i = mix;
        int i1 = i & 0x73;
        seed = (((i ^ 0x73 | i1) << 1) - (~i1 & (i | 0x73))) % 128;
        this.name = name;
        int i2 = ((i | 0x7d) << 1) - (i ^ 0x7d);
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((StateRecord) null).superHashCode();
        throw null;
    }

    /**
     * seed ends as (mix + 61) % 128, e.g. 61 when mix is 0.
     */
    public final void setCount(int count) {
        int i1 = mix;
        int i2 = i1 & 0x7b;
        seed = (i2 + (i1 ^ 0x7b | i2)) % 128;
        this.count = count;
        int i3 = i1 + 61;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 21 / 0;
        }
    }

    /**
     * mix ends as (seed + 9) % 128, e.g. 10 when seed is 1.
     */
    public final void setState(AGState state) {
        int i = seed;
        mix = ((i ^ 0x2d) + ((i & 0x2d) << 1)) % 128;
        this.state = state;
        mix = (((i | 0xa) << 1) - (i ^ 0xa) - 1) % 128;
    }

    /**
     * mix becomes (seed + 103) % 128 and then seed becomes (mix + 125) % 128; from seed 1 that
     * gives mix 104 and seed 101, an odd value that returns.
     */
    public final void setTag(String tag) {
        int i = (seed + 104 - 1) % 128;
        mix = i;
        this.tag = tag;
        int i1 = i ^ 0x7d;
        int i2 = ((i & 0x7d | i1) << 1) - i1;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
