/*
 * Sets the navigation-enabled flag to true, paired with the binding loaded for MOP_SVC.
 */
package o

internal class NavigationEnabledCoroutine(private val actionRequest: ActionRequest) {

    suspend fun run() {
        actionRequest.navigationEnabled.update(NavigationEnabledFlag.Update(true, actionRequest.loadBinding(MapType.MOP_SVC)))
    }

}
