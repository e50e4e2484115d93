/*
 * Defines a contract for performing an action on a target view, plus seven empty action types that
 * share a settable extras Bundle and differ only by class.
 */
package o;

import android.os.Bundle;
import android.view.View;

public interface ActionHandler {
    boolean perform(View target, ActionBase action);

    abstract class ActionBase {
        /**
         * Package-private and null until setExtras is called.
         */
        Bundle extras;

        public void setExtras(Bundle b) {
            this.extras = b;
        }
    }

    final class StartAction extends ActionBase {}

    final class PauseAction extends ActionBase {}

    final class StopAction extends ActionBase {}

    final class EndAction extends ActionBase {}

    final class CancelAction extends ActionBase {}

    final class ResumeAction extends ActionBase {}

    final class CenterAction extends ActionBase {}
}
