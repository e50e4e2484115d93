/*
 * Contract for a card drawing backend. All operations but jumpToCurrentState take the CardHost
 * they act on, so one backend object can serve several hosts. initialize supplies the starting
 * color, radius, elevation and maximum elevation, which the getters and setters then read and
 * change per host.
 */
package internal;

import common.CardHost;

import android.content.Context;
import android.content.res.ColorStateList;

interface CardBackend {
    ColorStateList getBackgroundColor(CardHost cardHost);

    float getElevation(CardHost cardHost);

    float getRadius(CardHost cardHost);

    void initialize(CardHost cardHost, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void jumpToCurrentState();

    void onDetach(CardHost cardHost);

    void refreshState(CardHost cardHost);

    void setBackgroundColor(CardHost cardHost, ColorStateList colorStateList);

    void setElevation(CardHost cardHost, float elevation);

    void setRadius(CardHost cardHost, float radius);

    float getMaxElevation(CardHost cardHost);

    void setMaxElevation(CardHost cardHost, float maxElevation);

    float getMinWidth(CardHost cardHost);

    float getMinHeight(CardHost cardHost);

    void updatePadding(CardHost cardHost);
}
