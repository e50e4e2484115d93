/*
 * Runs one shared SQL statement from createQuery for each item, with subclasses binding an item's
 * values in accumulateItem. Both entry points acquire the statement, bind and execute it, and
 * release it in finally even when binding or execution throws.
 */
package app

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A [SharedSQLiteStatement] that binds items of type [T] and executes the statement for each of them.
 */
public abstract class ItemStatementAdapter<T>(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    protected abstract override fun createQuery(): String

    protected abstract fun accumulateItem(statement: SupportSQLiteStatement, item: T)

    public fun accumulate(item: T): Int =
        acquire().let { statement ->
            try {
                accumulateItem(statement, item)
                statement.executeUpdateDelete()
            } finally {
                release(statement)
            }
        }

    public fun accumulateAll(items: Iterable<T>): Int =
        acquire().let { statement ->
            try {
                // Sums rows changed per item, so items changing 1, 0 and 2 rows return 3, and an
                // empty iterable returns 0 without executing anything.
                items.fold(0) { acc, item ->
                    accumulateItem(statement, item)
                    acc + statement.executeUpdateDelete()
                }
            } finally {
                release(statement)
            }
        }
}
