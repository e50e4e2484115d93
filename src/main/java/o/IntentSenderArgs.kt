/*
 * Carries an IntentSender with an optional fill-in Intent, flags and a request code, and writes
 * them to a Parcel and reads them back. The fillInIntent builder collects the optional parts,
 * defaulting to a null intent and zeros, and build() creates the object. writeToParcel and the
 * Parcel constructor must keep the same field order: sender, intent, flags, then requestCode.
 */
package o

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderArgs : Parcelable {
    val sender: IntentSender
    val intent: Intent?
    val flags: Int
    val requestCode: Int

    constructor(
        sender: IntentSender,
        intent: Intent?,
        flags: Int,
        requestCode: Int
    ) {
        this.sender = sender
        this.intent = intent
        this.flags = flags
        this.requestCode = requestCode
    }

    constructor(parcel: Parcel) {
        // A null sender in the parcel throws here, because sender is non-null.
        this.sender =
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
        this.intent = parcel.readParcelable(Intent::class.java.classLoader)
        this.flags = parcel.readInt()
        this.requestCode = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sender, flags)
        dest.writeParcelable(intent, flags)
        // this.flags is the stored value; the flags parameter only carries Parcelable write flags.
        dest.writeInt(this.flags)
        dest.writeInt(requestCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class fillInIntent(private val sender: IntentSender) {
        private var intent: Intent? = null
        private var flags = 0
        private var requestCode = 0

        fun setIntent(intent: Intent?): fillInIntent {
            this.intent = intent
            return this
        }

        /**
         * Takes requestCode first and flags second, the reverse of the constructor's order.
         */
        fun setFlags(requestCode: Int, flags: Int): fillInIntent {
            this.requestCode = requestCode
            this.flags = flags
            return this
        }

        fun build(): IntentSenderArgs {
            return IntentSenderArgs(
                sender,
                intent,
                flags,
                requestCode
            )
        }

    }

    companion object {
        /**
         * Android looks up the creator through a static CREATOR field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderArgs> = object : Parcelable.Creator<IntentSenderArgs> {
            override fun createFromParcel(parcel: Parcel): IntentSenderArgs {
                return IntentSenderArgs(parcel)
            }

            override fun newArray(size: Int): Array<IntentSenderArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
