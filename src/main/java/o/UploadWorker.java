/*
 * Opens an SQLCipher database with a stored passphrase and passes the open helper's lifecycle
 * callbacks on to a PassphraseProvider. Each public UploadWorker call locks on the worker and
 * delegates to one CallbackOpenHelper. That helper wraps the open SQLiteDatabase in a shared
 * DatabaseHolder kept in a one-slot array. If onMigrate or onDowngrade fires during an open,
 * openWithRetry closes the helper and opens again. After a successful open the passphrase bytes
 * may be zeroed, and a later failed open with all-zero bytes is reported as an
 * IllegalStateException.
 */
package o;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

class UploadWorker implements Lifecycle {
    /**
     * When true, openDatabase zeroes the passphrase array after every successful open, not on
     * close; read once from the options in the constructor.
     */
    private final boolean clearOnClose;
    private final CallbackOpenHelper holder;
    /**
     * Held as given, not copied, so the wipe in openDatabase also zeroes the caller's array.
     */
    private final byte[] passphrase;

    static class CallbackOpenHelper extends CipherOpenHelper {
        /**
         * One-slot array shared with the DatabaseListener built in the constructor; slot 0 is null
         * until a callback creates a holder and again after close.
         */
        private final DatabaseHolder[] holders;
        private volatile Lifecycle.PassphraseProvider passphraseProvider;
        /**
         * Set by onMigrate and onDowngrade inside super.getDatabase; volatile so a value written
         * in a callback is visible to openWithRetry.
         */
        private volatile boolean needsRetry;

        CallbackOpenHelper(Context context, String name, final DatabaseHolder[] holders, final Lifecycle.PassphraseProvider passphraseProvider, final HelperFactory.Options options) {
            // passphraseProvider must be non-null, since its version field is read first; options
            // may be null, and then neither hook runs any SQL.
            super(context, name, null, passphraseProvider.version, new DatabaseHook() {

                @Override // app.DatabaseHook
                public void onUpgrade(SQLiteDatabase database) {
                    HelperFactory.Options current = options;
                    if (current != null && current.upgradeSql != null) {
                        // Runs only when both options and upgradeSql are non-null; prepareSql
                        // below follows the same rule.
                        database.IPackageStatsObserver$Stub$dppppp(options.upgradeSql);
                    }
                }

                @Override // app.DatabaseHook
                public void onPrepare(SQLiteDatabase database) {
                    HelperFactory.Options current = options;
                    if (current != null && current.prepareSql != null) {
                        database.IPackageStatsObserver$Stub$dppppp(options.prepareSql);
                    }
                }
            }, new DatabaseListener() {

                @Override // app.DatabaseListener
                public void onDatabaseReady(SQLiteDatabase database) {
                    // The slot may still be null before any callback has created a holder or after
                    // close; then the provider is not notified.
                    DatabaseHolder databaseHolder = holders[0];
                    if (databaseHolder != null) {
                        passphraseProvider.onDatabaseReady(databaseHolder);
                    }
                }
            });
            this.holders = holders;
            this.passphraseProvider = passphraseProvider;
        }

        /**
         * Creates the holder lazily from the first database seen; later calls return that same
         * holder, whatever database they pass, until close empties the slot.
         */
        DatabaseHolder getOrCreateHolder(SQLiteDatabase database) {
            DatabaseHolder databaseHolder;
            synchronized (this) {
                if (this.holders[0] == null) {
                    this.holders[0] = new DatabaseHolder(database);
                }
                databaseHolder = this.holders[0];
            }
            return databaseHolder;
        }

        /**
         * Clears needsRetry, opens, and returns the holder if no migrate or downgrade callback
         * fired. Otherwise it closes, which empties the holder slot, and recurses with the same
         * password bytes; Java monitors are reentrant, so the nested call holds the same lock.
         */
        DatabaseHandle openWithRetry(byte[] password) {
            DatabaseHandle handle;
            synchronized (this) {
                this.needsRetry = false;
                SQLiteDatabase database = super.getDatabase(password);
                if (!this.needsRetry) {
                    return getOrCreateHolder(database);
                }
                // A version change happened while opening: close and open again.
                close();
                handle = openWithRetry(password);
            }
            return handle;
        }

        @Override // app.CipherOpenHelper
        public void onCreate(SQLiteDatabase database) {
            this.passphraseProvider.onCreate(getOrCreateHolder(database));
        }

