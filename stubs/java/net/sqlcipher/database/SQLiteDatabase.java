// Stand-in for SQLCipher (served, but its native code is Android-only and cannot load on the JVM): only the members this app calls.
// Hands on to android.database.sqlite: the same database file is opened without encryption; the password is ignored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public final class SQLiteDatabase {
    /** Makes the cursors of a query (the app passes it along; android's default cursors are used). */
    public interface Stub {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; android's SQLite needs none. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, byte[] password, Stub factory) {
        try {
            return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** execSQL, called under its obfuscated name. */
    public void IPackageStatsObserver$Stub$dppppp(String sql) {
        execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
