// Stand-in for the Cielo LIO SDK's payment record (a payment terminal, not available here): made by
// the stand-in OrderManager when an order is checked out.
package cielo.sdk.order.payment;

public class Payment {
    private final String cieloCode;
    private final String authCode;
    private final String brand;
    private final long amount;
    private final PaymentCode paymentCode;
    private final int installments;

    public Payment(String cieloCode, String authCode, String brand, long amount, PaymentCode paymentCode,
                   int installments) {
        this.cieloCode = cieloCode;
        this.authCode = authCode;
        this.brand = brand;
        this.amount = amount;
        this.paymentCode = paymentCode;
        this.installments = installments;
    }

    /** NSU. */
    public String getCieloCode() {
        return cieloCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBrand() {
        return brand;
    }

    /** In cents. */
    public long getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "Payment{cieloCode=" + cieloCode + ", authCode=" + authCode + ", brand=" + brand + ", amount="
                + amount + ", paymentCode=" + paymentCode + ", installments=" + installments + "}";
    }
}
