/*
 * Wraps integers into 1..127, and decoding only subtracts one.
 */
package o

class ReportQueueSequence : IntCodec() {
    // Maps any value into the range 1..127.
    public override fun encode(i: Int): Int {
        var result = i % 127
        // Here -1 % 127 is -1, so adding 127 gives 126 and encode(-1) is 127.
        if (result < 0) {
            result += 127
        }
        return result + 1
    }

    public override fun decode(i: Int): Int {
        return i - 1
    }
}
