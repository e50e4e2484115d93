/*
 * Binds an installer screen's root view to typed references to its seven required children: a
 * ProcessUtils view, a title TextView, four InstallerButtons and a RetainForClient view. The
 * static bind method looks the children up one by one by resource id, in a fixed order, and builds
 * the immutable holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id. Callers reach the root through getRoot, or through getView from
 * LayoutBinding.
 */
package o;

import android.view.View;
import android.widget.TextView;

public final class ProviderInstaller implements LayoutBinding {
    public final TextView titleView;
    public final InstallerButton firstButton;
    public final InstallerButton secondButton;

    private final InstallerLayout root;
    public final ProcessUtils utils;
    public final InstallerButton thirdButton;
    public final InstallerButton fourthButton;
    public final RetainForClient client;

    @Override
    public View getView() {
        try {
            return getRoot();
        } catch (Exception e) {
            throw e;
        }
    }

    private ProviderInstaller(InstallerLayout root, ProcessUtils utils, TextView titleView, InstallerButton firstButton, InstallerButton secondButton, InstallerButton thirdButton, InstallerButton fourthButton, RetainForClient client) {
        this.root = root;
        this.utils = utils;
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.client = client;
    }

    public InstallerLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in the order utils, title, first, second, third, fourth, client, and the
     * first null stops the chain. For example, if both the title and the third button are absent,
     * id still holds the title's id when control falls through, so the message names only the
     * title.
     */
    public static ProviderInstaller bind(View rootView) {
        int id = AppResources.ResourceIdsTable.installerUtils;
        ProcessUtils utils = ((ProcessUtils) ViewFinder.findChildById(rootView, id));
        if (utils != null) {
            id = AppResources.ResourceIdsTable.installerTitle;
            TextView titleView = ((TextView) ViewFinder.findChildById(rootView, id));
            if (titleView != null) {
                id = AppResources.ResourceIdsTable.installerFirstButton;
                InstallerButton firstButton = ((InstallerButton) ViewFinder.findChildById(rootView, id));
                if (firstButton != null) {
                    id = AppResources.ResourceIdsTable.installerSecondButton;
                    InstallerButton secondButton = ((InstallerButton) ViewFinder.findChildById(rootView, id));
                    if (secondButton != null) {
                        id = AppResources.ResourceIdsTable.installerThirdButton;
                        InstallerButton thirdButton = ((InstallerButton) ViewFinder.findChildById(rootView, id));
                        if (thirdButton != null) {
                            id = AppResources.ResourceIdsTable.installerFourthButton;
                            InstallerButton fourthButton = ((InstallerButton) ViewFinder.findChildById(rootView, id));
                            if (fourthButton != null) {
                                id = AppResources.ResourceIdsTable.installerClient;
                                RetainForClient client = ((RetainForClient) ViewFinder.findChildById(rootView, id));
                                if (client != null) {
                                    // The root is cast to InstallerLayout only after all seven
                                    // children are found, so a wrong root type surfaces as a
                                    // ClassCastException and not as a missing-view error.
                                    return new ProviderInstaller((InstallerLayout) rootView, utils, titleView, firstButton, secondButton, thirdButton, fourthButton, client);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here id is the id of the lookup that returned null, because each branch updates id just
        // before its lookup.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
