/*
 * Builds a notification RemoteInput from stored settings. The tag becomes the result key, enabled
 * allows free-form text, and the choices come from separate text resource IDs or a string-array
 * resource.
 */
package core;

import android.content.Context;
import android.os.Bundle;
import androidx.core.app.RemoteInput;

public class TextInputSpec {
    private int textResId;

    private boolean enabled;

    private int itemsArrayResId;

    private Bundle extras;

    private int[] textResIds;

    private String tag;

    public RemoteInput create(Context context) {
        RemoteInput.Builder dialogBuilder =
                new RemoteInput.Builder(tag)
                        .setAllowFreeFormInput(enabled)
                        .addExtras(extras);

        if (textResIds != null) {
            CharSequence[] itemText = new CharSequence[textResIds.length];
            for (int i = 0; i < textResIds.length; i++) {
                itemText[i] = context.getText(textResIds[i]);
            }
            dialogBuilder.setChoices(itemText);
        }

        // When both sources are set, this array is applied later and replaces the choices built
        // from textResIds.
        if (itemsArrayResId != 0) {
            dialogBuilder.setChoices(
                    context.getResources().getStringArray(itemsArrayResId));
        }

        // Zero means no label, so the builder keeps its default.
        if (textResId != 0) {
            dialogBuilder.setLabel(context.getText(textResId));
        }

        return dialogBuilder.build();
    }
}
