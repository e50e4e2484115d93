/*
 * Lets an animator fade every child of a ViewGroup together: set writes one alpha to each current
 * child and records it in a view tag, and get reads that tag back.
 */
package o;

import android.util.Property;
import android.view.ViewGroup;

/**
 * Property that applies one alpha value to all children of a ViewGroup and keeps
 * the current value as a tag on the group.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA
            = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        return readAlpha(object);
    }

    public Float readAlpha(ViewGroup viewGroup) {
        // Until the first write the tag is absent, so get reports fully opaque 1.0 rather than
        // null.
        Float indexProp = (Float) viewGroup.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        return indexProp == null ? 1.0f : indexProp;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        writeAlpha(object, value);
    }

    public void writeAlpha(ViewGroup viewGroup, Float alpha) {
        float floatValue = alpha;
        // Storing the tag before the loop means a group with no children still reports the last
        // written value, while children added later keep their own alpha.
        viewGroup.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, floatValue);
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
