/*
 * Gives Handlers.Handler with the type arguments Boolean and Unit a single name.
 */
package o

public interface BooleanHandler : Handlers.Handler<Boolean, Unit>
