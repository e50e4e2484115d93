/*
 * Wraps a TextView's InputConnection so EmojiCompat gets the first chance to delete text around
 * the cursor, letting an emoji be removed as a whole. The constructor passes the EditorInfo to
 * InputHelper.prepare, which lets EmojiCompat update it only when EmojiCompat is configured. Both
 * delete methods read the view's current Editable. They fall back to the wrapped connection only
 * when the helper reports it did not handle the deletion.
 */
package o;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

final class TextInputConnection extends InputConnectionWrapper {
   private final TextView view;
   private final InputHelper helper;

   TextInputConnection(TextView view, InputConnection connection, EditorInfo info) {
      // Uses a fresh default InputHelper; the four-argument form lets another helper be supplied
      // instead.
      this(view, connection, info, new InputHelper());
   }

   TextInputConnection(TextView view, InputConnection connection, EditorInfo info, InputHelper helper) {
      // Passing false marks the target as not mutable, so setTarget cannot swap the wrapped
      // connection later.
      super(connection, false);
      this.view = view;
      this.helper = helper;
      helper.prepare(info);
   }

   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      // Short-circuits: when EmojiCompat handled the deletion, the wrapped connection is not
      // called, so the text is not deleted twice.
      return this.helper.handleDelete(this, this.getEditable(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      // Same flow as above, but the lengths count code points rather than UTF-16 units, signalled
      // by the true flag.
      return this.helper.handleDelete(this, this.getEditable(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }

   private Editable getEditable() {
      // Fetched on each call rather than cached, so each deletion works on the view's current
      // text.
      return this.view.getEditableText();
   }

   public static class InputHelper {
      public boolean handleDelete(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
         return androidx.emoji2.text.EmojiCompat.handleDeleteSurroundingText(connection, editable, beforeLength, afterLength, inCodePoints);
      }

      public void prepare(EditorInfo info) {
         // Checking first avoids EmojiCompat.get(), which throws when no instance has been set up.
         if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            androidx.emoji2.text.EmojiCompat.get().updateEditorInfo(info);
         }

      }
   }
}
