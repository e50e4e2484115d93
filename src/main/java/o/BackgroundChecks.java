/*
 * Builds the list of background checks to run. A fixed set of candidates is filtered by the
 * enabled flags of the CheckConfiguration singleton. Then one ApiExceptionMapper is added for each
 * extra name the configuration supplies.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundChecks {

    // Checks are enabled by their simple class names, so those class names are lookup keys.
    public static List<BackgroundCheck> getBackgroundChecks() {
        List<BackgroundCheck> list = new ArrayList<>();
        for (BackgroundCheck backgroundCheck : Arrays.asList(new BackgroundCheck[]{new ActivityLifecycleObserver(), new getException(), new getSharedApiKey(), new ApiKey(), new ApiExceptionMapper(), new ApiExceptionMapper("service", false), new addListener()})) {
            // Both ApiExceptionMapper candidates share one simple name, so a single flag keeps or
            // drops both of them.
            if (CheckConfiguration.getInstance().isEnabled(backgroundCheck.getClass().getSimpleName())) {
                list.add(backgroundCheck);
            }
        }
        // Extra-name mappers skip the enabled check and come after the fixed checks. An empty
        // collection of extra names adds nothing.
        for (String str : CheckConfiguration.getInstance().getExtraNames()) {
            list.add(new ApiExceptionMapper(str, true));
        }
        return list;
    }
}
