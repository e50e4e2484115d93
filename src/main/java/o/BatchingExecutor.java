/*
 * Wraps another Executor so each submitted task runs inside SafeRunnable. SafeRunnable catches any
 * Exception the task throws and logs it under the "Executor" tag, so it does not reach the
 * delegate's thread.
 */
package o;

import java.util.concurrent.Executor;

class BatchingExecutor implements Executor {
    private final Executor delegate;

    BatchingExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        this.delegate.execute(new SafeRunnable(command));
    }

    static class SafeRunnable implements Runnable {
        private final Runnable delegate;

        SafeRunnable(Runnable command) {
            this.delegate = command;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.delegate.run();
            } catch (Exception ex) {
                Logger.error("Executor", "Background execution failure.", ex);
            }
        }
    }
}
