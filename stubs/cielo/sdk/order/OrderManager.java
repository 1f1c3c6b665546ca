// Stand-in for the Cielo LIO SDK's order manager (a payment terminal, not available here): orders
// live in a static in-memory map (so a cancellation from another screen finds them) and a checkout
// is approved at once, with no payment screen. Listener calls are posted on the main Looper.
package cielo.sdk.order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import cielo.orders.domain.CancellationRequest;
import cielo.orders.domain.CheckoutRequest;
import cielo.orders.domain.Credentials;
import cielo.orders.domain.Order;
import cielo.sdk.order.cancellation.CancellationListener;
import cielo.sdk.order.payment.Payment;
import cielo.sdk.order.payment.PaymentCode;
import cielo.sdk.order.payment.PaymentError;
import cielo.sdk.order.payment.PaymentListener;

public class OrderManager {
    private static final Map<String, Order> ORDERS = Collections.synchronizedMap(new HashMap<>());
    private static final AtomicInteger ORDER_SEQ = new AtomicInteger();
    private static final AtomicInteger PAYMENT_SEQ = new AtomicInteger();
    private static final String[] BRANDS = {"VISA", "MASTERCARD", "ELO", "AMEX", "HIPERCARD"};

    private final Handler main = new Handler(Looper.getMainLooper());

    public OrderManager(Credentials credentials, Context context) {
    }

    /** Always succeeds; the listener may be null. */
    public void bind(Context context, ServiceBindListener listener) {
        if (listener != null) main.post(listener::onServiceBound);
    }

    public void unbind() {
        // Nothing is held.
    }

    /** The id is a UUID derived from a counter and the reference. */
    public Order createDraftOrder(String reference) {
        String seed = ORDER_SEQ.incrementAndGet() + ":" + reference;
        Order order = new Order(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString(), reference);
        ORDERS.put(order.getId(), order);
        return order;
    }

    public void placeOrder(Order order) {
        order.setStatus("ENTERED");
        ORDERS.put(order.getId(), order);
    }

    public void updateOrder(Order order) {
        ORDERS.put(order.getId(), order);
    }

    /**
     * onStart, then pays the requested amount (cents), or the pending amount when none was set, and
     * calls onPayment. NSU and auth code come from a counter, the order id and the amount; the
     * brand is "PIX" for PIX, else a card brand picked from the order id.
     */
    public void checkoutOrder(CheckoutRequest request, PaymentListener listener) {
        main.post(() -> {
            listener.onStart();
            Order order = ORDERS.get(request.orderId);
            if (order == null) {
                listener.onError(new PaymentError("Pedido nao encontrado: " + request.orderId));
                return;
            }
            long amount = request.amount >= 0 ? request.amount : order.pendingAmount();
            if (amount <= 0) {
                listener.onError(new PaymentError("Valor invalido: " + amount));
                return;
            }
            PaymentCode code = request.paymentCode != null ? request.paymentCode : PaymentCode.DEBITO_AVISTA;
            int n = PAYMENT_SEQ.incrementAndGet();
            int hash = order.getId().hashCode();
            String nsu = String.format(Locale.US, "%06d", (n * 7919L + amount) % 1000000);
            String auth = String.format(Locale.US, "%06d", Math.floorMod(hash * 31L + amount * 17 + n, 1000000L));
            String brand = code == PaymentCode.PIX ? "PIX" : BRANDS[Math.floorMod(hash, BRANDS.length)];
            order.getPayments().add(new Payment(nsu, auth, brand, amount, code, Math.max(1, request.installments)));
            listener.onPayment(order);
        });
    }

    /**
     * Finds the order by id and removes the payment with that cieloCode and authCode → onSuccess;
     * an unknown order or payment, or a value (cents) not in 1..paid amount → onError.
     */
    public void cancelOrder(CancellationRequest request, CancellationListener listener) {
        main.post(() -> {
            Order order = ORDERS.get(request.orderId);
            if (order == null) {
                listener.onError(new PaymentError("Pedido nao encontrado: " + request.orderId));
                return;
            }
            for (Iterator<Payment> it = order.getPayments().iterator(); it.hasNext(); ) {
                Payment p = it.next();
                if (!p.getCieloCode().equals(request.cieloCode) || !p.getAuthCode().equals(request.authCode)) continue;
                if (request.value <= 0 || request.value > p.getAmount()) {
                    listener.onError(new PaymentError("Valor de cancelamento invalido: " + request.value));
                    return;
                }
                it.remove();
                order.setStatus(order.getPayments().isEmpty() ? "CANCELED" : "ENTERED");
                listener.onSuccess(order);
                return;
            }
            listener.onError(new PaymentError("Pagamento nao encontrado: NSU " + request.cieloCode));
        });
    }
}
