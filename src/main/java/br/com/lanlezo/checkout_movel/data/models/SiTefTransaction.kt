/*
 * Holds one SiTef card transaction: the request fields fixed at creation, and response fields
 * filled in later through mutable properties, some of which are converted into API formats. The
 * short constructor stamps the invoice date and time from the current clock as yyyyMMdd and
 * HHmmss. The payment and installment conversions both read the four-character paymentType, one
 * taking its first half and the other its second half. Parcelable support writes all fifteen
 * fields as strings, and the parcel constructor reads them back in the same order, so both lists
 * must change together.
 */
package br.com.lanlezo.checkout_movel.data.models

import android.os.Parcel
import android.os.Parcelable
import br.com.lanlezo.checkout_movel.core.enums.SiTefInstallmentType
import br.com.lanlezo.checkout_movel.core.enums.SiTefPaymentType
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionFunction
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The request values are vals; the nullable vars hold response data set after the transaction
 * runs, and they stay null until then.
 */
data class SiTefTransaction(
    val function: SiTefTransactionFunction,
    val amount: String,
    val cashierOperator: String,
    val invoiceNumber: String,
    val invoiceDate: String,
    val invoiceTime: String,

    var paymentType: String? = null,
    var transactionDateTime: String? = null,
    var receiptClient: String? = null,
    var receiptStore: String? = null,
    var nsuSitef: String? = null,
    var nsuAcquirer: String? = null,
    var acquirerAuthCode: String? = null,
    var acquirerName: String? = null,
    var installmentQtt: String? = null
) : Parcelable {

    /**
     * This constructor takes invoiceNumber before cashierOperator, while the primary constructor
     * takes them the other way round, and the delegation below swaps them back.
     */
    constructor(
        function: SiTefTransactionFunction,
        amount: String,
        invoiceNumber: String,
        cashierOperator: String
    ) : this(
        function,
        amount,
        cashierOperator,
        invoiceNumber,
        generateTaxInvoiceDate(),
        generateTaxInvoiceTime()
    )

    /**
     * Uses the first two characters of paymentType. Null input, a length other than four, or a
     * code that maps to neither debit nor credit all return null.
     */
    fun convertPaymentType(): String? {
        paymentType?.let {
            if (it.length == PAYMENT_TYPE_LENGTH) {
                val code = it.substring(0, 2)
                return when (SiTefPaymentType.loadByCode(code)) {
                    SiTefPaymentType.DEBIT_CARD -> "debit"
                    SiTefPaymentType.CREDIT_CARD -> "credit"
                    else -> null
                }
            }
        }
        return null
    }

    /**
     * Uses the third and fourth characters under the same length check: BY_STORE gives "2" and
     * BY_AUTORIZER gives "1".
     */
    fun convertInstallmentType(): String? {
        paymentType?.let {
            if (it.length == PAYMENT_TYPE_LENGTH) {
                val code = it.substring(2, 4)
                return when (SiTefInstallmentType.loadByCode(code)) {
                    SiTefInstallmentType.BY_STORE -> "2"
                    SiTefInstallmentType.BY_AUTORIZER -> "1"
                    else -> null
                }
            }
        }
        return null
    }

    /**
     * Accepts a comma or a dot as the decimal separator, for example "12,34" becomes "1234". With a
     * comma, dots group thousands: "1.289,80" becomes "128980". A value that still has a fraction
     * after scaling returns null, such as "1,005" (100.5). So does a value that overflows Int.
     */
    fun convertAmountToCents(): String? {
        return try {
            // Without a comma, a dot is read as the decimal point. So "1.289" becomes 128.9 after
            // scaling, intValueExact throws, and the result is null.
            BigDecimal(if ("," in amount) amount.replace(".", "").replace(",", ".") else amount)
                .multiply(BigDecimal("100"))
                .intValueExact()
                .toString()
        } catch (ex: ArithmeticException) {
            null
        }
    }

    /**
     * Turns a 14-digit yyyyMMddHHmmss stamp into the dashed "yyyy-MM-dd HH:mm:ss" form. A null
     * transactionDateTime or text that fails to parse gives null.
     */
    fun convertTransactionDateTime(): String? {
        return transactionDateTime?.let {
            try {
                val dateTime = SimpleDateFormat(SITEF_DATE_TIME, localeBrazil).parse(it)
                dateTime?.let { date ->
                    SimpleDateFormat(API_DATE_TIME, localeBrazil).format(date)
                }
            } catch (pe: ParseException) {
                null
            }
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. The first six use !!
     * because those properties are non-null, and the function is restored from its enum name with
     * valueOf.
     */
    constructor(parcel: Parcel) : this(
        SiTefTransactionFunction.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the enum by name is what lets the parcel constructor rebuild it with valueOf.
        parcel.writeString(function.name)
        parcel.writeString(amount)
        parcel.writeString(cashierOperator)
        parcel.writeString(invoiceNumber)
        parcel.writeString(invoiceDate)
        parcel.writeString(invoiceTime)
        parcel.writeString(paymentType)
        parcel.writeString(transactionDateTime)
        parcel.writeString(receiptClient)
        parcel.writeString(receiptStore)
        parcel.writeString(nsuSitef)
        parcel.writeString(nsuAcquirer)
        parcel.writeString(acquirerAuthCode)
        parcel.writeString(acquirerName)
        parcel.writeString(installmentQtt)
    }

    companion object {
        private val localeBrazil: Locale = Locale(
            "pt", "BR"
        )

        private const val SDF_TAX_INVOICE_DATE = "yyyyMMdd"

        private fun generateTaxInvoiceDate(): String {
            return SimpleDateFormat(SDF_TAX_INVOICE_DATE, localeBrazil).format(
                Calendar.getInstance().time
            )
        }

        private const val SDF_TAX_INVOICE_TIME = "HHmmss"

        private fun generateTaxInvoiceTime(): String {
            return SimpleDateFormat(SDF_TAX_INVOICE_TIME, localeBrazil).format(
                Calendar.getInstance().time
            )
        }

        private const val SITEF_DATE_TIME = "yyyyMMddHHmmss"

        private const val API_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

        /**
         * Both payment conversions require exactly this length before taking any substring.
         */
        private const val PAYMENT_TYPE_LENGTH = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<SiTefTransaction> {
            override fun createFromParcel(parcel: Parcel): SiTefTransaction {
                return SiTefTransaction(parcel)
            }

            override fun newArray(size: Int): Array<SiTefTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
