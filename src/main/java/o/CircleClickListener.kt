/*
 * Forwards circle clicks to a stored callback. onCircleClick first lets the superclass handle the
 * event. Only when the clicked item is a PairBase.Stub.pendingIndex does it go on to build a
 * ViewClickBinder, whose lambda runs the callback returned by getAction. The counters in the
 * companion object are shared by every instance.
 */
package o

class CircleClickListener(
    private val onClick: () -> Unit,
    @JvmField val binding: ButtonItemBinding
) : GoogleMap.OnCircleClickListener(binding) {

    override fun onCircleClick(p0: PairBase) {
        counter = (offset + 105) % 128
        val isPending: Boolean
        if ((if (counter % 2 == 0) false else true)) {
            super.onCircleClick(p0)
            isPending = p0 is PairBase.Stub.pendingIndex
        } else {
            super.onCircleClick(p0)
            isPending = p0 is PairBase.Stub.pendingIndex
            val d = (null as Any).hashCode()
        }
        // For any other kind of item, handling ends after the superclass call and no
        // ViewClickBinder is created.
        if (!isPending) {
            offset = (counter + 81) % 128
            if ((if (offset % 2 == 0) false else true)) {
                val d = (null as Array<*>).size
            }
            return
        }

        o.ViewClickBinder { _ ->
            clickIndex = (clickOffset + 21) % 128
            clickIndex = (clickOffset + 49) % 128
            if ((if (clickIndex % 2 == 0) true else false)) {
                getAction().invoke()
                val d = (null as Any).hashCode()
            } else {
                getAction().invoke()
            }
            clickIndex = (clickOffset + 75) % 128
            clickOffset = (clickIndex + 111) % 128
        }
    }

    /**
     * Hands back the onClick function given to the constructor; the caller decides when to invoke
     * it.
     */
    fun getAction(): () -> Unit {
        counter = (offset + 67) % 128
        val onClick = if (counter % 2 == 0) {
            val i = 87 / 0
            onClick
        } else {
            onClick
        }
        return onClick
    }

    companion object {
        /**
         * Each counter is recomputed as a sum modulo 128, so it stays between 0 and 127.
         */
        private var offset = 0
        private var counter = 1
        private var clickOffset = 0
        private var clickIndex = 1
    }
}
