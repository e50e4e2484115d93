/*
 * A stopwatch in milliseconds whose time adds up across runs: start resumes from the recorded
 * elapsed time and stop records the new total, which getElapsed reports.
 */
package o;

public class ElapsedTimer {
    public long elapsed = 0;
    public long startTime = 0;
    public volatile boolean running = false;

    public void stop() {
        if (running) {
            running = false;
            this.elapsed = System.currentTimeMillis() - this.startTime;
        }
    }

    public long getElapsed() {
        return this.elapsed;
    }

    public void start() {
        this.running = true;
        // Example: with elapsed 500 and start at 10000, startTime is 9500; stopping at 10200 gives
        // elapsed 700.
        this.startTime = System.currentTimeMillis() - this.elapsed;
    }
}
