/*
 * Adapts platform WebSettings to the androidx webkit compatibility layer. The boundary converter
 * turns the settings into a support-library object, which is cast to WebSettingsBoundaryInterface
 * by reflection and wrapped in a WebSettingsAdapter.
 */
package app;

import android.webkit.WebSettings;

import androidx.webkit.internal.WebSettingsAdapter;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebSettingsConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;
    public WebSettingsConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }
    /**
     * Builds a new adapter on every call, with nothing cached between calls.
     */
    public WebSettingsAdapter createSettings(WebSettings settings) {
        return new WebSettingsAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class, converter.convertSettings(settings)));
    }
}
