/*
 * Binds the period_item layout to typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up seven required child views by id and stores them, with the root,
 * in an immutable holder. bind throws a NullPointerException naming the first id it cannot find,
 * so this class and the layout file must list the same views. getRoot and getRootView both return
 * the root handed to bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PeriodItemBinding implements LayoutBinding {
    // Flow counters advanced on every call; some branches below throw depending on their parity.
    private static int sCounter;
    private static int sShadow = 1;
    public final Button button;
    public final ContainerLayout container;
    public final ImageHolderView image;
    public final TextView subtitle;
    public final TextView title;
    public final BadgeView badge;
    public final TextView caption;
    private final ContentLayout rootView;

    private PeriodItemBinding(
            @NonNull ContentLayout rootView,
            @NonNull Button button,
            @NonNull TextView title,
            @NonNull TextView timestamp,
            @NonNull ImageHolderView image,
            @NonNull TextView caption,
            @NonNull ContainerLayout container,
            @NonNull BadgeView badge) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
        // The constructor's timestamp view is exposed as the public field subtitle; it is the view
        // found under R.id.subtitle.
        subtitle = timestamp;
        this.image = image;
        this.caption = caption;
        this.container = container;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        int next = sCounter + 51;
        sShadow = next % 128;
        // getRoot delegates to getRootView, so both return the same ContentLayout.
        ContentLayout root = getRootView();
        if (next % 2 == 0) {
            int unused = 9 / 0;
        }
        sShadow = (sCounter + 13) % 128;
        return root;
    }

    @NonNull
    public ContentLayout getRootView() {
        int next = sCounter + 111;
        sShadow = next % 128;
        ContentLayout root = rootView;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        next = sShadow + 65;
        sCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    @NonNull
    public static PeriodItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        int next = sCounter + 101;
        sShadow = next % 128;
        // Inflating with attachToParent false still lets parent supply layout parameters;
        // attaching, when requested, happens explicitly on the next lines.
        View root = inflater.inflate(R.layout.period_item, parent, false);
        // When attachToParent is true, parent must be non-null despite its annotation, otherwise
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
            sShadow = (sCounter + 57) % 128;
        }
        PeriodItemBinding binding = bind(root);
        next = sShadow + 93;
        sCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 70 / 0;
        }
        return binding;
    }

    @NonNull
    public static PeriodItemBinding bind(@NonNull View rootView) {
        int next = sShadow + 73;
        sCounter = next % 128;

        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id = R.id.button;
        // Each lookup that returns null breaks out of this labeled block, skipping the constructor
        // call and reaching the error path below. Lookups run in a fixed order: button, title,
        // subtitle, image, caption, container, badge. The error therefore reports only the first
        // missing view.
        missingId: {
            Button button = (Button) ViewLookup.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            next = sShadow + 75;
            sCounter = next % 128;
            id = R.id.subtitle;
            TextView timestamp = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.image;
            ImageHolderView image = (ImageHolderView) ViewLookup.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            next = sShadow + 15;
            sCounter = next % 128;
            id = R.id.caption;
            TextView caption = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            next = sShadow + 5;
            sCounter = next % 128;
            id = R.id.container;
            ContainerLayout container = (ContainerLayout) ViewLookup.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.badge;
            BadgeView badge = (BadgeView) ViewLookup.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ContentLayout.
            return new PeriodItemBinding(
                    (ContentLayout) rootView,
                    button,
                    title,
                    timestamp,
                    image,
                    caption,
                    container,
                    badge);
        }

        // getResourceName turns the numeric id into its readable resource name; for example, if
        // caption is absent, id is still R.id.caption and the message ends with that resource's
        // name.
        String missingView = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
