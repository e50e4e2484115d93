/*
 * Keeps dashboard cards as records in a list, separately from their views, which are this layout's
 * children. addCard replaces any card of the same type, so there is at most one card per type, but
 * it does not add the view; the caller does that. removeCard releases the card and drops both its
 * view and its record. sortCards reorders only the views.
 */
package com.jaldara.emea.home.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import common.DashboardCard
import common.DashboardCardHost
import common.DashboardCardType

class DashboardCardContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), DashboardCardHost {

    final override fun sortCards() {
        // Each found view is moved to the end in turn, so after the loop the cards follow
        // displayOrder. Children whose types are not listed stay ahead of them.
        for (type in DashboardCardType.Companion.displayOrder()) {
            findCard(type)?.run {
                this.getView()?.run {
                    removeView(this)
                    addView(this)
                }
            }
        }
    }

    final override fun addCard(card: DashboardCard) {
        removeCard(card.getType())
        cards.add(card)
    }

    final override fun removeCard(type: DashboardCardType) {
        val provider = findCard(type)
        provider?.run {
            release()
            removeView(this.getView())
            cards.remove(this)
        }
    }

    fun findCard(type: DashboardCardType): DashboardCard? = cards.find { it.getType() == type }

    fun removeCardView(view: View) {
        removeView(view)
    }

    private val cards = mutableListOf<DashboardCard>()
}
