// Stand-in for the Cielo LIO SDK's cancellation callback (a payment terminal, not available here).
package cielo.sdk.order.cancellation;

import cielo.orders.domain.Order;
import cielo.sdk.order.payment.PaymentError;

public interface CancellationListener {
    void onSuccess(Order order);

    void onCancel();

    void onError(PaymentError error);
}
