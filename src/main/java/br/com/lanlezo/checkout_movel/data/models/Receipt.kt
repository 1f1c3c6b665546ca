/*
 * Carries the nullable store and client strings across Android Parcels; writeToParcel writes store
 * then client, and Creator reads them back in that same order, so both sides must change together.
 */
package br.com.lanlezo.checkout_movel.data.models

import android.os.Parcel
import android.os.Parcelable

data class Receipt(
    val store: String?,
    val client: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(store)
        out.writeString(client)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Receipt> {
        override fun createFromParcel(parcel: Parcel): Receipt {
            return Receipt(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Receipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Receipt> = Creator()
    }

}
