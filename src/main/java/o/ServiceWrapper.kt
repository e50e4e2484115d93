/*
 * Holds a ServiceProvider in a private field and declares an empty companion object.
 */
package o

public class ServiceWrapper(
    private val service: ServiceProvider,
) {

    public companion object
}
