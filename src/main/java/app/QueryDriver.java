/*
 * Runs a query with bound arguments through a SQLCipher cursor factory, with requery, deactivate
 * and reset hooks.
 */
package app;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

public interface QueryDriver {
   QueryCursor query(SQLiteDatabase.Stub factory, String[] bindArgs);

   void deactivate();

   void onRequery(Cursor cursor);

   void reset();
}
