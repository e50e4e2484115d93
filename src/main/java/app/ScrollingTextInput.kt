package app

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ScrollingTextInput
@JvmOverloads
constructor(context: Context, state: FieldState) :
    BaseInputView(context),
    ClickableInput,
    BindableInput {
  @SuppressLint("ClickableViewAccessibility")
  private val touchListener =
      View.OnTouchListener { view, event ->
        // Keep the parent from intercepting touches; report a click once the touch has finished.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (isFinishedTouch(event)) {
          view.parent.requestDisallowInterceptTouchEvent(false)
          events.trySend(Unit)
        }
        // Returning false leaves the touch to the view itself, so scrolling and cursor placement
        // still work.
        false
      }

  // Unlimited capacity means trySend never fails for lack of room. Clicks are kept until collected
  // even if nothing collects yet.
  private val events = Channel<Unit>(Channel.UNLIMITED)

  init {
    background = null
    movementMethod = ScrollingMovementMethod()

    bind(state)
    observe(state.description()) { value: String -> contentDescription = value }
    state.setListener(
        object : FieldState.Listener {
          override fun onHintChanged(hint: String) {
            // The hint is shown only while the field is empty, and is never read as text.
            setHint(hint)
          }

          override fun onHiddenChanged(isEndTruncatedVisible: Boolean) {
            // GONE also frees the view's layout space.
            visibility = if (isEndTruncatedVisible) GONE else VISIBLE
          }

          override fun onEnabledChanged(enabled: Boolean) {
            isEnabled = enabled
          }
        })

    setOnTouchListener(touchListener)
  }

  public override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
    // Keep the keyboard from switching to full screen or the extract UI.
    outAttrs.imeOptions =
        outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
    return super.onCreateInputConnection(outAttrs)
  }

  // Each click goes to one collector only. Several collectors share the clicks rather than each
  // getting all of them.
  override fun clicks(): Flow<Unit> = events.receiveAsFlow()
}
