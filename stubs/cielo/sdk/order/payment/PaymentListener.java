// Stand-in for the Cielo LIO SDK's payment callback (a payment terminal, not available here).
package cielo.sdk.order.payment;

import cielo.orders.domain.Order;

public interface PaymentListener {
    void onStart();

    void onPayment(Order order);

    void onCancel();

    void onError(PaymentError error);
}
