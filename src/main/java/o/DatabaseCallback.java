package o;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Callbacks that receive the SQLCipher database to create or upgrade it.
 */
public interface DatabaseCallback {
	/**
	 * Receives the database the first time it is created, to build its schema.
	 */
	void onCreate(SQLiteDatabase db);
	
	/**
	 * Gets only the database; no old or new version number is passed in.
	 */
	void onUpgrade(SQLiteDatabase db);
}
