// Stand-in for SQLCipher (served, but its native code is Android-only and cannot load on the JVM): only the members this app calls.
package net.sqlcipher.database;

public final class SQLiteStatement extends SQLiteProgram {
    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        super(statement);
    }

    /** executeUpdateDelete, called under its obfuscated name: the number of rows changed. */
    public int onGetStatsCompleted() {
        return statement.executeUpdateDelete();
    }

    /** executeInsert, called under its obfuscated name: the new row's id, or -1. */
    public long IPackageStatsObserver() {
        return statement.executeInsert();
    }
}
