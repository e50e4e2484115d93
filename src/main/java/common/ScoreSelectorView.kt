/*
 * Builds a row of ScoreItem buttons, one per integer in a number range, and tracks which single
 * score is checked. Construction binds the component, adds and constrains the buttons through
 * LayoutConfig, and reacts to the component's hidden and enabled state. A click goes through
 * selectScore, which updates checked state, calls the listener and signals the changes flow, while
 * setSelectedScore changes the selection without notifying anyone.
 */
package common

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Checkable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ScoreSelectorView(
    context: Context,
    source: ScoreSelectorComponent
) : ComponentLayout(context), ComponentView, ChangeSource {

    /**
     * Maps each score to the generated view id of its button; it is filled in addScoreViews.
     */
    private val scoreViewIds = SparseIntArray()
    /**
     * Unlimited capacity means trySend does not drop a signal for lack of buffer space; each
     * accepted selection emits one Unit.
     */
    private val scoreChannel = Channel<Unit>(Channel.UNLIMITED)
    private var selectedScore: Int? = null
    /**
     * Follows the component's enabled state; while false, selectScore ignores clicks.
     */
    private var enabled = true
    var scoreSelectedListener: OnScoreSelectedListener? = null

    init {
        ComponentViewBinder.bind(this, source)

        val config = LayoutConfig.create(context)
        val data = source.data
        // Only NUMBER_RANGE data produces buttons; any other type leaves the layout without
        // children.
        when (data.type) {
            DataType.NUMBER_RANGE -> addScoreViews(data as Data.NumberRange, config)
            else -> {}
        }

        // Constraints are built only after every button id has been added, then applied to this
        // layout.
        val constraints = config.build()
        constraints.applyTo(this)

        source.dependency.invokeIfNotEmpty {
            contentDescription = it
        }

        source.setStateListener(
            object : ScoreSelectorComponent.StateListener {
                override fun onChanged(hidden: Boolean) {
                    visibility = if (hidden) GONE else VISIBLE
                }

                override fun onEnabledChanged(enabled: Boolean) {
                    setChildrenEnabled(enabled)
                }
            }
        )
    }

    private fun addScoreViews(data: Data.NumberRange, config: LayoutConfig) {
        val configuration = data.configuration()
        val from = data.from()
        val to = data.to()
        // Holds the button ids in range order for chaining; a range of 1 to 5 gives five slots,
        // with score i at index i - from.
        val statusFlag = IntArray(to - from + 1)

        for (i in from..to) {
            val selectedColor = configuration
                .selected()
                .colors()
            val unselectedColor = configuration
                .unselected()
                .colors()
            val selectedTextColor = configuration
                .selected()
                .background()
            val unselectedTextColor = configuration
                .unselected()
                .background()
            val scoreView = ScoreItem(context, selectedColor, unselectedColor, i.toString(), selectedTextColor, unselectedTextColor)
            val viewId = generateViewId()
            scoreView.id = viewId
            statusFlag[i - from] = viewId
            scoreViewIds.append(i, viewId)
            scoreView.setOnClickListener {
                selectScore(it, i)
            }
            config.addId(viewId)
            config.applyId(viewId, 16)
            addView(scoreView, ComponentLayout.LayoutParams(0, 0))
        }

        // Chains the buttons in score order using the ids collected in statusFlag.
        config.chain(statusFlag, 2)
            .applyFlags(statusFlag, 0, data.statusFlags())
    }

    /**
     * Sets the selection from outside: checks only the matching button, or unchecks all for null,
     * without calling the listener or emitting on changes().
     */
    fun setSelectedScore(score: Int?) {
        selectedScore = score
        if (selectedScore != null) {
            // A score without a button gets the default -1, so the children stay as they were even
            // though selectedScore now holds the new value.
            val viewId = scoreViewIds.get(score!!, -1)
            if (viewId > -1) {
                repeat(childCount) { i ->
                    val child = getChildAt(i)
                    (child as? Checkable)?.isChecked = child.id == viewId
                }
            }
        } else {
            repeat(childCount) { i ->
                val scoreView = getChildAt(i)
                if (scoreView is Checkable) {
                    scoreView.isChecked = false
                }
            }
        }
    }

    private fun selectScore(selectedView: View, score: Int) {
        if (!enabled) {
            return
        }
        // Clicking the current score again does nothing, so the listener and flow fire only on a
        // change.
        if (selectedScore != null && score == selectedScore) {
            return // Same score
        }
        selectedScore = score
        // Checks the clicked button and unchecks every other one, so at most one stays checked.
        repeat(childCount) { i ->
            val child = getChildAt(i)
            (child as? Checkable)?.isChecked = selectedView.id == child.id
        }
        scoreSelectedListener?.onScoreSelected(score)
        scoreChannel.trySend(Unit)
    }

    private fun setChildrenEnabled(enabled: Boolean) {
        // Stored so that selectScore also rejects clicks while disabled.
        this.enabled = enabled
        repeat(childCount) {
            val score = getChildAt(it)
            score.isEnabled = enabled
        }
    }

    override fun changes(): Flow<Unit> {
        // receiveAsFlow reads from the one channel, so with several collectors each signal reaches
        // only one of them.
        return scoreChannel.receiveAsFlow()
    }

    interface OnScoreSelectedListener {
        fun onScoreSelected(score: Int)
    }
}
