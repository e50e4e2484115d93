package app;

import com.jaldara.emea.auth.models.TokenDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Declares token operations in their Kotlin suspend form: each takes a Continuation and returns
 * either its result or the coroutine suspension marker.
 */
public interface TokenStore {
    Object clearToken(Continuation<? super Unit> continuation);

    Object fetchToken(Continuation<? super TokenDTO> continuation);

    Object loadToken(Continuation<? super TokenDTO> continuation);

    Object logout(Continuation<? super Unit> continuation);

    Object saveToken(TokenDTO tokenDTO, Continuation<? super Unit> continuation);

    Object updateToken(TokenDTO tokenDTO, Continuation<? super Unit> continuation);
}
