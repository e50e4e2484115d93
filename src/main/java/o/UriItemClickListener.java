/*
 * Click listener holding one UriItem and passing it, with the clicked view, to the static
 * UriItem.handleClick on each click.
 */
package o;

import android.view.View;

public final class UriItemClickListener implements View.OnClickListener {
    public final UriItem uri;

    public UriItemClickListener(UriItem uri) {
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        UriItem.handleClick(this.uri, view);
    }
}
