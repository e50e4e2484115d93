/*
 * Base for toggle-state holders, which passes the bound views' content view to BaseHolder.
 */
package app

abstract class ToggleStateHolder(
    holder: BoundViews
) : BaseHolder<ToggleState>(holder.getContentView()) {}
