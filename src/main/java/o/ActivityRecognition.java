package o;

abstract class ActivityRecognition {
    /**
     * Fixed at construction; subclasses read it only through getFlags.
     */
    private final int flags;

    ActivityRecognition(int i) {
        this.flags = i;
    }

    final int getFlags() {
        return this.flags;
    }
}
