/*
 * Shows a bottom-sheet dialog fragment that lists selectable items under an optional title and
 * body, and reports the chosen item's id to a listener when the sheet closes. The nested Builder
 * collects items, title and dialog id into an arguments bundle and shows a new instance. onCreate
 * reads those values back under the same companion keys, and onCreateDialog builds the list,
 * header and body from them. A tap in the list stores the item's id and dismisses the sheet, and
 * onDismiss then passes that id, together with the dialog id, to the listener.
 */
package com.jaldara.emea.ui.widgets.bottomsheetmenu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import o.BottomSheetItemAdapter
import o.BottomSheetMenuBinding
import o.BundleHelper
import o.ViewClickBinder
import o.WindowFlags
import o.hide
import o.setFlag
import o.show
import util.orZero

class BottomSheetMenu : BottomSheetDialogFragment() {

    private var menuItems = listOf<BottomSheetItemModel>()
    /**
     * Holds the chosen item's id, not its list position, and stays 0 when the sheet closes without
     * a tap.
     */
    private var selectedIndex = 0
    private var dialogId = 0
    private var title: String? = null
    private var listener: OnItemSelectedListener? = null
    private lateinit var binding: BottomSheetMenuBinding
    private lateinit var headerBinding: BottomSheetHeaderBinding
    private var body: String? = null

    internal class Builder {
        private val items = ArrayList<BottomSheetItemModel>()
        private var title: String? = null
        private var dialogId = 0
        private var body: String? = null
        fun addItem(title: String?, id: Int): Builder {
            items.add(BottomSheetItemModel(title, id))
            return this
        }

        fun addItem(title: String?, subtitle: Int, index: Int): Builder {
            items.add(BottomSheetItemModel(title, subtitle, index))
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDialogId(id: Int): Builder {
            dialogId = id
            return this
        }

        /**
         * Packs the collected values into arguments instead of setting fields on the fragment, so
         * onCreate reads them back from there.
         */
        fun show(fragmentManager: FragmentManager) {
            val args = Bundle()
            args.putParcelableArrayList(BUNDLE_ITEMS, items)
            args.putString(BUNDLE_TITLE, title)
            args.putInt(BUNDLE_DIALOG_ID, dialogId)
            args.putString(BUNDLE_BODY, body)

            val menu = BottomSheetMenu()
            menu.arguments = args
            menu.show(fragmentManager, "BottomSheetMenu")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so these fields are filled before the views are
        // bound.
        arguments.let {
            menuItems = BundleHelper.getList(it, BUNDLE_ITEMS)
            title = BundleHelper.getValue(it, BUNDLE_TITLE)
            body = BundleHelper.getValue(it, BUNDLE_BODY)
            dialogId = BundleHelper.getValue<Int>(it, BUNDLE_DIALOG_ID).orZero()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = BottomSheetMenuBinding.inflate(LayoutInflater.from(context))
        // The header views are looked up inside the same inflated root, so both bindings share one
        // view tree.
        headerBinding = BottomSheetHeaderBinding.bind(binding.root)
        dialog.setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = BottomSheetItemAdapter(
            requireContext(),
            menuItems
        ) { selectItem(it) }
        headerBinding.titleView.bindText(title)
        binding.bodyView.bindText(body)
        ViewClickBinder.bindBlock(headerBinding.closeButton) {
            dismiss()
        }
        // The window flag is set only on API 27 (O_MR1) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.setFlag(WindowFlags.Flag.FullscreenArtboardFlag)
        }
        return dialog
    }

    // Shows the view with the given text, or hides it when there is none.
    private fun TextView.bindText(text: String?) {
        return text?.let {
            this.text = it; show();
        } ?: hide()
    }

    /**
     * Maps the adapter position to the item's id. For example, with items whose ids are 10 and 20,
     * tapping the second gives index 1 and stores 20, which onDismiss then reports.
     */
    private fun selectItem(index: Int) {
        selectedIndex = menuItems[index].id
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button, so the listener can receive the
        // default id of 0.
        listener?.onItemSelected(selectedIndex, dialogId)
    }

    fun setListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    interface OnItemSelectedListener {

        fun onItemSelected(index: Int, dialogId: Int)
    }

    companion object {
        /**
         * These keys link Builder.show to onCreate, and renaming a key on only one side loses that
         * value.
         */
        private const val BUNDLE_ITEMS = "key_menuItems"
        private const val BUNDLE_TITLE = "key_title"
        private const val BUNDLE_BODY = "key_body"
        private const val BUNDLE_DIALOG_ID = "key_dialogId"
    }

}
