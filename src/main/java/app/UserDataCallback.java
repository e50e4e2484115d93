/*
 * Callback that receives a UserData value through onUserRead.
 */
package app;

public interface UserDataCallback {
    void onUserRead(UserData meta);
}
