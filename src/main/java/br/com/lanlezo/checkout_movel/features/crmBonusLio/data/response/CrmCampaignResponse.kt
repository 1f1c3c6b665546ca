/*
 * Wraps the JSON "campanhas" array so Gson can decode it straight into a list of CrmCampaign
 * entities.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign
import com.google.gson.annotations.SerializedName

data class CrmCampaignResponse(
    @SerializedName("campanhas") val crmCampaigns: List<CrmCampaign>
)
