package o;

public interface ValueConverter<I, O> {

    O convert(I input);
}
