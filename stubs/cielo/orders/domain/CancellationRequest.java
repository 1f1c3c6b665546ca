// Stand-in for the Cielo LIO SDK's cancellation request (a payment terminal, not available here).
package cielo.orders.domain;

public class CancellationRequest {
    public final String orderId;
    public final String authCode;
    public final String cieloCode;
    /** In cents. */
    public final long value;

    private CancellationRequest(Builder b) {
        orderId = b.orderId;
        authCode = b.authCode;
        cieloCode = b.cieloCode;
        value = b.value;
    }

    public static class Builder {
        private String orderId;
        private String authCode;
        private String cieloCode;
        private long value;

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder authCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        public Builder cieloCode(String cieloCode) {
            this.cieloCode = cieloCode;
            return this;
        }

        public Builder value(long value) {
            this.value = value;
            return this;
        }

        public CancellationRequest build() {
            return new CancellationRequest(this);
        }
    }
}
