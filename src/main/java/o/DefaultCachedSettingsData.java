/*
 * A single shared instance of the Marker annotation, used to tag an annotation array once.
 * withAnnotation adds it only when no Marker is already there. equals accepts any Marker and
 * hashCode is 0, so the instance matches other Marker annotations, which have no members.
 */
package o;

import java.lang.annotation.Annotation;

final class DefaultCachedSettingsData implements Marker {
    private static final Marker INSTANCE = new DefaultCachedSettingsData();

    // Returns the annotations with the marker prepended unless it is already present.
    static Annotation[] withAnnotation(Annotation[] annotations) {
        if (Annotations.isAnnotationPresent(annotations, Marker.class)) {
            return annotations;
        }
        // For [A, B] this builds [INSTANCE, A, B]; for an empty array it returns [INSTANCE].
        Annotation[] extended = new Annotation[annotations.length + 1];
        extended[0] = INSTANCE;
        System.arraycopy(annotations, 0, extended, 1, annotations.length);
        return extended;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Marker;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + Marker.class.getName() + "()";
    }
}
