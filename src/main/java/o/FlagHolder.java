/*
 * Holds an integer of flags fixed at construction for subclasses to read.
 */
package o;

abstract class FlagHolder {
    private final int flags;

    FlagHolder(int flags) {
        this.flags = flags;
    }

    final int getFlags() {
        return this.flags;
    }
}
