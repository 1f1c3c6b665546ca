/*
 * Carries one card payment as a mutable Parcelable record that holds request fields such as amount
 * and installments, plus fields filled in from a result. The secondary constructor stamps a user
 * reference from generateUserReference, while the primary one leaves it as given. updateFromResult
 * merges a result into an existing request. writeToParcel and createFromParcel must keep the
 * eighteen fields in the same order, or values land in the wrong properties.
 */
package br.com.lanlezo.checkout_movel.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Every property is var so updateFromResult and callers can change it in place; userReference
 * defaults to null here, unlike in the secondary constructor.
 */
data class PagSeguroTransaction(
    var eventCode: Int = 0,
    var eventMessage: String = "",
    var paymentType: Int = 0,
    var amount: Int = 0,
    var installmentType: Int = 0,
    var installment: Int = 0,

    var userReference: String? = null,
    var acquirerAuthorizationCode: String? = null,
    var authorizationDateTime: String? = null,
    var acquirerName: String? = null,
    var acquirerUniqueSequentialNumber: String? = null,
    var administrativeCode: String? = null,
    var cardBrandName: String? = null,
    var installments: String? = null,
    var installmentModel: String? = null,
    var uniqueSequentialNumber: String? = null,
    var transactionCode: String = "",
    var transactionId: String = ""

) : Parcelable {
    // Same as the primary constructor, with a freshly generated user reference
    constructor(
        eventCode: Int = 0,
        eventMessage: String = "",
        paymentType: Int = 0,
        amount: Int = 0,
        installmentType: Int = 0,
        installment: Int = 0,
        acquirerAuthorizationCode: String? = null,
        authorizationDateTime: String? = null,
        acquirerName: String? = null,
        acquirerUniqueSequentialNumber: String? = null,
        administrativeCode: String? = null,
        cardBrandName: String? = null,
        installments: String? = null,
        installmentModel: String? = null,
        uniqueSequentialNumber: String? = null,
        transactionCode: String = "",
        transactionId: String = ""
    ) : this(
        eventCode,
        eventMessage,
        paymentType,
        amount,
        installmentType,
        installment,
        generateUserReference(),
        acquirerAuthorizationCode,
        authorizationDateTime,
        acquirerName,
        acquirerUniqueSequentialNumber,
        administrativeCode,
        cardBrandName,
        installments,
        installmentModel,
        uniqueSequentialNumber,
        transactionCode,
        transactionId)

    /**
     * Copies nine acquirer and identifier fields from result. The event fields, paymentType,
     * amount, both installment ints, installments, installmentModel and userReference keep this
     * object's values, so the request data and reference survive.
     */
    fun updateFromResult(result: PagSeguroTransaction) {
        this.acquirerAuthorizationCode = result.acquirerAuthorizationCode
        this.authorizationDateTime = result.authorizationDateTime
        this.acquirerName = result.acquirerName
        this.acquirerUniqueSequentialNumber = result.acquirerUniqueSequentialNumber
        this.uniqueSequentialNumber = result.uniqueSequentialNumber
        this.administrativeCode = result.administrativeCode
        this.cardBrandName = result.cardBrandName
        this.transactionCode = result.transactionCode
        this.transactionId = result.transactionId
    }

    /**
     * Writes six Ints and twelve Strings in declaration order; nullable strings are written as
     * null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventCode)
        parcel.writeString(eventMessage)
        parcel.writeInt(paymentType)
        parcel.writeInt(amount)
        parcel.writeInt(installmentType)
        parcel.writeInt(installment)
        parcel.writeString(userReference)
        parcel.writeString(acquirerAuthorizationCode)
        parcel.writeString(authorizationDateTime)
        parcel.writeString(acquirerName)
        parcel.writeString(acquirerUniqueSequentialNumber)
        parcel.writeString(administrativeCode)
        parcel.writeString(cardBrandName)
        parcel.writeString(installments)
        parcel.writeString(installmentModel)
        parcel.writeString(uniqueSequentialNumber)
        parcel.writeString(transactionCode)
        parcel.writeString(transactionId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static CREATOR field when rebuilding
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PagSeguroTransaction> {
        override fun createFromParcel(parcel: Parcel): PagSeguroTransaction {
            // Passing all eighteen values selects the primary constructor, so the stored
            // userReference is restored rather than regenerated; the three non-null Strings are
            // asserted with !!.
            return PagSeguroTransaction(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Returns an all-null array of the requested size for array unparceling.
         */
        override fun newArray(size: Int): Array<PagSeguroTransaction?> {
            return arrayOfNulls(size)
        }

        private fun generateUserReference(): String {
            // Subtracts a second calendar from now and truncates the milliseconds to whole
            // seconds. Calendar.HOUR is the 12-hour field and AM_PM is left untouched, so the base
            // is midnight before noon and noon after it. At 14:05:30 the result is 7530 (2 h 5 min
            // 30 s), and values stay below 43200.
            return TimeUnit.SECONDS.convert(Calendar.getInstance().time.time - Calendar.getInstance().apply {
                set(Calendar.HOUR, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.time.time, TimeUnit.MILLISECONDS).toString().take(10)
        }
    }
}
