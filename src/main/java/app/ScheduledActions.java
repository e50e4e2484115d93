/*
 * Runs the actions attached to automation schedules. prepareSchedule stores each schedule's
 * payload under its id, and executeSchedule looks that payload up and starts one run request per
 * action on the main looper. onScheduleFinished removes the stored payload. That map is the only
 * shared state, so a schedule that is executed without being prepared first finishes at once and
 * runs nothing. A CompletionCounter reports completion to the execution callback once every
 * started action has called back.
 */
package app;

import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

class ScheduledActions implements ScheduleDriver<ActionsPayload> {
   private final Map<String, ActionsPayload> scheduledActions;
   private final RunRequestFactory requestFactory;

   ScheduledActions() {
      this(new RunRequestFactory());
   }

   ScheduledActions(RunRequestFactory requestFactory) {
      this.scheduledActions = new HashMap<>();
      this.requestFactory = requestFactory;
   }

   @Override
   public void onScheduleStarted(AutomationSchedule<? extends SchedulePayload> schedule) {
   }

   @Override
   public void onScheduleInterrupted(AutomationSchedule<? extends SchedulePayload> schedule) {
   }

   @Override
   public void executeSchedule(AutomationSchedule<? extends SchedulePayload> schedule, ScheduleCallbacks.ExecutionCallback callback) {
      ActionsPayload payload = this.scheduledActions.get(schedule.getId());
      // A missing or empty payload finishes immediately; otherwise the counter would start at zero
      // and never reach zero again, so the callback would never fire.
      if(payload == null || payload.getActions().isEmpty()) {
         callback.onFinish();
      } else {
         Bundle metadata = new Bundle();
         // One metadata bundle is shared by every request, tagging each action run with the
         // schedule id.
         metadata.putString("com.urbanairship.ACTION_SCHEDULE_ID", schedule.getId());
         ScheduledActions.CompletionCounter counter = new ScheduledActions.CompletionCounter(callback, payload.getActions().size());

         for (Map.Entry<String, ActionValue> entry : payload.getActions().entrySet()) {
            this.requestFactory.create(entry.getKey()).setValue(entry.getValue()).setSituation(6).setMetadata(metadata).run(Looper.getMainLooper(), counter);
         }
      }

   }

   @Override
   public void onScheduleReset(AutomationSchedule<? extends SchedulePayload> schedule) {
   }

   @Override
   public void prepareSchedule(AutomationSchedule<? extends SchedulePayload> schedule, ActionsPayload payload, TriggerInfo trigger, ScheduleCallbacks.PrepareCallback callback) {
      // Preparing the same id again replaces the earlier payload.
      this.scheduledActions.put(schedule.getId(), payload);
      // Preparation always reports result 0.
      callback.onFinish(0);
   }

   // 1 when the schedule has been prepared, otherwise -1.
   @Override
   public int getFileState(AutomationSchedule<? extends SchedulePayload> schedule) {
      return this.scheduledActions.containsKey(schedule.getId())?1:-1;
   }

   @Override
   public void onScheduleFinished(AutomationSchedule<? extends SchedulePayload> schedule) {
      this.scheduledActions.remove(schedule.getId());
   }

   // Finishes the execution callback once every started action has completed.
   static class CompletionCounter implements RunRequestCallback {
      private final ScheduleCallbacks.ExecutionCallback callback;
      private int remaining;

      CompletionCounter(ScheduleCallbacks.ExecutionCallback callback, int remaining) {
         this.callback = callback;
         this.remaining = remaining;
      }

      @Override
      public void onComplete(RunArguments arguments, RunResult result) {
         // With N actions the callback fires on the Nth completion; for example, with 3 actions it
         // fires on the third call.
         --this.remaining;
         if(this.remaining == 0) {
            this.callback.onFinish();
         }

      }
   }
}
