package common

/** The pay service the cards tab holds while it is shown; the stub when none is set. */
interface PayService {
    object Stub : PayService
}
