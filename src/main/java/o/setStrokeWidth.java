/*
 * Holds a WorkDatabase and a setTrimPathEnd, both supplied to the constructor and kept in
 * package-visible fields, behind the notifyItemRangeChanged interface.
 */
package o;

public class setStrokeWidth implements notifyItemRangeChanged
{
    static final String TAG;
    final androidx.work.impl.WorkDatabase workDatabase;
    final setTrimPathEnd workRequest;
    
    static {
        // TAG is computed once, when the class loads, by passing a fixed label string to
        // notifyDataSetChanged.onGetStatsCompleted.
        TAG = notifyDataSetChanged.onGetStatsCompleted("WorkProgressUpdater");
    }
    
    public setStrokeWidth(final androidx.work.impl.WorkDatabase workDatabase, final setTrimPathEnd workRequest) {
        this.workDatabase = workDatabase;
        this.workRequest = workRequest;
    }
}
