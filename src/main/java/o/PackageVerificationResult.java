/*
 * Exposes a node list and, per SignInButton, a map from class to ViewMatcher.
 */
package o;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface PackageVerificationResult {

    List<Node> getNodes();

    Map<SignInButton, Map<Class<?>, ViewMatcher<View, ?>>> getNodeMap();
}
