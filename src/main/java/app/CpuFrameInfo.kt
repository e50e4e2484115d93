package app

/**
 * Extends the frame record with the frame's CPU duration. updateWithCpu refreshes the inherited
 * fields through super.update and then sets the CPU value, so one instance can be refilled for
 * each frame. equals, hashCode and toString all include the CPU duration alongside the inherited
 * state.
 */
internal open class CpuFrameInfo(
    frameStartNanos: Long,
    frameDurationUiNanos: Long,
    frameDurationCpuNanos: Long,
    isJank: Boolean,
    states: List<FrameState>
) : FrameInfo(frameStartNanos, frameDurationUiNanos, isJank, states) {

    @Suppress("MemberVisibilityCanBePrivate")
    var frameDurationCpuNanos: Long = frameDurationCpuNanos
        private set

    fun updateWithCpu(
        frameStartNanos: Long,
        frameDurationUiNanos: Long,
        frameDurationCpuNanos: Long,
        isJank: Boolean
    ) {
        super.update(
            frameStartNanos,
            frameDurationUiNanos,
            isJank
        )
        this.frameDurationCpuNanos = frameDurationCpuNanos
    }

    override fun equals(other: Any?): Boolean {
        // A plain FrameInfo is never equal to this one, even when every inherited field matches,
        // because other must also be a CpuFrameInfo and carry the same CPU duration.
        return other is CpuFrameInfo && super.equals(other) &&
            frameDurationCpuNanos == other.frameDurationCpuNanos
    }

    override fun hashCode(): Int {
        // The hash folds the CPU duration into the inherited hash with the multiply-by-31 step, so
        // instances that equals treats as equal also hash alike.
        return super.hashCode() * 31 + frameDurationCpuNanos.hashCode()
    }

    override fun toString(): String {
        // The text is labelled FrameData, not with the class name.
        return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationUiNanos=" +
            frameDurationUiNanos + ", frameDurationCpuNanos=" + frameDurationCpuNanos + ", isJank=" +
            isJank + ", states=" + states + ")"
    }

}
