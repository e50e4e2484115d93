package o;

import host.FragmentHost;

/**
 * The article screen's activity, as its article fragments see it: the host they report to.
 */
public interface ArticleActionHandler extends FragmentHost {
}
