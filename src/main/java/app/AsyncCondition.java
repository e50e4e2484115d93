/*
 * Asynchronous check that delivers a Boolean through a Kotlin Continuation.
 */
package app;

import kotlin.coroutines.Continuation;

public interface AsyncCondition {

    Object awaitBoolean(Continuation<? super Boolean> continuation);

}
