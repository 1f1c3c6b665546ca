/*
 * Wraps the campaign list that Gson reads from the JSON key "campanhas" of a campaign listing
 * response.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign

import com.google.gson.annotations.SerializedName

data class CRMBonusCampanhasResponse(
    @SerializedName("campanhas")
    val campanhas: List<CrmCampaign>,
)
