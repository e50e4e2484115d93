/*
 * Generic fetcher that opens a content Uri through a ContentResolver, hands the result to a
 * callback, and releases it on cleanup. Subclasses supply openUri and close. loadData keeps the
 * opened value so that cleanup can close it. cancel does nothing.
 */
package o;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class InstallReferrerClient<T> implements DataFetcher<T> {
    private T data;
    private final ContentResolver resolver;
    private final Uri uri;

    protected abstract void close(T t) throws IOException;

    protected abstract T openUri(Uri uri2, ContentResolver contentResolver) throws FileNotFoundException;

    public InstallReferrerClient(ContentResolver resolver2, Uri uri2) {
        this.resolver = resolver2;
        this.uri = uri2;
    }

    @Override
    public final void loadData(setScaleY priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            T result = openUri(this.uri, this.resolver);
            // Stored before the callback runs so that cleanup can release it later.
            this.data = result;
            callback.onDataLoaded(result);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the stack trace is logged only when debug logging is on for
            // this tag.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            // A missing Uri is reported through the callback instead of being thrown to the
            // caller.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        T t = this.data;
        // If loadData never ran or failed to open, data is null and nothing is closed.
        if (t != null) {
            try {
                close(t);
            } catch (IOException e) {
                // ignored on cleanup
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public VersionedParcel$ParcelException getDataSource() {
        return VersionedParcel$ParcelException.LOCAL;
    }
}
