/*
 * Coroutine operations taking a Continuation: one submits a URL, the other resets.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UrlHandler {

    Object submit(String url, Continuation<? super Unit> $completion);

    Object reset(Continuation<? super Unit> $completion);

}
