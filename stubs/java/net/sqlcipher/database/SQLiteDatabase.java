// Stand-in for SQLCipher (served, but its native code is Android-only and cannot load on the JVM): only the members this app calls.
// The app names the database only as a type (its callbacks' parameter); nothing here opens one.
package net.sqlcipher.database;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }
}
