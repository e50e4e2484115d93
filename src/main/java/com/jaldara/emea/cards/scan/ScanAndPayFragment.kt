/*
 * Shows the user's cards in a horizontal, snapping carousel with page indicators, and routes each
 * card action. The view model's state feeds both the adapter and the cached card list. Card
 * actions can open a card screen in edit mode through an activity-result launcher, select a card,
 * open a reload dialog, or pass reward clicks up to the grandparent fragment's callback.
 * onViewCreated registers the launcher, sets up the list, and only then asks the view model to
 * refresh.
 */
package com.jaldara.emea.cards.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.features.cards.ReloadDialogHelper
import com.jaldara.emea.features.main.MainGuestFragment
import o.CardListView
import o.CardSnapHelper
import o.DpConverter
import o.CardActivityContract
import o.CardActivityResultCallback
import o.CardAdapter
import o.PaddingDecoration
import o.PageIndicatorDecoration
import o.ReloadDismissListener
import o.ScanAndPayBinding
import o.ScanAndPayCallback
import o.ScanAndPayViewModel
import o.ScanMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanAndPayFragment : MainGuestFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ScanAndPayFragment()

        @JvmStatic
        private fun checkFlag(flag: Boolean?) {}

        @JvmStatic
        fun setFlag(flag: Boolean?) {
            checkFlag(flag)
        }

        /** The card screen closed; the carousel reloads the cards when it resumes. */
        @JvmStatic
        fun handleActivityResult(changed: Boolean?) = setFlag(changed)
    }

    protected val viewModel: ScanAndPayViewModel by viewModel()
    /**
     * The adapter's lambdas read scanLauncher and cards when they are called, not when the adapter
     * is built, so they see values set later by onViewCreated and the observer.
     */
    private val cardAdapter = CardAdapter(
        {
            // The last argument is true only when more than one card is loaded: two cards give
            // true, one gives false.
            scanLauncher?.launch(
                CardActivityContract.createInput(ScanMode.EDIT, it, cards.size > 1)
            )
        },
        { viewModel.selectCard(it) },
        ::onRewardButtonClick,
        { showReloadDialog(it) }
    )
    /**
     * Stays null until onViewCreated runs, so an edit tap before that does nothing.
     */
    private var scanLauncher: ActivityResultLauncher<Bundle>? = null

    /**
     * Stays null when the grandparent fragment does not implement ScanAndPayCallback, which makes
     * reward clicks a no-op.
     */
    private var callback: ScanAndPayCallback? = null
    private lateinit var binding: ScanAndPayBinding
    private lateinit var recyclerView: CardListView

    private var reloadDialogHelper: ReloadDialogHelper? = null

    /**
     * Holds the latest state's cards and is used only for the count passed when launching the edit
     * screen.
     */
    private var cards: List<Card> = listOf()
    private val itemSpacing = DpConverter.dpToPx(15)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This tab is hosted inside another fragment, so we need to get a reference to that
        // fragment, and check if it implements the Callback interface
        callback = parentFragment?.parentFragment as? ScanAndPayCallback
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            cardAdapter.setPosition(it.rewardsCount)
            cards = it.getCards()
            cardAdapter.updateCards(it.getCards(), it.rewardsLevel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanAndPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering the launcher here keeps it before the fragment starts, which
        // registerForActivityResult requires.
        scanLauncher = registerForActivityResult(
            CardActivityContract(),
            CardActivityResultCallback()
        )

        recyclerView = binding.recyclerView

        setupAdapter()

        // The refresh is requested after the adapter is attached, so the first state arrives in a
        // ready list.
        loadCards()
    }

    private fun loadCards() {
        viewModel.refresh()
    }

    private fun setupAdapter() {
        recyclerView.run {
            adapter = cardAdapter
            addDecoration(
                PaddingDecoration(0, itemSpacing, 0, 0, false)
            )
            addDecoration(
                PageIndicatorDecoration(-0x1000000, -0x333334, 10, itemSpacing)
            )
            CardSnapHelper().attachTo(this)
        }
    }

    private fun showReloadDialog(card: Card) {
        // The helper is built once, bound to the first card and the activity's content view; later
        // calls reuse it and pass the current card. With no activity, it stays null and no dialog
        // shows.
        if (reloadDialogHelper == null) {
            activity?.let {
                val root = requireActivity().findViewById<View>(android.R.id.content)
                reloadDialogHelper = ReloadDialogHelper(card, root).also { reloadDialogHelper ->
                    reloadDialogHelper.setDismissListener(ReloadDismissListener(this@ScanAndPayFragment))
                }
            }
        }
        context?.let { context ->
            reloadDialogHelper?.showReloadDialog(context, childFragmentManager, card)
        }
    }

    private fun onRewardButtonClick() {
        callback?.onDismiss2()
    }
}
