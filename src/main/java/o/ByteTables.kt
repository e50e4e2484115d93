package o

/**
 * Stand-in for the tables of the encrypted-asset reader: none are given here (see [DecryptingInputStream]).
 */
object ByteTables {
    fun tables(validation: Int): Array<ByteArray> = emptyArray()
}
