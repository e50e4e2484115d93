/*
 * Extends CustomTabActivity with accessors for collaborators, items and an ExecutorService, plus
 * an enabled flag and a way to load items from raw bytes.
 */
package o;

import java.util.List;
import java.util.concurrent.ExecutorService;

public interface ThreadPoolProvider extends CustomTabActivity {
    ANRException getContextHolder();

    LoginFragment getLoginFragment();

    AccessTokenWrapper getAccessToken();

    List<ProviderItem> getItems();

    ExecutorService getExecutor();

    boolean isEnabled();

    void loadItems(byte[] data);
}
