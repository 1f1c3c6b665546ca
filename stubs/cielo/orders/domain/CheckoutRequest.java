// Stand-in for the Cielo LIO SDK's checkout request (a payment terminal, not available here).
package cielo.orders.domain;

import cielo.sdk.order.payment.PaymentCode;

public class CheckoutRequest {
    public final String orderId;
    /** In cents; -1 when not set (the order's pending amount is then paid). */
    public final long amount;
    public final PaymentCode paymentCode;
    public final int installments;

    private CheckoutRequest(Builder b) {
        orderId = b.orderId;
        amount = b.amount;
        paymentCode = b.paymentCode;
        installments = b.installments;
    }

    public static class Builder {
        private String orderId;
        private long amount = -1;
        private PaymentCode paymentCode;
        private int installments;

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder paymentCode(PaymentCode paymentCode) {
            this.paymentCode = paymentCode;
            return this;
        }

        public Builder installments(int installments) {
            this.installments = installments;
            return this;
        }

        public CheckoutRequest build() {
            return new CheckoutRequest(this);
        }
    }
}
