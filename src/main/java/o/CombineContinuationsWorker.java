/*
 * Opens a content Uri for reading as a ParcelFileDescriptor through a ContentResolver, and closes
 * it again. It supplies the superclass's untyped open and close hooks, each delegating to a typed
 * method.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class CombineContinuationsWorker extends InstallReferrerClient {
    public CombineContinuationsWorker(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    protected ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver resolver2) throws FileNotFoundException {
        // Opened in read-only mode. A null result is turned into FileNotFoundException, so callers
        // see a single failure type for a missing descriptor.
        AssetFileDescriptor descriptor = resolver2.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor.getParcelFileDescriptor();
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    @Override
    public Class<ParcelFileDescriptor> getTargetClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected Object open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Delegates to the typed method so subclasses can override openDescriptor alone.
        return openDescriptor(uri, contentResolver);
    }

    @Override
    protected void close(Object data) throws IOException {
        // The cast assumes data came from open; any other type throws ClassCastException.
        closeDescriptor((ParcelFileDescriptor) data);
    }

    protected void closeDescriptor(ParcelFileDescriptor fileDescriptor) throws IOException {
        fileDescriptor.close();
    }
}
