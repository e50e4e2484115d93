package o;

public final class Registry$MissingComponentException {
}
