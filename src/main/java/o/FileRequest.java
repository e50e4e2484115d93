/*
 * Request type carrying a File, which it hands straight to its generic ExecutorDelivery$1 base.
 */
package o;

import java.io.File;

public class FileRequest extends ExecutorDelivery$1<File> {
    public FileRequest(final File file) {
        super(file);
    }
}
