package app;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;
    public WebSettingsConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }
    /**
     * Converts the platform settings through the boundary converter, then casts the result to the
     * settings boundary interface before wrapping it.
     */
    public CompatWebSettings createSettings(WebSettings settings) {
        return new CompatWebSettings(BoundaryCasts.castTo(WebSettingsBoundaryInterface.class, converter.convertSettings(settings)));
    }
}
