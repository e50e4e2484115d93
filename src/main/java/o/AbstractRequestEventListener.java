/*
 * Base request-event listener that by default reports itself active and ignores every event handed
 * to b006300630063c0063c; subclasses may override either.
 */
package o;

import android.content.Context;

public abstract class AbstractRequestEventListener extends RequestQueue$RequestEventListener implements RequestQueue$1
{
    public boolean isActive() {
        return true;
    }
    
    @Override
    public void b006300630063c0063c(final Context context, final RequestEvent event) {
    }
}
