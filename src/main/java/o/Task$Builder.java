/*
 * Executor factories. One wraps a given executor in Address$AddressOptions. The other returns a
 * shared executor that runs each task on the calling thread.
 */
package o;

import java.util.concurrent.Executor;

public class Task$Builder {
    public static Executor IPackageStatsObserver$Stub(Executor executor) {
        return new Address$AddressOptions(executor);
    }

    public static Executor IPackageStatsObserver() {
        return DirectExecutor.INSTANCE;
    }

    enum DirectExecutor implements Executor {
        INSTANCE;

        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            runnable.run();
        }
    }
}
