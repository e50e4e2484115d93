package com.jaldara.emea.home

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import common.HomeDialogHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class HomeFragment {

    // Bound function reference to HomeDialogHandler.onGetStatsCompleted
    private class onGetStatsCompleted(receiver: Any?):
        Function1<AlertDialogModel, Unit>, FunctionReferenceImpl(1,
            receiver, HomeDialogHandler::class.java, "onGetStatsCompleted"
            , "onGetStatsCompleted(Lcom/jaldara/emea/ui/dialogs/alertdialog/AlertDialogModel;)V", 0
        ) {
        /**
         * The receiver is cast on every call, so a receiver that is not a HomeDialogHandler fails
         * with ClassCastException only when invoked.
         */
        override fun invoke(model: AlertDialogModel) {
            (receiver as HomeDialogHandler).onGetStatsCompleted(
                model)
        }
    }
}
