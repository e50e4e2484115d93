/*
 * Launches RichContentArticleActivity for a result and reads its reply. createArgs puts the
 * article id under "arg_article_id". createIntent copies that bundle into the intent's extras, and
 * parseResult returns the reply's extras.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import com.jaldara.emea.rich_content.article.presentation.RichContentArticleActivity

class ArticleResultContract : ActivityResultContract<Bundle, Bundle?>() {

    override fun createIntent(context: Context, input: Bundle): Intent =
        buildIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? =
        parseBundle(resultCode, intent)

    fun buildIntent(context: Context, args: Bundle): Intent =
        Intent(context, RichContentArticleActivity::class.java).apply { putExtras(args) }

    fun parseBundle(resultCode: Int, intent: Intent?): Bundle? {
        // Any code other than RESULT_OK gives null, even if extras came back. An OK result with no
        // intent or no extras is also null.
        return if (resultCode != Activity.RESULT_OK) null else intent?.extras
    }

    companion object {
        fun createArgs(articleId: String): Bundle =
            bundleOf("arg_article_id" to articleId)
    }
}
