/*
 * Glide encoder that copies an InputStream into a file through a 64 KiB buffer borrowed from the
 * shared ArrayPool. It returns true only when the whole stream was copied and the file closed
 * without an IOException.
 */
package app;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder<InputStream> {
    private final ArrayPool arrayPool;

    public boolean encodeData(Object data, File file, Options loadOptions) {
        return encode((InputStream) data, file, loadOptions);
    }

    public StreamFileEncoder(ArrayPool bufferPool) {
        this.arrayPool = bufferPool;
    }

    public boolean encode(InputStream inputStream, File file, Options loadOptions) {
        byte[] buffer = this.arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure on close count as a failed encode; the close
            // in finally covers exits that skip this line.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when that level is enabled for
            // the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            // The buffer goes back to the pool on every exit; the input stream is not closed here.
            this.arrayPool.put(buffer);
        }
        return success;
    }
}
