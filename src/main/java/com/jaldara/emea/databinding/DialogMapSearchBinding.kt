/*
 * Binds the search dialog layout used for place and menu search, whose root must be a
 * LinearLayout. bind finds the input, progress, clear button, both lists, icons and empty-state
 * views by id. It builds container from the search_content view through RootBinding.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of dialog_map_search (the map's place search and the menu search). */
class DialogMapSearchBinding private constructor(
    private val rootView: LinearLayout,
    val editText: EditText,
    val progressBar: ProgressBar,
    val clearButton: Button,
    val container: RootBinding,
    val messageText: TextView,
    val titleText: TextView,
    val resultsList: RecyclerView,
    val recyclerView: RecyclerView,
    val searchIcon: ImageView,
    val emptyImage: ImageView,
    val emptyText: TextView,
) : ViewBinding {
    /**
     * Narrows the return type to LinearLayout, which the cast in bind guarantees.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The cast throws ClassCastException when the bound view is not a LinearLayout, so bind
         * fails on any other root. resultsList and recyclerView come from different ids and are
         * separate fields. container holds a RootBinding rather than the search_content view
         * itself.
         */
        fun bind(view: View) = DialogMapSearchBinding(
            view as LinearLayout,
            view.findViewById(R.id.search_edit_text),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.clearButton),
            RootBinding(view.findViewById(R.id.search_content)),
            view.findViewById(R.id.messageText),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.resultsList),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.searchIcon),
            view.findViewById(R.id.emptyImage),
            view.findViewById(R.id.emptyText),
        )
    }
}
