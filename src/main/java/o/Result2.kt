/*
 * Defines a closed set of immutable state values, each a data class that pairs its own fields with
 * a StateMeta exposed through the abstract meta property. Because the base is sealed, a when over
 * Result2 can be exhaustive without an else branch, so adding a subclass forces every such when to
 * handle it. Data-class semantics give each state structural equality, copy() and componentN
 * functions. Many subclasses default meta to a fresh StateMeta(), while others require the caller
 * to supply one.
 */
package o

/**
 * Sealed set of states; every state carries a [StateMeta].
 */
sealed class Result2 {
    /**
     * Each subclass overrides this as a constructor property, so meta takes part in its equals,
     * hashCode, toString and copy, and two states with equal payloads but different meta compare
     * unequal.
     */
    abstract val meta: StateMeta

    data class Labeled(val label: String, override val meta: StateMeta = StateMeta()) : Result2()

    data class Counted(
        val name: String,
        val count: Int,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    /**
     * Unlike Labeled, meta has no default here, so callers must build the StateMeta themselves.
     */
    data class Named(val name: String, override val meta: StateMeta) : Result2()

    /**
     * cause and detail are nullable but have no defaults, so they must be passed explicitly even
     * when absent; platform falls back to Platform.ANDROID when omitted.
     */
    data class Failure(
        val message: String,
        val errorType: ErrorType,
        val cause: Throwable?,
        val detail: String?,
        val flag: Boolean,
        val attributes: Map<String, Any>,
        override val meta: StateMeta = StateMeta(),
        val code: String? = null,
        val platform: Platform = Platform.ANDROID
    ) : Result2()

    /**
     * value is typed Any, so equality of Valued depends on the value's own equals; arrays, for
     * example, compare by identity.
     */
    data class Valued(
        val key: String,
        val value: Any,
        override val meta: StateMeta
    ) : Result2()

    data class Identified(
        val id: Long,
        val name: String,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    data class Detailed(
        val name: String,
        val detail: Detail,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    /**
     * meta comes before value here, so positional arguments run in the opposite order from the
     * other classes.
     */
    data class Elapsed(
        override val meta: StateMeta,
        val value: Long
    ) : Result2()

    data class Titled(val title: String, override val meta: StateMeta = StateMeta()) : Result2()

    data class Keyed(val key: String, override val meta: StateMeta = StateMeta()) : Result2()

    /**
     * With meta as its only property, two Idle instances are equal exactly when their meta values
     * are equal, and the same holds for Ready, Empty, Started and Finished.
     */
    data class Idle(override val meta: StateMeta = StateMeta()) : Result2()

    data class Toggled(
        val name: String,
        val enabled: Boolean = false,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    data class Checked(
        val name: String,
        val checked: Boolean = false,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    data class Ready(override val meta: StateMeta = StateMeta()) : Result2()

    data class Tagged(val tag: String, override val meta: StateMeta = StateMeta()) : Result2()

    data class Noted(val note: String, override val meta: StateMeta = StateMeta()) : Result2()

    data class Empty(override val meta: StateMeta = StateMeta()) : Result2()

    data class Request(
        val type: RequestType,
        val name: String,
        val title: String?,
        val description: String?,
        val callbacks: RequestCallbacks?,
        val attributes: Map<String, Any>?,
        @JvmField val flagged: Boolean = false,
        override val meta: StateMeta = StateMeta(),
        val silent: Boolean = false
    ) : Result2()

    data class Message(
        val source: Source,
        val name: String,
        val flag: Boolean,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    data class Entry(
        val first: String,
        val second: String,
        val third: String,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    data class Payload(
        val value: Any,
        val name: String,
        val attributes: Map<String, Any>,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    data class SourceEvent(
        val source: Source?,
        val name: String?,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    data class Ranged(
        val name: String,
        val start: Long?,
        val end: Long?,
        val kind: Kind,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    /**
     * Unlike Failure, cause here is a non-null Throwable, so a Failed cannot be built without an
     * exception.
     */
    data class Failed(
        val name: String,
        val id: Long?,
        val message: String,
        val errorType: ErrorType,
        val cause: Throwable,
        val attributes: Map<String, Any>,
        override val meta: StateMeta = StateMeta()
    ) : Result2()

    data class Reported(
        val name: String,
        val id: Long?,
        val label: String,
        val errorType: ErrorType,
        val message: String,
        val detail: String?,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    data class Started(override val meta: StateMeta = StateMeta()) : Result2()

    /**
     * Map<String, Any> admits no null values, so callers must drop or replace null entries before
     * building an Item.
     */
    data class Item(
        val value: Any,
        val attributes: Map<String, Any>,
        override val meta: StateMeta
    ) : Result2()

    data class Measured(
        val unit: MeasureUnit,
        val amount: Double,
        override val meta: StateMeta
    ) : Result2()

    data class Written(val text: String, override val meta: StateMeta = StateMeta()) : Result2()

    data class Finished(override val meta: StateMeta = StateMeta()) : Result2()
}