        @Override // app.CipherOpenHelper
        public void onUpgrade(SQLiteDatabase database) {
            // The provider's onOpen is skipped while this open has set needsRetry, because
            // openWithRetry will close and reopen.
            if (!this.needsRetry) {
                this.passphraseProvider.onOpen(getOrCreateHolder(database));
            }
        }

        @Override // app.CipherOpenHelper
        public void onConfigure(SQLiteDatabase database) {
            this.passphraseProvider.onConfigure(getOrCreateHolder(database));
        }

        @Override // app.CipherOpenHelper
        public void close() {
            synchronized (this) {
                super.close();
                // Emptying the slot makes the next open wrap a new DatabaseHolder instead of
                // reusing one tied to the closed database.
                this.holders[0] = null;
            }
        }

        @Override // app.CipherOpenHelper
        public void onMigrate(SQLiteDatabase database, int oldVersion, int newVersion) {
            // The flag is set before the provider runs, so openWithRetry reopens once
            // super.getDatabase returns.
            this.needsRetry = true;
            this.passphraseProvider.onMigrate(getOrCreateHolder(database), oldVersion, newVersion);
        }

        @Override // app.CipherOpenHelper
        public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            this.needsRetry = true;
            this.passphraseProvider.onDatabaseReady(getOrCreateHolder(database), oldVersion, newVersion);
        }
    }

    UploadWorker(Context context, String name, Lifecycle.PassphraseProvider passphraseProvider, byte[] passphrase, HelperFactory.Options options) {
        SQLiteDatabase.loadLibs(context);
        // options must be non-null here, because clearPassphrase is read without a check.
        this.clearOnClose = options.clearPassphrase;
        this.holder = createHolder(context, name, passphraseProvider, options);
        this.passphrase = passphrase;
    }

    private CallbackOpenHelper createHolder(Context context, String name, Lifecycle.PassphraseProvider passphraseProvider, HelperFactory.Options options) {
        return new CallbackOpenHelper(context, name, new DatabaseHolder[1], passphraseProvider, options);
    }

    @Override // app.Lifecycle
    public String getName() {
        String name;
        synchronized (this) {
            name = this.holder.getName();
        }
        return name;
    }

    @Override // app.Lifecycle
    public void setWriteAheadEnabled(boolean enabled) {
        synchronized (this) {
            this.holder.setWriteAheadLoggingEnabled(enabled);
        }
    }

    @Override // app.Lifecycle
    public DatabaseHandle openDatabase() {
        DatabaseHandle openWithRetry;
        synchronized (this) {
            try {
                // The open and the wipe happen under one lock, so no other call on this worker
                // runs between them.
                openWithRetry = this.holder.openWithRetry(this.passphrase);
                // Wipe the passphrase from memory once the database is open.
                if (this.clearOnClose && this.passphrase != null) {
                    int i = 0;
                    while (true) {
                        byte[] bytes = this.passphrase;
                        if (i >= bytes.length) {
                            break;
                        }
                        bytes[i] = 0;
                        i++;
                    }
                }
            } catch (SQLiteException e) {
                byte[] bytes = this.passphrase;
                if (bytes != null) {
                    // An all-zero passphrase means it was already wiped by an earlier open.
                    boolean allZero = true;
                    for (byte b : bytes) {
                        allZero = allZero && b == 0;
                    }
                    if (allZero) {
                        throw new IllegalStateException("The passphrase appears to be cleared. This happens by" + "default the first time you use the factory to open a database, so we can remove the" + "cleartext passphrase from memory. If you close the database yourself, please use a" + "fresh SafeHelperFactory to reopen it. If something else (e.g., Room) closed the" + "database, and you cannot control that, use SafeHelperFactory.Options to opt out of" + "the automatic password clearing step. See the project README for more information.");
                    }
                }
                // A null or non-zero passphrase lets the original SQLiteException propagate
                // unchanged.
                throw e;
            }
        }
        return openWithRetry;
    }

    @Override // app.Lifecycle
    public DatabaseHandle getDatabase() {
        // Uses the same path as openDatabase, so it also runs the retry logic and the passphrase
        // wipe.
        return openDatabase();
    }

    @Override // app.Lifecycle
    public void close() {
        synchronized (this) {
            // CallbackOpenHelper.close also clears the holder slot.
            this.holder.close();
        }
    }
}
