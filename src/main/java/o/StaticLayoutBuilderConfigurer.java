/*
 * Hook that receives a StaticLayout.Builder so callers can set options on it.
 */
package o;

import android.text.StaticLayout;

public interface StaticLayoutBuilderConfigurer {
    void configure(StaticLayout.Builder builder);
}
