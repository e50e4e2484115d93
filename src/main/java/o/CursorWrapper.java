/*
 * Adapts a CursorBase built from a CursorSource to CrossProcessCursor. fillWindow passes the start
 * position and window to a static helper, getWindow returns null and onMove always allows the
 * move.
 */
package o;

import android.database.CrossProcessCursor;
import android.database.CursorWindow;

public class CursorWrapper extends CursorBase implements CrossProcessCursor {
    public CursorWrapper(CursorSource cursorSource) {
        super(cursorSource);
    }

    @Override // android.database.CrossProcessCursor
    public void fillWindow(int i, CursorWindow cursorWindow) {
        AutoValue_StaticSessionData_DeviceData.onGetStatsCompleted(this, i, cursorWindow);
    }

    @Override // android.database.CrossProcessCursor
    public CursorWindow getWindow() {
        return null;
    }

    @Override // android.database.CrossProcessCursor
    public boolean onMove(int i, int i2) {
        return true;
    }
}
