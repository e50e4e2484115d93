/*
 * Copies a Records.Record's first, second and third values, in order, into a new RecordModel.
 */
package o

object ModelMappers {
    @JvmStatic
    fun toRecordModel(classWithNullability: Records.Record): RecordModel {
        return RecordModel(classWithNullability.first, classWithNullability.second, classWithNullability.third)
    }
}
