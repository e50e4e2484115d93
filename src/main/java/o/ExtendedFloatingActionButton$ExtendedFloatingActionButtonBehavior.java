/*
 * Receives behavior info, behavior state and text through separate callbacks.
 */
package o;

public interface ExtendedFloatingActionButton$ExtendedFloatingActionButtonBehavior {
    void handleInfo(BehaviorInfo info);

    void handleState(BehaviorState state);

    void handleText(String str);
}
