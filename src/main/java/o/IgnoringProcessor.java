/*
 * Event processor that does nothing with the event and always reports it as processed, whatever
 * its type.
 */
package o;

import com.soltefen.mobile.exceptions.EventProcessingException;

public class IgnoringProcessor extends EventProcessor {
    @Override
    public Result process(EventContext eventContext, EventContract.Type type) throws EventProcessingException {
        return Result.Processed;
    }
}
