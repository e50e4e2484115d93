/*
 * A dialog pinned to the bottom of the screen lets the user pick an expiry month and year from two
 * lists, and writes each pick into the expiry field as soon as it is made. Callers must build it
 * through create, which sets the theme, owner activity, color provider and field that onCreate and
 * the touch handling read. A click in either list updates the shared selection indexes and pushes
 * both halves to the field. It also disables the entries in the other list that would give a past
 * date. Touches outside the window are routed to the view under the finger in the owner activity,
 * which may dismiss the dialog, focus that view or click it.
 */
package o

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import com.jaldara.uk.R
import java.util.Calendar

internal class ExpiryDatePickerDialog private constructor(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId), DialogInterface.OnShowListener {
    /**
     * Set by selectYear and cleared in onShow. Together with yearPicking it decides whether
     * updateExpiry hands the keyboard to the next view.
     */
    private var currentYearSelected = false
    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the parsed month strings.
     * For example, March gives 3.
     */
    private val currentMonth = Calendar.getInstance()[Calendar.MONTH] + 1
    private val currentYear = Calendar.getInstance()[Calendar.YEAR]

    private val years: MutableList<String> = ArrayList()

    /**
     * A value of -1 means nothing is picked, and updateExpiry then falls back to StringTable
     * entries.
     */
    private var selectedMonthIndex = -1
    private var selectedYearIndex = -1
    private var shortAnimTime = 0
    /**
     * Set by selectMonth and cleared in onShow.
     */
    private var yearPicking: Boolean = false

    /**
     * Both fields are assigned by create, and onCreate reads them. Inflating a dialog made any
     * other way fails with UninitializedPropertyAccessException.
     */
    internal lateinit var colorProvider: ItemColorProvider
    internal lateinit var expiryField: ExpiryDateEditText

    private lateinit var binding: DatePickerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DatePickerBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        shortAnimTime = context.resources.getInteger(android.R.integer.config_shortAnimTime)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnShowListener(this)

        // Builds twenty years starting at the current one, so 2025 gives "2025" through "2044".
        // Index 0 is always the current year, which selectMonth relies on.
        for (i in 0..19) {
            years.add((currentYear + i).toString())
        }

        val monthAdapter = SelectionArrayAdapter(context, colorProvider, months)
        val yearAdapter = SelectionArrayAdapter(context, colorProvider, years)

