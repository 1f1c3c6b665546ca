// Stand-in for the Cielo LIO SDK's order (a payment terminal, not available here): an in-memory
// order with its items, status and payments. Built by the stand-in OrderManager.
package cielo.orders.domain;

import java.util.ArrayList;
import java.util.List;

import cielo.sdk.order.payment.Payment;

public class Order {
    private final String id;
    private final String reference;
    private final List<String> items = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private long price;
    private String status = "DRAFT";

    public Order(String id, String reference) {
        this.id = id;
        this.reference = reference;
    }

    public void addItem(String sku, String name, long unitPrice, int quantity, String unit) {
        items.add(sku + " " + name + " " + quantity + " " + unit + " x " + unitPrice);
        price += unitPrice * quantity;
    }

    public String getId() {
        return id;
    }

    /** Item total minus the payments made, never below 0. */
    public long pendingAmount() {
        long paid = 0;
        for (Payment p : payments) paid += p.getAmount();
        return Math.max(0, price - paid);
    }

    public void markAsPaid() {
        status = "PAID";
    }

    /** The live list: the stand-in OrderManager appends and removes payments here. */
    public List<Payment> getPayments() {
        return payments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Order{id=" + id + ", reference=" + reference + ", status=" + status + ", price=" + price
                + ", items=" + items + ", payments=" + payments + "}";
    }
}
