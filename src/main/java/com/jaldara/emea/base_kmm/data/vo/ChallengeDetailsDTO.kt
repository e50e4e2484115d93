/*
 * Holds the four challenge fields, which kotlinx.serialization maps from the JSON keys reference,
 * url, jwt and payload, and which Android Parcel passes between components. toHtmlForm turns url,
 * jwt and reference into an HTML page whose script posts a hidden form as soon as the page loads.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeDetailsDTO(
    @SerialName("reference") val reference: String? = null,
    @JvmField @SerialName("url") val url: String? = null,
    @JvmField @SerialName("jwt") val jwt: String? = null,
    @SerialName("payload") val payload: String? = null
) : Parcelable {

    /**
     * Each value goes through escapeHtmlAttribute before it is placed in a double-quoted
     * attribute, so a null url yields action="null". Reference is sent inside MD after the
     * merchantSessionId= prefix, and payload is not placed in the page.
     */
    fun toHtmlForm(): String {
        return """<!DOCTYPE html>
                    <html>
                        <head>
                           <title></title>
                           <meta charset="utf-8" />
                         </head>
                 <body>
                        <form id="challengeForm" name= "challengeForm" method= "POST" action="${url.escapeHtmlAttribute()}">
                            <input type = "hidden" name= "JWT" value= "${jwt.escapeHtmlAttribute()}" />
                            <input type="hidden" name="MD" value="merchantSessionId=${reference.escapeHtmlAttribute()}" />
                            </form>
                           <script>
                                window.onload = function() {
                                  document.getElementById('challengeForm').submit();
                                }                             
                           </script>
                 </body>
                        </html>
                        """
    }

    // Escapes a value for use inside a double-quoted HTML attribute; null becomes "null"
    private fun String?.escapeHtmlAttribute(): String =
        toString()
            .replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")

    override fun toString(): String {
        return "ChallengeDetailsDTO(reference=$reference, url=$url, jwt=$jwt, payload=$payload)"
    }

    /**
     * Writes fields in the order reference, url, jwt, payload. createFromParcel reads them by
     * position in that same order, so reordering either side would swap field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(url)
        parcel.writeString(jwt)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeDetailsDTO> {
            override fun createFromParcel(parcel: Parcel): ChallengeDetailsDTO {
                return ChallengeDetailsDTO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<ChallengeDetailsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
