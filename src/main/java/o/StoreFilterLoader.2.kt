/*
 * Returns the store filters held in ConfigStore; the Unit argument is ignored.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StoreFilter

public class StoreFilterLoader(
    private val configStore: ConfigStore
) {

    public suspend fun loadFilters(param: Unit?): List<StoreFilter> {
        return configStore.getFilters()
    }
}
