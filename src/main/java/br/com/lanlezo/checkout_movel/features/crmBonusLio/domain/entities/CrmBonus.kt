/*
 * Carries a bonus result that Android can move between components as a Parcel. A Parcel has no
 * field names, so writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order. CREATOR is the static field the platform looks up to rebuild instances.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class CrmBonus(
    val isPinMaster: Boolean,
    val idsBonus: String?,
    val balance: Float?,
    val invalidPIN: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPinMaster) 1 else 0)
        parcel.writeString(idsBonus)
        // A Parcel float cannot be null, so a 0/1 marker goes first and the float follows only
        // when present. For example, null writes just 0, while 2.5f writes 1 and then 2.5.
        val balance = this.balance
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(balance)
        }
        parcel.writeInt(if (invalidPIN) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CrmBonus> {

        /**
         * Constructor arguments are evaluated left to right, so the reads follow the write order:
         * flag, string, marker then optional float, flag.
         */
        override fun createFromParcel(parcel: Parcel): CrmBonus {
            return CrmBonus(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { hasValue ->
                    if(hasValue == 0) null else parcel.readFloat()
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CrmBonus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrmBonus> = Creator()
    }
}
