// Stand-in for SQLCipher (served, but its native code is Android-only and cannot load on the JVM): only the members this app calls.
// A compiled SQL program: bindings go to android's statement (indexes from 1).
package net.sqlcipher.database;

public abstract class SQLiteProgram {
    final android.database.sqlite.SQLiteStatement statement;

    SQLiteProgram(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void close() {
        statement.close();
    }
}
