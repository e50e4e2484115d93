package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class MenuViewModel(
    private val menuDataFlow: MenuViewDataFlow,
    private val menuOrderFlowSource: MenuOrderFlowSource,
    connectivityFlowSource: ConnectivityFlowSource,
    storeFlowProvider: StoreFlowProvider,
    environment: ViewModelEnvironment,
    delegate: ViewModelDelegate
) : BaseViewModel(environment, delegate) {

    private val cameraState =
        storeFlowProvider.provide(Unit)

    private val uiState =
        wrapState(
            combine(
                isLoading(),
                errorEvent(),
                cameraState
            ) { loading: Boolean, event: StateEvent<Throwable>, store: StoreHolder ->
                MenuViewState(loading, event, store)
            }
        )

    private val pendingFlow =
        wrapState(
            connectivityFlowSource(Unit)
                .catchErrors()
                .flowOn(Dispatchers.Default)
        )

    override val bindingDelegate: WrappedStateFlow<MenuViewState>
        get() = uiState

    val isPending: WrappedStateFlow<Boolean>
        get() = pendingFlow

    private val selectedMenu =
        MutableStateFlow<InnerMenuParams?>(null)

    // Items of the last selected menu; empty until a menu is selected.
    private val menuItems: StateFlow<List<OrderMenuViewData>> =
        selectedMenu
            .flatMapConcat {
                // flatMapConcat finishes each selection's flow before taking the next. The
                // StateFlow keeps only the latest selection, so quick successive selections can
                // skip the ones in between.
                if (it != null) menuOrderFlowSource(it) else emptyFlow()
            }
            .catchErrors()
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val featuredItemsState = wrapState(menuItems)

    val featuredItems: WrappedStateFlow<List<OrderMenuViewData>>
        get() = featuredItemsState

    fun getMenuFlow(query: MenuQuery): WrappedStateFlow<List<OrderMenuViewData>> =
        wrapState(
            when (query) {
                MenuQuery.MENU -> menuDataFlow(MenuQuery.MENU)
                MenuQuery.FEATURED -> menuDataFlow(MenuQuery.FEATURED)
                else -> error("MenuType is not supported")
            }.catchErrors().flowOn(Dispatchers.Default)
        )

    fun selectMenu(id: Long, category: MenuQuery) {
        // Only the latest selection is kept.
        selectedMenu.value = InnerMenuParams(id, category)
    }
}
