/*
 * Wraps a WebView settings boundary object and reports whether safe browsing is enabled by reading
 * it directly.
 */
package o;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsAdapter {
    private final WebSettingsBoundaryInterface settings;

    public WebSettingsAdapter(WebSettingsBoundaryInterface settings) {
        this.settings = settings;
    }

    public boolean isSafeBrowsingEnabled() {
        return this.settings.getSafeBrowsingEnabled();
    }
}
