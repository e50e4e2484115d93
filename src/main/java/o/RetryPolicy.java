/*
 * Records the status code of each attempt and decides when another attempt may run. recordResult
 * clears the failure count on codes treated as success, and otherwise counts the failure and sets
 * nextRetryTime from a delay; isReady compares the time from RandomSource against that mark. Every
 * read and write of the two fields happens under the instance lock.
 */
package o;

import java.util.concurrent.TimeUnit;

class RetryPolicy {
    private static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long maxBackoffMillis = TimeUnit.MINUTES.toMillis(30);
    private final RandomSource random = RandomSource.getInstance();
    private int failureCount;
    private long nextRetryTime;

    public void recordResult(int statusCode) {
        synchronized (this) {
            // 401 and 404 count as success here, so they clear the backoff like any 2xx code.
            if (isSuccess(statusCode)) {
                resetFailures();
            } else {
                this.failureCount++;
                // Runs after the increment, so the first failure already uses 2 to the power 1.
                long delay = computeDelay(statusCode);
                this.nextRetryTime = this.random.currentTimeMillis() + delay;
            }
        }
    }

    private void resetFailures() {
        synchronized (this) {
            // nextRetryTime is left as is, which does no harm because isReady ignores it while the
            // count is 0.
            this.failureCount = 0;
        }
    }

    private long computeDelay(int statusCode) {
        long min;
        synchronized (this) {
            if (isRetryableError(statusCode)) {
                // A third 503 in a row gives 2^3 = 8 plus the random delay, capped at 1,800,000
                // ms.
                min = (long) Math.min(Math.pow(2.0d, (double) this.failureCount) + this.random.randomDelayMillis(), (double) maxBackoffMillis);
            } else {
                // Any other failure, such as 400, waits a full day, 86,400,000 ms.
                min = DAY_MILLIS;
            }
        }
        return min;
    }

    public boolean isReady() {
        synchronized (this) {
            if (this.failureCount != 0) {
                // At exactly nextRetryTime the answer is still false; only a later time counts as
                // ready.
                if (this.random.currentTimeMillis() <= this.nextRetryTime) {
                    return false;
                }
            }
            return true;
        }
    }

    private static boolean isSuccess(int statusCode) {
        return (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;
    }

    private static boolean isRetryableError(int statusCode) {
        return statusCode == 429 || (statusCode >= 500 && statusCode < 600);
    }
}
