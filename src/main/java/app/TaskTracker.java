/*
 * Tracks a task's state. Every dispatched state is posted to an observable value. A success state
 * also completes the future with that state, and a failure state completes it exceptionally with
 * the failure's cause.
 */
package app;

public class TaskTracker implements TrackedTask {
   private final ResultFuture<TrackedTask.State.Success> dispatcher;
   private final ObservableValue<TrackedTask.State> store;

   public TaskTracker() {
      this.store = new ObservableValue<>();
      this.dispatcher = ResultFuture.create();
      // Observers have the initial state from construction onward.
      this.dispatch(TrackedTask.INITIAL_STATE);
   }

   public void dispatch(TrackedTask.State state) {
      this.store.post(state);
      if(state instanceof TrackedTask.State.Success) {
         this.dispatcher.set((TrackedTask.State.Success)state);
      } else if(state instanceof TrackedTask.State.Failure) {
         TrackedTask.State.Failure failure = (TrackedTask.State.Failure)state;
         this.dispatcher.setException(failure.getCause());
      }

   }
}
