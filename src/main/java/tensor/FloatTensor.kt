package tensor

// Holds a shape and a float buffer sized to the product of its dimensions.
class FloatTensor(values: IntArray) {
    private var source: IntArray = values
    var buffer: FloatArray
        private set
    private var size: Int

    init {
        size = reduce(values)
        buffer = FloatArray(size)
    }

    // Replaces the shape and resizes the buffer, keeping as much old data as fits.
    fun setSource(value: IntArray) {
        source = value
        val newSize = reduce(value)
        val newBuffer = FloatArray(newSize)
        // Copies only the leading min(old, new) floats, so shape [2,3] resized to [4] keeps the
        // first 4 of 6 values.
        System.arraycopy(buffer, 0, newBuffer, 0, Math.min(size, newSize))
        buffer = newBuffer
        size = newSize
    }

    fun length() = source.size

    fun valueAt(i: Int) = source[i]

    companion object {
        // Product of all dimensions.
        private fun reduce(values: IntArray): Int {
            // An empty shape throws, so a dimensionless shape cannot exist.
            if (values.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var product = values[0]
            // Any zero dimension makes the product zero, giving an empty buffer.
            for (i in 1..values.lastIndex) {
                product *= values[i]
            }
            return product
        }
    }
}
