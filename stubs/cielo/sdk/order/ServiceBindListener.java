// Stand-in for the Cielo LIO SDK's service bind callback (a payment terminal, not available here).
package cielo.sdk.order;

public interface ServiceBindListener {
    void onServiceBoundError(Throwable throwable);

    void onServiceBound();

    void onServiceUnbound();
}
