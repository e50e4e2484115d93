/*
 * Binds fragment_stores and its nested panel. FragmentStoresBinding.bind casts the root to
 * CoordinatorLayout and finds the map, toolbar and map buttons. It then hands the storesPanel view
 * to ViewStoresPanelBinding.bind, which casts that view to LinearLayout and finds the panel's own
 * views. The viewListButton and noStoresLayout views are wrapped in RootBinding, which exposes
 * only the view itself. Both casts throw ClassCastException if the layout's element has a
 * different type.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.MapView
import com.google.android.material.tabs.TabLayout
import com.jaldara.uk.R

/** Views of fragment_stores. */
class FragmentStoresBinding private constructor(
    private val rootView: CoordinatorLayout,
    val mapView: MapView,
    val toolbar: Toolbar,
    val filterButton: Button,
    val mapActions: LinearLayout,
    val directionsButton: Button,
    val myLocationButton: Button,
    val storesPanel: ViewStoresPanelBinding,
    val viewListButton: RootBinding,
    val noStoresLayout: RootBinding,
) : ViewBinding {
    /**
     * The return type is narrowed to CoordinatorLayout, so callers get the root's real type
     * without a cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * The panel's views are searched only inside the storesPanel view, so panel ids that also
         * appear elsewhere in the fragment layout resolve to the panel's own views.
         */
        fun bind(view: View) = FragmentStoresBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.mapView),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.filterButton),
            view.findViewById(R.id.mapActions),
            view.findViewById(R.id.directionsButton),
            view.findViewById(R.id.myLocationButton),
            ViewStoresPanelBinding.bind(view.findViewById(R.id.storesPanel)),
            RootBinding(view.findViewById(R.id.viewListButton)),
            RootBinding(view.findViewById(R.id.noStoresLayout)),
        )
    }
}

/** Views of view_stores_panel. */
class ViewStoresPanelBinding private constructor(
    private val rootView: LinearLayout,
    val dragHandle: View,
    val panelToolbar: Toolbar,
    val title: TextView,
    val tabLayout: TabLayout,
    val emptyFavourites: TextView,
    val storeList: RecyclerView,
    val selectButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = ViewStoresPanelBinding(
            view as LinearLayout,
            view.findViewById(R.id.dragHandle),
            view.findViewById(R.id.panelToolbar),
            view.findViewById(R.id.title),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.emptyFavourites),
            view.findViewById(R.id.storeList),
            view.findViewById(R.id.selectButton),
        )
    }
}

/** A layout part that is one view. */
class RootBinding(private val rootView: View) : ViewBinding {
    /**
     * RootBinding's constructor is public, unlike the others', so any single view can be wrapped
     * directly.
     */
    override fun getRoot(): View = rootView
}
