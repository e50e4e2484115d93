package o;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** Links two two-digit input fields and switches the active one as keys are typed or deleted. */
class DialInputController
    implements TextView.OnEditorActionListener, View.OnKeyListener {

  private final DialState dialState;

  /** First input field. */
  private final DialField firstField;
  /** Second input field. */
  private final DialField secondField;

  /** Avoid recursion on Key events if setting focus to the EditText programmatically. */
  private boolean handlingKey = false;

  DialInputController(final DialField firstField,
                                     final DialField secondField, final DialState dialState) {

    this.firstField = firstField;

    this.secondField = secondField;





    this.dialState = dialState;


  }

  public void bindListeners() {
    /** Sets listeners for editText */
    final DialInput dial1 = firstField.getInput();

    final DialInput dial2 = secondField.getInput();

    final EditText dial1Edit = dial1.getEditText();
    final EditText dial2Edit = dial2.getEditText();

    // The first field's IME action moves on to the second field, and the second field finishes
    // input. The extract UI is suppressed so the fields stay visible.
    dial1Edit.setImeOptions(0x10000005 /* EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT */);
    dial2Edit.setImeOptions(0x10000006 /* EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE */);

    // Only the first field gets the editor-action listener, because only its NEXT action is
    // handled.
    dial1Edit.setOnEditorActionListener(this);
    dial1Edit.setOnKeyListener(this);
    dial2Edit.setOnKeyListener(this);
  }

  /**
   * Mode 10 marks the first field active and mode 12 the second; any other value unchecks both
   * fields.
   */
  private void setMode(final int view) {

    secondField.setChecked(view ==
        12  );
    firstField.setChecked(view ==
        10  );
    dialState.mode = view;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = actionId == EditorInfo.IME_ACTION_NEXT;
    if (handled) {
      setMode(12  );
    }
    return handled;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Short-circuit if we are already handling a key.
    if (handlingKey) {
      return false;
    }
    // Set before dispatching, so focus changes made while handling this key cannot re-enter.
    handlingKey = true;

    EditText editText = (EditText) v;
    boolean consume;
    // Routing depends on the active mode, not on which view sent the event.
    if (dialState.mode == 12  ) {
      consume = handleDeleteKey(keyCode, event, editText);
    } else {
      consume = handleNumberKey(keyCode, event, editText);
    }
    handlingKey = false;
    return consume;
  }

  private boolean handleDeleteKey(int keyCode, KeyEvent event, EditText editText) {
    boolean consume = false;
    if (keyCode == KeyEvent.KEYCODE_DEL &&
        event.getAction() == KeyEvent.ACTION_DOWN) {
      // The delete key was pressed while the second field is active and the view is empty;
      // switch back to the first field and consume the keypress.
      if (TextUtils.isEmpty(editText.getText())) {
        setMode(10  );
        consume = true;
      }
    }
    // A key that is not consumed may still clear a full field whose cursor is at position 0.
    if (!consume) {
      clearText(editText);
    }
    return consume;
  }

  private void clearText(EditText editText) {
    // A full field with the cursor at its start is cleared so the next digit starts a new value.
    if (editText.getSelectionStart() == 0 && editText.length() == 2) {
      editText.getText().clear();
    }
  }

  /**
   * Null text is never consumed.
   */
  private boolean handleNumberKey(int keyCode, KeyEvent event, EditText editText) {
    Editable editable = editText.getText();
    if (editable == null) {
      return false;
    }
    boolean consume = false;
    // Move to the next editText when a second digit has been entered.
    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
        &&
        event.getAction() == KeyEvent.ACTION_UP &&
        editText.getSelectionStart() == 2 &&
        editable.length() == 2) {
      setMode(12  );
      consume = true;
    }
    if (!consume) {
      clearText(editText);
    }
    return consume;
  }
}
