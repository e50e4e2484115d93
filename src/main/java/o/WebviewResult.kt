package o

import android.content.Intent

/** What the web view screen returned. */
data class WebviewResult(val resultCode: Int, val data: Intent?)
