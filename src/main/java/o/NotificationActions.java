/*
 * Fixed list of action buttons, assembled through Builder, that turns a JSON payload into
 * notification actions. The payload is parsed into fields keyed by button id, and each button
 * builds its action from its matching value.
 */
package o;

import android.content.Context;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.List;

public class NotificationActions {
    private final List<ActionButton> elements;

    private NotificationActions(List<ActionButton> list) {
        // Copies the list, so later addAction calls on the Builder do not change an already built
        // instance.
        this.elements = new ArrayList(list);
    }

    public List<ActionButton> getElements() {
        // Returns a copy, so callers cannot alter the stored buttons.
        return new ArrayList(this.elements);
    }

    List<Notifications.NotificationAction> buildActions(Context context, NotificationArgs args, String payload) {
        JsonFields fields;
        ArrayList actions = new ArrayList();
        // An empty payload and a parse failure both leave fields null; every button then gets a
        // null value but still yields an action.
        if (!StringChecks.isEmpty(payload)) {
            try {
                fields = JsonData.parse(payload).toMap();
            } catch (JsonException e) {
                AppLog.error(e, "Failed to parse notification actions payload: %s", payload);
                fields = null;
            }
        } else {
            fields = null;
        }
        for (ActionButton element : getElements()) {
            // A button whose id is absent from the payload gets null; a present value is passed on
            // in its toString form.
            Object value = fields == null ? null : fields.get(element.getId());
            actions.add(element.createAction(context, value == null ? null : value.toString(), args));
        }
        return actions;
    }

    public static class Builder {
        private final List<ActionButton> actions = new ArrayList();

        public Builder addAction(ActionButton button) {
            this.actions.add(button);
            return this;
        }

        public NotificationActions build() {
            return new NotificationActions(this.actions);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
