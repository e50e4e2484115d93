package o;

/**
 * Anything that carries an integer code. Nothing here enforces a range or uniqueness for that
 * code.
 */
public interface Coded {

    /**
     * Reads the code of this instance.
     *
     * @return the code of this instance.
     */
    int getCode();
}
