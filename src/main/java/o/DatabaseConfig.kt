/*
 * Holds what is needed to open a Realm database: file name, size, schema classes, optional payload
 * bytes and an optional migration. equals and hashCode are written by hand because the data class
 * defaults compare a ByteArray by reference. Here, two configs whose payloads hold the same bytes
 * are equal and hash alike.
 */
package o

import io.realm.kotlin.migration.RealmMigration
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

public data class DatabaseConfig(
  val fileName: String,
  val size: Long,
  val schema: Set<KClass<out TypedRealmObject>>,
  val payload: ByteArray?,
  val migration: RealmMigration? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as DatabaseConfig

    if (fileName != other.fileName) return false
    if (size != other.size) return false
    if (schema != other.schema) return false
    if (migration != other.migration) return false
    // Two null payloads count as equal. A null payload against a non-null one does not.
    if (payload != null) {
      if (other.payload == null) return false
      if (!payload.contentEquals(other.payload)) return false
    } else if (other.payload != null) return false

    return true
  }

  override fun hashCode(): Int {
    var result = fileName.hashCode()
    result = 31 * result + size.hashCode()
    result = 31 * result + schema.hashCode()
    result = 31 * result + (migration?.hashCode() ?: 0)
    // contentHashCode mirrors the contentEquals check, keeping hashCode consistent with equals.
    result = 31 * result + (payload?.contentHashCode() ?: 0)
    return result
  }
}
