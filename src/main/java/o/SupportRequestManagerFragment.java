package o;

import java.util.Map;

/**
 * Callback that receives a map of string keys to string values.
 */
public interface SupportRequestManagerFragment {
    void IPackageStatsObserver$Stub(Map<String, String> map);
}
