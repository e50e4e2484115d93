package repackaged;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Supplies the boundary objects: the feature strings, the statics and the converter.
 */
public interface WebkitBoundaryProvider {
    /** Get the list of feature strings. */
    public String[] getFeatures();

    /** Get the statics. */
    public StaticsBoundaryInterface getStatics();

    /** Get the converter. */
    public WebkitToCompatConverterBoundaryInterface getConverter();
}
