/*
 * Supplies an ActivityResultContract<interceptEvent, Boolean> built from
 * setOnMyLocationChangeListener(), as an object, so every registration shares one factory
 * instance.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object ContractFactory : Lambda<ActivityResultContract<interceptEvent, Boolean>>(2), Function2<parseOs, parseEventExecutionException, ActivityResultContract<interceptEvent, Boolean>> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException) = createContract(p1, p2)

    fun createContract(
        os: parseOs,
        e: parseEventExecutionException
    ): ActivityResultContract<interceptEvent, Boolean> {
        // Generic type arguments are erased at runtime, so this cast checks only
        // ActivityResultContract, and a mismatch in the type arguments appears only when the
        // contract is used.
        return setOnMyLocationChangeListener() as ActivityResultContract<interceptEvent, Boolean>
    }

}
