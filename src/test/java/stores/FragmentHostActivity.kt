package stores

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import host.FragmentHost

/** A screen that only hosts one fragment, as the main screen's tabs host theirs. */
class FragmentHostActivity : AppCompatActivity(), FragmentHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.jaldara.uk.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x7f7f0001
    }
}
