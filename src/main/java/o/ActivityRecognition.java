package o;

abstract class ActivityRecognition {
    /**
     * Fixed at construction; subclasses read it only through getFlags.
     */
    private final int flags;

    ActivityRecognition(int flags) {
        this.flags = flags;
    }

    final int getFlags() {
        return this.flags;
    }
}
