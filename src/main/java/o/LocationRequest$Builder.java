package o;

public interface LocationRequest$Builder {
    /**
     * Has only one abstract method, so an implementation can be supplied as a lambda.
     */
    void setPriority(int i);
}
