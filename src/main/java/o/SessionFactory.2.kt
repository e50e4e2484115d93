/*
 * Maps each SessionRequest subtype to its session, built from a new source, a new handler and
 * default SessionOptions; any other request type throws IllegalArgumentException.
 */
package o

public class SessionFactory() {

    public fun create(request: SessionRequest): RequestSession = when (request) {
        is PrimarySessionRequest -> {
            PrimarySession(
                PrimarySessionSource(),
                PrimarySessionHandler(),
                SessionOptions()
            )
        }
        is SecondarySessionRequest -> {
            SecondarySession(
                SecondarySessionSource(),
                SecondarySessionHandler(),
                SessionOptions()
            )
        }
        else -> throw IllegalArgumentException("unknown session request type found")
    }

}
