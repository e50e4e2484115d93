/*
 * Collects the request's pair flow into a PairCollector and suspends until the flow completes.
 */
package o

internal class PairFlowCollectorCoroutine(private val actionRequest: ActionRequest) {

    suspend fun run() {
        actionRequest.pairFlow.collect(PairCollector(actionRequest))
    }

}
