/*
 * Callback that receives a fragment together with its fragment manager.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentHandler {
   void handleFragment(FragmentManager fragmentManager, Fragment fragment);
}
