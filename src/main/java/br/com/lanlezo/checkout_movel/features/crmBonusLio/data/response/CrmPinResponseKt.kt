package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusRequest

/**
 * Only the two ids carry over into the request, and codPreSale is always left null.
 */
fun CrmPinResponse.toCrmBonusRequest() = CrmBonusRequest(
    customerId = customerId,
    storeId = storeId,
    codPreSale = null
)
