/*
 * Wraps another open helper so that opening a database is retried. Writable and readable requests
 * both go through getDatabase under one lock, so only one thread opens at a time. Four attempts
 * each close the delegate and sleep 350 ms on failure, then a fifth is made; if that fails with a
 * known path and recovery enabled, the file is deleted when the failure stems from a cant-open or
 * locked SQLite error, and one last open is tried. The nested Factory wraps every helper its
 * delegate factory creates.
 */
package o;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import java.io.File;

public class RetryingOpenHelper implements DatabaseOpenHelper {
    private final DatabaseOpenHelper delegate;
    private final Object lock = new Object();
    private final boolean recoverable;

    public RetryingOpenHelper(DatabaseOpenHelper databaseOpenHelper, boolean z) {
        this.delegate = databaseOpenHelper;
        this.recoverable = z;
    }

    @Override
    public String getDatabasePath() {
        return this.delegate.getDatabasePath();
    }

    @Override
    public void setLoggingEnabled(boolean z) {
        this.delegate.setLoggingEnabled(z);
    }

    @Override
    public Database getWritableDatabase() {
        // getDatabase takes the same lock again, which Java monitors allow because they are
        // reentrant.
        synchronized (this.lock) {
            return getDatabase(true);
        }
    }

    @Override
    public Database getReadableDatabase() {
        synchronized (this.lock) {
            return getDatabase(false);
        }
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    // Tries to open the database up to five times; if recoverable, a locked or
    // unopenable database file is deleted before the last attempt.
    private Database getDatabase(boolean z) {
        synchronized (this.lock) {
            String databasePath = getDatabasePath();
            if (databasePath != null) {
                // Missing parent directories are created before any open; the result of mkdirs is
                // not checked.
                File parentFile = new File(getDatabasePath()).getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }
            // Worst case the four loop failures add about 4 × 350 = 1400 ms of sleeping before the
            // fifth attempt.
            for (int i = 0; i < 4; i++) {
                try {
                    return openDatabase(z);
                } catch (Exception unused) {
                    closeQuietly();
                    SystemClock.sleep(350);
                }
            }
            try {
                return openDatabase(z);
            } catch (Exception e) {
                closeQuietly();
                // Without a path or with recovery off, the fifth failure is rethrown wrapped in a
                // RuntimeException.
                if (databasePath == null || !this.recoverable) {
                    throw new RuntimeException(e);
                }
                // Other failures skip deletion but still get the final attempt below.
                if (sqliteCause(e) != null) {
                    deleteDatabaseFile();
                }
                // Not caught, so a failure here propagates unwrapped to the caller.
                return openDatabase(z);
            }
        }
    }

    /**
     * Checks the direct cause before the exception itself and cant-open before locked, looking
     * only one cause level deep; anything else yields null.
     */
    private static SQLiteException sqliteCause(Exception exc) {
        if (exc.getCause() instanceof SQLiteCantOpenDatabaseException) {
            return (SQLiteCantOpenDatabaseException) exc.getCause();
        }
        if (exc instanceof SQLiteCantOpenDatabaseException) {
            return (SQLiteCantOpenDatabaseException) exc;
        }
        if (exc.getCause() instanceof SQLiteDatabaseLockedException) {
            return (SQLiteDatabaseLockedException) exc.getCause();
        }
        if (exc instanceof SQLiteDatabaseLockedException) {
            return (SQLiteDatabaseLockedException) exc;
        }
        return null;
    }

    private Database openDatabase(boolean z) {
        return z ? this.delegate.getWritableDatabase() : this.delegate.getReadableDatabase();
    }

    private void closeQuietly() {
        // Close errors are swallowed so the retry sequence can continue.
        try {
            close();
        } catch (Exception unused) {
        }
    }

    private void deleteDatabaseFile() {
        String databasePath = getDatabasePath();
        if (databasePath != null) {
            File file = new File(databasePath);
            try {
                // The boolean result and any exception are ignored, so the final open runs whether
                // or not the file was removed.
                file.delete();
            } catch (Exception unused) {
            }
        }
    }

    public static class Factory implements DatabaseOpenHelper.Factory {
        private final DatabaseOpenHelper.Factory delegateFactory;
        private final boolean recoverable;

        public Factory(DatabaseOpenHelper.Factory factory, boolean z) {
            this.delegateFactory = factory;
            this.recoverable = z;
        }

        @Override
        public DatabaseOpenHelper create(DatabaseOpenHelper.Configuration configuration) {
            // Every created helper gets this factory's recoverable flag.
            return new RetryingOpenHelper(this.delegateFactory.create(configuration), this.recoverable);
        }
    }
}
