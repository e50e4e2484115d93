/*
 * Activity result contract that launches StoresActivity with the given Bundle as its input and
 * returns the extras of the result intent.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.jaldara.emea.features.stores.StoresActivity

class StoresContract : ActivityResultContract<Bundle, Bundle?>() {
    
    override fun createIntent(context: Context, input: Bundle): Intent {
        
        return StoresActivity.createIntent(context, input)
    }
    
    // Extras are only returned when the activity finished with RESULT_OK
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        
        // A null intent, or any result code other than RESULT_OK, makes the result null.
        return (if (resultCode == Activity.RESULT_OK) intent else null)?.extras
    }
}
