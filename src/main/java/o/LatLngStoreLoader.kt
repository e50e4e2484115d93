/*
 * Passes each rendered LatLngDTO to the repository's nearby refresh once attach has registered
 * this listener.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

class LatLngStoreLoader(private val repository: StoreRepository2):RenderListener<LatLngDTO> {

    override fun attach() = RenderListener.register<LatLngDTO>(this)

    override suspend fun onRender(content: LatLngDTO) {
        repository.refreshNearby(content)
    }

}
