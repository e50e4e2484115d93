/*
 * Adapts a SQLCipher SQLiteProgram to BindingSink by forwarding every bind call and close
 * unchanged to the wrapped program.
 */
package o

import net.sqlcipher.database.SQLiteProgram

private open class SQLiteProgramBindingSink(private val program: SQLiteProgram) : BindingSink {

    /**
     * Indexes pass through unchanged, so they follow SQLite's rule that parameter indexes start at
     * 1.
     */
    override fun bindNull(index: Int) {
        program.bindNull(index)
    }

    override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        program.bindBlob(index, value)
    }

    override fun close() {
        program.close()
    }
}
