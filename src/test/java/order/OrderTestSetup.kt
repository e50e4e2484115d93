package order

import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import android.content.Context
import app.FeatureRepository
import kotlinx.coroutines.flow.flowOf
import o.orderModule
import o.storesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import stores.StoresDataTest
import stores.TestCore

/** Koin as the app's start makes it for the order screens: the HTTP core, the stores and order modules. */
object OrderTestSetup {
    fun start(context: Context) {
        StoresDataTest.giveLocation(context)
        startKoin {
            androidContext(context)
            modules(
                TestCore.module(context), storesModule, orderModule,
                module {
                    single {
                        AnalyticsTracker(object : AnalyticsClient {
                            override suspend fun refresh() = Unit
                            override suspend fun sendEvent(event: analytics.AnalyticsEvent, params: List<Pair<String, Any?>>?) = Unit
                            override suspend fun record(event: analytics.EventData) = Unit
                        })
                    }
                    single<FeatureRepository> { FeatureRepository { flowOf(false) } }
                },
            )
        }
    }
}
