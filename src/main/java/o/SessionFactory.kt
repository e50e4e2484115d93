/*
 * Function object that builds a session application encoder from a binary image string, using a
 * fixed optional URI, the CONTACT type and the contact id.
 */
package o

import android.net.Uri

internal class SessionFactory(
    private val url: Uri?,
    private val contactId: String,
) : (String) -> AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder {
    /**
     * A null url yields a null first argument rather than an empty string.
     */
    override fun invoke(binaryImage: String) =
        AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationEncoder(
            url?.toString(),
            binaryImage,
            AutoCrashlyticsReportEncoder.CrashlyticsReportSessionEventApplicationExecutionBinaryImageEncoder.CONTACT,
            contactId,
        )
}
