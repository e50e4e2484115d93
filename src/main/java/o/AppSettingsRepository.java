/*
 * Defines the market app settings store, with suspending calls to clear stored settings, save a
 * setting and resolve error links, plus a stream of settings.
 */
package o;

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks;
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppSettingsRepository {
    void clear();

    Object clearStoredSettings(Continuation<? super Unit> continuation);

    Object setSetting(String str, Continuation<? super Unit> continuation);

    Object resolveErrorLinks(StarbucksErrorLinks starbucksErrorLinks, Continuation<? super ErrorLinksResult> continuation);

    /**
     * Returns a Flow, so callers receive settings as they change.
     */
    Flow<MarketAppSettingsDTO> observeAppSettings();
}
