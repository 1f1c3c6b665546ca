// Stand-in for the Cielo LIO SDK's payment codes (a payment terminal, not available here): only
// the codes the app sends.
package cielo.sdk.order.payment;

public enum PaymentCode {
    DEBITO_AVISTA,
    CREDITO_AVISTA,
    CREDITO_PARCELADO_LOJA,
    CREDITO_PARCELADO_BNCO,
    PIX
}
