package o

/**
 * Description：加载store id 列表
 */
class StoreIdListLoader(private val repository: StoreRepository2) :RenderListener<List<String>>{

    override fun attach() =RenderListener.register<List<String>>(this)

    /**
     * Each rendered list, even an empty one, goes whole to loadStoreIds.
     */
    override suspend fun onRender(content: List<String>) {
        repository.loadStoreIds(content)
    }

}
