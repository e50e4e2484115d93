/*
 * Single-method callback through which code hands an SQLCipher SQLiteDatabase to a registered
 * listener.
 */
package o;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseReadyListener {
    public void onDatabaseReady(SQLiteDatabase database);
}
