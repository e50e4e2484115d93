package app;

/**
 * Adds no members; it only narrows ToolbarViewCallbacks to a separate type.
 */
public interface MenuToolbarCallbacks extends ToolbarViewCallbacks {
}
