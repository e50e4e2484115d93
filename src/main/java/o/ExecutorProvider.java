/*
 * Supplies a general executor and a serial one; execute() always routes tasks through the serial
 * one.
 */
package o;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
   Executor getExecutor();

   SerialExecutor getSerialExecutor();

   default void execute(Runnable runnable) {
      this.getSerialExecutor().execute(runnable);
   }
}
