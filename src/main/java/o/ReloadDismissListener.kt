package o

import com.jaldara.emea.cards.scan.ScanAndPayFragment
import com.jaldara.emea.ui.activities.BaseActivity

/** The reload dialogs' alerts, shown by the activity hosting the card carousel. */
class ReloadDismissListener(fragment: ScanAndPayFragment) :
    AlertDialogListener({ model -> (fragment.activity as? BaseActivity)?.showAlert(model) })
