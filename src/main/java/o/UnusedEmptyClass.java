package o;

public final class UnusedEmptyClass {
}
