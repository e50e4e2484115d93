package o

import com.jaldara.emea.base_kmm.data.vo.Card

/** The reload sheet as ReloadDialogHelper drives it. */
interface ReloadDialog {
    /** The card after the sheet closed (null when unchanged). */
    fun setOnDismissListener(listener: (Card?) -> Unit)

    fun setOnResultListener(listener: (ReloadResult?) -> Unit)

    /** Asked to show the card's other sheet (auto reload) in place of this one. */
    fun setOnShowListener(listener: () -> Unit)

    fun setDismissListener(listener: AlertDialogListener?)
}

/** A sheet that changes a card (auto reload), as ReloadDialogHelper drives it. */
interface CardUpdateDialog {
    fun setOnCardListener(listener: (Card) -> Unit)

    fun setDismissListener(listener: AlertDialogListener?)
}
