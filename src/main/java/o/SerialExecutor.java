/*
 * An Executor with one extra boolean query, isSerial.
 */
package o;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
   boolean isSerial();
}
