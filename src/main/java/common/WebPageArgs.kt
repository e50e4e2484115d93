package common

import android.os.Bundle

/** The arguments of the web page screen: the page's address and its title. */
object WebPageArgs {
    fun create(url: String, title: String): Bundle = Bundle().apply {
        putString("key_url", url)
        putString("key_title", title)
    }
}
