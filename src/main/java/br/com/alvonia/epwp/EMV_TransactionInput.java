/*
 * Parses a fixed-layout binary transaction request into typed fields. Byte 0 is the type, byte 1
 * the exponent, bytes 2 to 7 and 8 to 13 the two amounts, and bytes 14 to 15 the currency code.
 * Only create fills an instance, and the getters only read.
 */
package br.com.alvonia.epwp;

import br.com.alvonia.epwp.util.Utils;

public class EMV_TransactionInput {
    private long transactionType;
    private long amount;
    private long amountOther;
    private String currencyCode;
    private String currencyExponent;

    /**
     * Expects at least 16 bytes; a shorter array throws ArrayIndexOutOfBoundsException, and a null
     * array throws NullPointerException.
     */
    public static EMV_TransactionInput create(byte[] input)
    {
        EMV_TransactionInput output = new EMV_TransactionInput();

        // Masking keeps the type unsigned, so byte 0x80 gives 128 rather than -128.
        output.transactionType = (long)(input[0] & 0xFF);
        // Stored as the signed decimal text of the raw byte, not decoded like the amounts.
        output.currencyExponent = "" + input[1];
        output.amount = Utils.byteArrayToBcd(input, 2, 6);
        output.amountOther = Utils.byteArrayToBcd(input, 8, 6);

        long currencyValue = Utils.byteArrayToBcd(input, 14, 2);

        String currencyCode = String.format("%04d", currencyValue);
        // Padded to four digits, so 986 becomes "0986", which kernelActivation hex-decodes into
        // bytes 09 86 for tag 5F2A.
        if (currencyCode.length() < 4) {
            output.currencyCode = "0" + currencyCode;
        }
        else {
            output.currencyCode = currencyCode;
        }

        return output;
    }

    public long getTransactionType() {
        return transactionType;
    }

    public String getCurrencyExponent() {return currencyExponent; }

    public long getAmount() {
        return amount;
    }

    public long getAmountOther() {
        return amountOther;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
