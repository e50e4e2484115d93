package o;

public interface FacebookDialogFragment {
    /**
     * Maps one string to another.
     */
    String transform(String str);
}
