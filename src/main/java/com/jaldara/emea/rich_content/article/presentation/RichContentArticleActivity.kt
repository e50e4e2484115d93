package com.jaldara.emea.rich_content.article.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.utils.errors.UnknownNetworkException
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import common.ArgumentsReader
import o.ArticleActionHandler
import common.FrequentRefreshSessionController
import common.R
import o.RichContentArticleViewModel
import o.UiSettings
import common.applyNavigationBarColor
import common.applyStatusBarColor
import common.disableAutofill
import io.ktor.client.call.NoTransformationFoundException
import org.koin.androidx.viewmodel.ext.android.viewModel

class RichContentArticleActivity : BaseActivity(), ArticleActionHandler {

    val viewModel: RichContentArticleViewModel by viewModel()

    override val vm: FrequentRefreshSessionController
        get() = viewModel

    /**
     * Read from the intent extras on each access, not cached.
     */
    private val articleId: String
        get() = ArgumentsReader.getArgument(intent.extras, "arg_article_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contentLayout)
        disableAutofill()
        applyStatusBarColor(R.color.statusBarColor)
        applyNavigationBarColor(R.color.navigationBarColor)
        // Called on every onCreate, so recreation fetches again.
        viewModel.fetchArticle(articleId)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null article is ignored and leaves the shown fragment in place; each non-null article
        // replaces the previous fragment under the same tag instead of adding another.
        viewModel.articleLiveData.observe(this) { article ->
            article?.let {
                supportFragmentManager.beginTransaction().run {
                    // Product campaigns get their own layout, every other type uses the plain article
                    replace(
                        R.id.fragmentContainer,
                        when (article.type) {
                            UiSettings.PRODUCT_CAMPAING -> RichContentProductArticleFragment.newInstance(article)
                            else -> RichContentArticleFragment.newInstance(article)
                        },
                        "rich_content_article_fragment_tag"
                    )
                    // Allows the commit even after state is saved, so a late article does not
                    // throw; the swap may then be lost on recreation.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Runs for fragments the manager restores after recreation too, so those get this activity
        // as action handler as well, not only the ones the observer creates.
        when(fragment) {
            is RichContentArticleFragment -> {
                fragment.setActionHandler(this)
            }
            is RichContentProductArticleFragment -> {
                fragment.setActionHandler(this)
            }
        }
    }

    override fun handle(e: Throwable?) {
        super.handle(e)

        // Only these two error types show a dialog, and both the button and the dialog callback
        // close the screen. Any other error gets only the base handling.
        when (e) {
            is UnknownNetworkException -> {
                showAlertDialog(
                    AlertDialogModel(
                        getString(R.string.errorTitle),
                        getString(R.string.errorMessage),
                        R.string.okButton,
                        null,
                        R.id.errorIcon
                    ),
                    View.OnClickListener { finish() }
                ) {
                    finish()
                }
            }
            is NoTransformationFoundException -> {
                showAlertDialog(
                    AlertDialogModel(
                        getString(R.string.errorTitle),
                        getString(R.string.errorMessage),
                        R.string.okButton,
                        null,
                        R.id.errorIcon
                    ),
                    View.OnClickListener { finish() }
                ) {
                    finish()
                }
            }
        }
    }

    companion object

}
