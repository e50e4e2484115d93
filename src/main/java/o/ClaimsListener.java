/*
 * Callback contract on top of BaseListener whose single method is handed a UserInfo when claims
 * change.
 */
package o;

public interface ClaimsListener extends BaseListener {
    void onClaimsChanged(UserInfo userInfo);
}
