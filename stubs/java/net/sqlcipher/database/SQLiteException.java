// Stand-in for SQLCipher (served, but its native code is Android-only and cannot load on the JVM): only the members this app calls.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
