package app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property carries the same Expose flags and a SerializedName equal to its own name.
 */
data class Item(
    @Expose(serialize = false, deserialize = true)
    @SerializedName(value = "type")
    val type: Int,
    @Expose(serialize = false, deserialize = true)
    @SerializedName(value = "key")
    val key: String,
    @Expose(serialize = false, deserialize = true)
    @SerializedName(value = "value")
    val value: String
)
