/*
 * Passes a list of page strings directly to the gateway's IPackageStatsObserver call and returns
 * nothing.
 */
package o

import java.util.ArrayList

class PageListSubmitter(
    private val gateway: PaymentRepository2,
) : activate<ArrayList<String>, Unit> {
    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(pages: ArrayList<String>) {
        gateway.IPackageStatsObserver(pages)
    }
}
