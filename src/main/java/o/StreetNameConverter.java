/*
 * A ValueHandler that takes a CallbackArgument and returns Kotlin Unit.
 */
package o;

import kotlin.Unit;

public interface StreetNameConverter extends ValueHandler<CallbackArgument, Unit> {
}
