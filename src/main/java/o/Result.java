/*
 * Models an operation's status as one of three kinds: Success, InProgress, or Failure carrying a
 * Throwable. The interface holds shared SUCCESS and IN_PROGRESS instances so callers don't create
 * their own.
 */
package o;

public interface Result {
   Status.Success SUCCESS = new Status.Success();
   Status.InProgress IN_PROGRESS = new Status.InProgress();

   abstract class Status {
      /**
       * The package-private constructor limits subclasses to this package, and the three nested
       * ones are final.
       */
      Status() {
      }

      public static final class Success extends Status {
         /**
          * The private constructor means the shown code creates only the SUCCESS instance, so a
          * success can be compared by identity.
          */
         private Success() {
         }

         public String toString() {
            return "SUCCESS";
         }
      }

      public static final class Failure extends Status {
         private final Throwable throwable;

         public Failure(Throwable throwable) {
            this.throwable = throwable;
         }

         public Throwable getCause() {
            return this.throwable;
         }

         public String toString() {
            // A throwable whose message is null prints as "FAILURE (null)".
            return "FAILURE (" + this.throwable.getMessage() + ")";
         }
      }

      public static final class InProgress extends Status {
         private InProgress() {
         }

         public String toString() {
            return "IN_PROGRESS";
         }
      }
   }
}
