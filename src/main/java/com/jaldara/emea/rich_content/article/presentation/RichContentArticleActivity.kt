/*
 * Shows one rich-content article. onCreate inflates the layout, styles the system bars and asks
 * the view model to load the article whose id comes from the launching intent. When the view model
 * publishes a non-null article, observeViewModel puts in one of two fragments chosen by the
 * article type. onAttachFragment gives each of those fragments this activity as its host. Two
 * specific load failures show an error dialog that closes the screen.
 */
package com.jaldara.emea.rich_content.article.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.utils.errors.UnknownNetworkException
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import app.SystemBarUtils
import o.ArticleActionHandler
import common.R
import o.RichContentArticleViewModel
import o.RichContentArticleType
import io.ktor.client.call.NoTransformationFoundException
import org.koin.androidx.viewmodel.ext.android.viewModel

class RichContentArticleActivity : BaseActivity(), ArticleActionHandler {

    override val viewModel: RichContentArticleViewModel by viewModel()

    /**
     * A missing extra becomes an empty string, and that empty id is still passed to load.
     */
    private val articleId: String
        get() = intent.getStringExtra("arg_article_id").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rich_content_article)
        SystemBarUtils.disableAutofill(this)
        SystemBarUtils.applyStatusBarColor(this, R.color.statusBarColor)
        SystemBarUtils.setNavBarColor(this, R.color.navigationBarColor)
        // This runs on every onCreate, so a recreated activity asks for the article again.
        viewModel.load(articleId)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getArticle().observe(this) { article ->
            article?.let {
                // The replace uses the same tag each time, so a repeated emission swaps out the
                // previous fragment instead of adding another.
                supportFragmentManager.beginTransaction().run {
                    // Product campaigns get their own layout, every other type uses the plain article
                    replace(
                        R.id.fragmentContainer,
                        when (article.type) {
                            RichContentArticleType.PRODUCT_CAMPAING -> RichContentProductArticleFragment.newInstance(article)
                            else -> RichContentArticleFragment.newInstance(article)
                        },
                        "rich_content_article_fragment_tag"
                    )
                    // This lets the transaction go through even if the observer fires after the
                    // state is saved, though the change can then be lost on restore.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Setting the host at attach time also covers fragments the fragment manager restores.
        // Fragments of any other type are left alone.
        when(fragment) {
            is RichContentArticleFragment -> {
                fragment.fragmentHost = this
            }
            is RichContentProductArticleFragment -> {
                fragment.fragmentHost = this
            }
        }
    }

    override fun handleError(throwable: Throwable?) {
        super.handleError(throwable)

        // super.handleError has already run for every throwable. Only these two exception types
        // add a dialog here.
        when (throwable) {
            is UnknownNetworkException -> {
                // The positive-button listener and the trailing lambda, passed as the dismiss
                // action, both call finish, so the screen closes however the dialog ends.
                showAlertWithDismissAction(
                    AlertDialogModel(
                        title = getString(R.string.errorTitle),
                        message = getString(R.string.errorMessage),
                        positiveButtonResId = R.string.okButton,
                        iconResId = R.drawable.ic_error
                    ),
                    View.OnClickListener { finish() }
                ) {
                    finish()
                }
            }
            is NoTransformationFoundException -> {
                // This case shows the same dialog and exits the same way as the network case.
                showAlertWithDismissAction(
                    AlertDialogModel(
                        title = getString(R.string.errorTitle),
                        message = getString(R.string.errorMessage),
                        positiveButtonResId = R.string.okButton,
                        iconResId = R.drawable.ic_error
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
