/*
 * Callback receiving a batch file together with either closed-batch metadata or a request state.
 */
package o;

import java.io.File;

public interface BatchFileCallback {
    void saveAuth(File file, BatchClosedMetadata metadata);

    void saveState(File file, RequestState state);
}
