// Stand-in for the Cielo LIO SDK's printer callback (a payment terminal, not available here).
package cielo.sdk.order;

public interface PrinterListener {
    void onPrintSuccess();

    void onError(Throwable e);

    void onWithoutPaper();
}
