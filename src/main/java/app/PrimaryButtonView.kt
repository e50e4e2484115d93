/*
 * Compound view that inflates its binding layout into itself at construction, then lets callers
 * set the inner button's title from a string resource, attach a click listener, read the button
 * and toggle its enabled state.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

class PrimaryButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: PrimaryButtonViewBinding = PrimaryButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPrimaryButton(buttonTitle: Int, onClickListener: View.OnClickListener?) =
        bindPrimaryButton(context.getString(buttonTitle), onClickListener)

    private fun bindPrimaryButton(buttonTitle: String, onClickListener: View.OnClickListener?) {
        binding.button.text = buttonTitle
        // A null listener keeps whatever listener the button already has rather than clearing it.
        if (onClickListener != null) {
            binding.button.setOnClickListener(onClickListener)
        }
    }

    fun getPrimaryButton(): Button = binding.button

    fun setPrimaryButtonEnableStatus(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }
}