        binding.monthList.adapter = monthAdapter
        monthAdapter.setItemClickListener(
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectMonth(yearAdapter, parent, view, position, id)
            }
        )
        binding.yearList.adapter = yearAdapter
        yearAdapter.setItemClickListener(
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectYear(monthAdapter, parent, view, position, id)
            }
        )

        // Preselects from the field's text. A text not found in the lists, such as a year outside
        // the window, leaves the index at -1 and nothing highlighted.
        selectedMonthIndex = months.indexOf(expiryField.monthText())
        if (selectedMonthIndex >= 0) {
            monthAdapter.setSelectedPosition(selectedMonthIndex)
        }
        selectedYearIndex = years.indexOf(expiryField.yearText())
        if (selectedYearIndex >= 0) {
            yearAdapter.setSelectedPosition(selectedYearIndex)
        }
    }

    private fun selectMonth(
        yearAdapter: SelectionArrayAdapter,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        yearPicking = true
        selectedMonthIndex = position
        updateExpiry()
        // A month already past in this year rules out the current year (first entry)
        if (months[position].toInt() < currentMonth) {
            // With currentMonth 5, picking "03" disables index 0, the current year. A year already
            // selected stays selected.
            yearAdapter.setDisabledPositions(listOf(0))
        } else {
            yearAdapter.setDisabledPositions(ArrayList())
        }
    }

    private fun selectYear(
        monthAdapter: SelectionArrayAdapter,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        currentYearSelected = true
        selectedYearIndex = position
        updateExpiry()
        if (years[position].toInt() != currentYear) {
            monthAdapter.setDisabledPositions(ArrayList())
        } else {
            // In the current year the months already past are ruled out
            val indexes: MutableList<Int> = ArrayList()
            // With currentMonth 5, this collects indexes 0 to 3, which are "01" to "04".
            for (i in months.indices) {
                if (months[i].toInt() < currentMonth) {
                    indexes.add(i)
                }
            }
            monthAdapter.setDisabledPositions(indexes)
        }
    }

    override fun show() {
        super.show()

        // After the first show, a second show is scheduled once the short animation time has
        // passed. It happens only if the field still holds focus then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            { showIfFocused() },
            shortAnimTime.toLong()
        )
    }

    private fun showIfFocused() {
        val activity = ownerActivity
        if (expiryField.isFocused) {
            if (activity != null) {
                if (activity.isFinishing) {
                    return
                }
                // Calls Dialog.show directly rather than this override, so no further delayed show
                // is scheduled.
                super.show()
            }
        }
    }

    override fun onShow(dialog: DialogInterface) {
        // Index 0 is already at the top of the list, so only later years need a scroll.
        if (selectedYearIndex > 0) {
            binding.yearList.smoothScrollToPosition(selectedYearIndex)
        }
        // Clearing both flags means the keyboard hand-off needs a month click and a year click
        // within the same showing.
        yearPicking = false
        currentYearSelected = false
    }

    private fun updateExpiry() {
        // Both halves are written on every click, so a month click also rewrites the year from the
        // current selection.
        val month =
            if (selectedMonthIndex == -1) StringTable[2] else months[selectedMonthIndex]
        setMonth(month)
        val year =
            if (selectedYearIndex == -1) StringTable[4] else years[selectedYearIndex]
        setYear(year)
        if (!yearPicking) {
            return
        }
        if (!currentYearSelected) {
            return
        }
        // Month and year are both picked: bring up the keyboard for the view found next to the field
        val viewById = expiryField.focusSearch(View.FOCUS_DOWN)
        if (viewById != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                input.showSoftInput(viewById, 0)
            }, shortAnimTime.toLong())
        }
    }

    private fun setMonth(month: String) {
        // A string that does not parse is logged, and that half of the field is left unchanged.
        try {
            expiryField.setExpirationMonth(month.toInt())
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    private fun setYear(year: String) {
        try {
            expiryField.setExpirationYear(year.toInt())
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN can count as outside. Every other action while showing returns false.
        // The decor check runs first, so isTouchOutside never sees a null window.
        val touchedOutside = event.action == MotionEvent.ACTION_DOWN &&
            window?.peekDecorView() != null && isTouchOutside(event)
        if (isShowing) {
            if (!touchedOutside) {
                return false
            }
            // Raw screen coordinates are matched against getLocationOnScreen in findViewAt, so
            // both sides use the same frame.
            val rootView = ownerActivity?.window?.decorView?.rootView
            val touchedView = if (rootView is ViewGroup) {
                findViewAt(
                    rootView,
                    event.rawX.toInt(),
                    event.rawY.toInt()
                )
            } else {
                null
            }
            // A touch on the expiry field itself keeps the dialog open and consumes the event.
            if (touchedView != null && touchedView != expiryField) {
                this.dismiss()

                return when (touchedView) {
                    is EditText -> {
                        // The keyboard request is delayed by the short animation time, so it
                        // follows the dismiss.
                        touchedView.requestFocus()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            {
                                val input = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                input.showSoftInput(touchedView, 0)
                            },
                            shortAnimTime.toLong()
                        )
                        true
                    }
                    is Button -> {
                        touchedView.callOnClick()
                        true
                    }
                    else -> true
                }
            }
            // Nothing found under the finger dismisses the dialog.
            if (touchedView == null) {
                this.dismiss()
            }
            return true
        }
        return false
    }

    private fun findViewAt(viewGroup: ViewGroup, x: Int, y: Int): View? {
        // The search is depth-first in child order and the first hit wins. Only leaf views are
        // tested against the point. A result from a nested group is accepted only if it is shown.
        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is ViewGroup) {
                val child = findViewAt(
                    childView,
                    x,
                    y
                )
                if (child != null && child.isShown) {
                    return child
                }
            } else {
                val location = IntArray(2)
                childView.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                // Rect.contains excludes the right and bottom edges. A 50-wide view at x 100
                // matches x from 100 to 149.
                val hitRect = Rect(left, top, left + childView.width, top + childView.height)
                if (hitRect.contains(x, y)) {
                    return childView
                }
            }
        }
        return null
    }

    private fun isTouchOutside(event: MotionEvent): Boolean {
        // These coordinates are relative to the dialog window. With a slop of 16 and a decor width
        // of 400, x -10 counts as inside, while -20 or 417 count as outside.
        val x = event.getX().toInt()
        val y = event.getY().toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decor = this.window!!.decorView
        if (x >= -slop && y >= -slop) {
            return x > decor.width + slop || y > decor.height + slop
        } else {
            return true
        }
    }

    companion object {
        /**
         * The month strings are zero-padded, so they match monthText and still parse with toInt.
         */
        private val months = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")

        fun create(
            activity: Activity,
            expiryField: ExpiryDateEditText
        ): ExpiryDatePickerDialog {
            val colorProvider = ItemColorProvider.forActivity(activity)
            // The LIGHT provider gets the light theme, and any other provider gets the default
            // theme.
            val value = when (colorProvider) {
                ItemColorProvider.LIGHT ->
                    R.style.ExpiryPickerDialog_Light
                else -> R.style.ExpiryPickerDialog
            }
            val dialog = ExpiryDatePickerDialog(activity, value)
            // Without an owner activity, the delayed show is skipped and outside touches find no
            // view, so they dismiss the dialog.
            dialog.ownerActivity = activity
            dialog.colorProvider = colorProvider
            dialog.expiryField = expiryField
            return dialog
        }
    }
}
