/*
 * Attaches a ViewDescription to each interaction event: it uses describe() and, for touch events
 * that yield none, builds one from the touch point, target geometry and view name. Events still
 * undescribed are logged and discarded.
 */
package app;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewEventProcessor extends EventProcessor {
    public static Logger LOG = LoggerFactory.getLogger(ViewEventProcessor.class);

    public ViewEventProcessor() {
        super(new AtomicBoolean());
    }

    @Override
    public EventPipeline.Result process(InteractionEvent event, Interaction.Type type) {
        ViewDescription description = describe(type, event);
        if (description == null && Interaction.Type.Touch == type) {
            // Touch events without a known description get one built from the event itself
            TouchTarget target = event.getTouchTarget();
            // A touch with no target view yields a description without a name.
            String targetName = event.getTargetView() != null ? event.getTargetView().getName() : null;
            description = ViewDescription.builder(event.getX(), event.getY()).geometry(target.getLocation()).name(targetName).geometry(target.getSize()).type("View").build();
        }
        if (description == null) {
            StringBuilder sb = StringUtils.newBuilder("Could not build a ViewDescription for ");
            sb.append(event.getTargetView());
            LOG.log('w', sb.toString());
            return EventPipeline.Result.Discard;
        }
        // The info message is only formatted and logged when the logger is enabled.
        if (LOG.isEnabled()) {
            LOG.log('i', "user Event %s", description);
        }
        event.setViewDescription(description);
        return EventPipeline.Result.Processed;
    }
}
