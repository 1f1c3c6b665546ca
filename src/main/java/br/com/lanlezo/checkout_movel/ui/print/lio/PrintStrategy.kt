package br.com.lanlezo.checkout_movel.ui.print.lio

/**
 * Estratégia de impressão LIO
 */
enum class PrintStrategy {
    /**
     * Impressão do cupom de venda
     */
    SALE_RECEIPT,

    /**
     * Impressão do cupom de troca
     */
    EXCHANGE_RECEIPT
}
