/*
 * Forwards each click on a view to ReviewOrderFragment$8.handleClick, passing along the clicked
 * view and the fragment held since construction.
 */
package o;

import com.jaldara.emea.order.revieworder.ReviewOrderFragment;
import com.jaldara.emea.order.revieworder.ReviewOrderFragment$8;

public final class BackClickListener implements android.view.View.OnClickListener {
    private static int baseCount = 0;
    private static int lastCount = 1;
    public final ReviewOrderFragment fragment;

    public BackClickListener(ReviewOrderFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onClick(android.view.View v) {
        int i = baseCount + 59;
        // With baseCount at 0, i is 59, so lastCount becomes 59 % 128 = 59; neither counter is
        // passed to handleClick.
        lastCount = i % 128;
        // baseCount never changes, so i is odd and only the first branch runs
        if ((i % 2 == 0 ? '.' : 'Y') != '.') {
            ReviewOrderFragment$8.handleClick(this.fragment, v);
        } else {
            ReviewOrderFragment$8.handleClick(this.fragment, v);
            int length = ((Object[]) null).length;
        }
    }
}
