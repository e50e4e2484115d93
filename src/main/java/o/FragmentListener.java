/*
 * Callback that receives a single Fragment; its meaning is left to implementers.
 */
package o;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragment(Fragment fragment);
}
