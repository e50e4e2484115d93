/*
 * A suspending no-argument callback tied to one MessagesState$State, whose helpers it reaches
 * through static accessors.
 */
package o

// Publishes the navigation status, renders, then signals the state channel.
internal class StateLoadLambda(val `this$0`: `MessagesState$State`) : suspend () -> Unit {

    override suspend fun invoke() {
        val checker = `MessagesState$State`.navigationEnabledOf(this.`this$0`)
        val flag = this.`this$0`.awaitFlag(ServiceType.MOP_SVC)
        checker.publish(
            NavigationChecker.Update(
                false,
                flag
            )
        )
        val renderer = `MessagesState$State`.getReader(this.`this$0`) as `MapsInitializer$Renderer`
        MapView.render(renderer)
        // Sending Unit comes last, so a receiver gets the signal only after the publish and render
        // calls have returned.
        `MessagesState$State`.stateChannelOf(this.`this$0`).send(Unit)
    }
}
