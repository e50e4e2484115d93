/*
 * Produces an InflatedItem from a given ViewGroup through one method.
 */
package o;

import android.view.ViewGroup;

public interface GroupInflater {
    InflatedItem inflate(ViewGroup viewGroup);
}
