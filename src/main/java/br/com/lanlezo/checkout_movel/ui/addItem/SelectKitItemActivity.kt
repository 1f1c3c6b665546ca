/*
 * Shows the kit variations of a pre-sale item and resends the item with only the chosen variation.
 * The item params must arrive as a Parcelable extra; without them, or without any extras, the
 * screen closes at once. When the server replies with warning type 3, the returned params replace
 * the current ones and the list is refreshed, so the user can choose again.
 */
package br.com.lanlezo.checkout_movel.ui.addItem

import android.os.Bundle

import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams
import br.com.lanlezo.checkout_movel.databinding.ActivitySelectKitItemBinding
import br.com.lanlezo.checkout_movel.ui.addItem.adapters.KitVariationAdapter

class SelectKitItemActivity : BaseAddItemActivity(){

    private lateinit var binding: ActivitySelectKitItemBinding
    lateinit var preSaleItemParams: PreSaleItemParams

    private val adp: KitVariationAdapter by lazy {
        KitVariationAdapter(mutableListOf(), object : KitVariationAdapter.OnKitVariationSelectedListener{
            override fun onKitVariationSelected(kitVariation: PreSaleItemParams.Kit.Variation) {
                // The resend carries only the picked variation, and its description becomes the
                // product text shown in any authorization dialog.
                preSaleItemParams.kits.variations = mutableListOf(kitVariation)
                attemptToSendItem(preSaleItemParams, preSaleItemParams.kits?.variations?.get(0)?.description.orEmpty())
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectKitItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.intent?.extras?.let {
            if (it.containsKey(EXTRA_PRE_SALE_ITEM_PARAMS)) {
                preSaleItemParams = it.getParcelable(EXTRA_PRE_SALE_ITEM_PARAMS)!!
                setupUI()
            } else {
                finish()
            }
        } ?: finish()
    }

    override fun onWarningType3(params: PreSaleItemParams) {
        preSaleItemParams = params
        adp.update(preSaleItemParams.kits.variations)
    }

    private fun setupUI() {
        binding.actSltKitItemBtnBack.setOnClickListener {
            onBackPressed()
        }

        binding.actSltKitItemRcv.adapter = adp
        adp.update(preSaleItemParams.kits.variations)
    }
}
