/*
 * declares three operations, each taking caller-supplied callbacks and returning nothing, so any
 * output reaches callers only through those callbacks
 */
package o

interface setTextColor {

    fun dispatchState(holder: setBottomText, onState: `LoginClient$Request$Companion$CREATOR$1`, onComplete: (setArcAngle) -> Unit)

    fun observe(toggle: () -> Unit, onArc: (setBottomText, setBottomTextSize) -> Unit)

    fun dispatchAnr(ms: ANRException, expanded: Boolean, action: (ByteArrayMatcher) -> Unit)
}
