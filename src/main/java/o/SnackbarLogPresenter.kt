/*
 * Turns log history entries into one styled, multi-line text and shows it in a snackbar at the top
 * of the activity's content view. showEntries builds the text: for each entry, a bold title, then
 * an italic coloured timestamp, then the entry's lines in a secondary colour. It passes an
 * immutable copy to showMessage, which sets up the snackbar's look and placement, adds a
 * dismissing OK action and shows it.
 */
package o

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.jaldara.uk.R
import java.time.format.DateTimeFormatter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

public object SnackbarLogPresenter : EmptyMarkerF {
    fun showEntries(
        entries: List<LogHistory.Entry>,
        activity: AppCompatActivity,
    ) {
        // The pattern gives hours, minutes, seconds and milliseconds, for example 14:05:09 042.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss SSS")
        val spanBuilder = SpannableStringBuilder()
        for (entry in entries) {
            spanBuilder.append("\n")
            // Each span runs from the builder length taken before an append to the length after
            // it, so it covers only the newly appended text; INCLUSIVE_EXCLUSIVE keeps later
            // appends at the end unstyled.
            val titleStart = spanBuilder.length
            spanBuilder.append(entry.title)
            spanBuilder.setSpan(StyleSpan(Typeface.BOLD), titleStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val timestampStart = spanBuilder.length
            // The entry's timestamp is converted to local time in the device's current default
            // zone, then to java.time so the formatter can print it.
            spanBuilder.append(" - " + formatter.format(entry.timestamp.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()))
            spanBuilder.setSpan(
                ForegroundColorSpan(activity.getColor(R.color.primaryText)),
                timestampStart,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spanBuilder.setSpan(StyleSpan(Typeface.ITALIC), timestampStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanBuilder.append("\n")

            val linesStart = spanBuilder.length
            // An entry with no lines adds empty text here, leaving just the surrounding newlines.
            spanBuilder.append(entry.lines.joinToString("\n"))
            spanBuilder.setSpan(
                ForegroundColorSpan(activity.getColor(R.color.secondaryText)),
                linesStart,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spanBuilder.append("\n")
        }
        // An empty entries list still shows a snackbar, with empty text.
        showMessage(SpannedString(spanBuilder), activity)
    }

    private fun showMessage(
        text: CharSequence,
        activity: AppCompatActivity,
    ) {
        // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until it is
        // dismissed.
        val snackbar =
            Snackbar.make(
                activity.findViewById<View>(android.R.id.content),
                text,
                -2,
            )

        snackbar.setAnimationMode(1)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(snackbarView.context.getColor(R.color.snackbarBackground))
        snackbar.setActionTextColor(Color.RED)
        // Show the message at the top of the screen
        val snackbarLayoutParams = (snackbar.view.layoutParams as? FrameLayout.LayoutParams)
        snackbarLayoutParams?.gravity = Gravity.TOP
        snackbarView.layoutParams = snackbarLayoutParams

        val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView
        // This lets the multi-line log text show in full instead of one line.
        textView?.isSingleLine = false
        snackbarView.setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
        snackbar.setAction("OK") {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * Returning false leaves each touch unconsumed, so the snackbar's normal touch handling still
     * runs.
     */
    private fun consumeTouch(
        view: View,
        motionEvent: MotionEvent,
    ): Boolean =
        false
}
