package o;

/**
 * Declares no members of its own; it only joins ArticleHandlerBase and AutocompleteFragment into
 * one type.
 */
public interface ArticleActionHandler extends ArticleHandlerBase, AutocompleteFragment {
}
