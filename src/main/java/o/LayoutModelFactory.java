/*
 * Builds a layout model from a SideSheetBehavior payload and a ModelEnvironment, reporting failure
 * by throwing ModelFactoryException.
 */
package o;

import com.urbanairship.android.layout.ModelFactoryException;

public interface LayoutModelFactory {
   LayoutModel<?, ?> create(SideSheetBehavior payload, ModelEnvironment environment) throws ModelFactoryException;
}
