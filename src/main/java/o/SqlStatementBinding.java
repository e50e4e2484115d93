/*
 * Wraps a SQLCipher SQLiteStatement, passing it to the SqlBinding superclass and keeping its own
 * reference. The StateHolder update and insert calls forward to that statement and return its
 * results unchanged.
 */
package o;

import net.sqlcipher.database.SQLiteStatement;

class SqlStatementBinding extends SqlBinding implements StateHolder {
    private final SQLiteStatement statement;

    SqlStatementBinding(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override // o.StateHolder
    public int executeUpdate() {
        return this.statement.onGetStatsCompleted();
    }

    @Override // o.StateHolder
    public long executeInsert() {
        return this.statement.IPackageStatsObserver();
    }
}
