// Stand-in for the Cielo LIO SDK's payment error (a payment terminal, not available here).
package cielo.sdk.order.payment;

public class PaymentError {
    private final String description;

    public PaymentError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
