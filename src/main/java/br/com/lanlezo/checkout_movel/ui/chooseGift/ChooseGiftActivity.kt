/*
 * Lets the user pick gifts for the promotion attached to a checkout and returns the updated
 * checkout to the caller. onCreate reads the CheckoutModel from the intent and parses its raw JSON
 * result into a PromotionModel. The promotion's items are passed to a GiftAdapter. The adapter's
 * plus and minus callbacks keep a running count on screen and tell the adapter whether the gift
 * limit has been reached. Confirm needs at least one gift. It keeps only the chosen items, writes
 * them back into the raw JSON and returns the checkout, Gson-serialized, with RESULT_OK. Cancel
 * returns the checkout unchanged, and back returns RESULT_CANCELED.
 */
package br.com.lanlezo.checkout_movel.ui.chooseGift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SystemVersion
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.data.models.PromotionItemModel
import br.com.lanlezo.checkout_movel.data.models.PromotionModel
import br.com.lanlezo.checkout_movel.databinding.ActivityChooseGiftBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseCheckoutActivity
import br.com.lanlezo.checkout_movel.ui.chooseGift.adapters.GiftAdapter

import com.google.gson.Gson

import org.json.JSONObject

class ChooseGiftActivity : BaseCheckoutActivity(), GiftAdapter.OnGiftQttChangedListener {

    companion object {
        private const val EXTRA_CHECKOUT_MODEL = "extraCheckoutModel"

        fun createIntent(context: Context, checkoutModel: CheckoutModel): Intent {
            return Intent(context, ChooseGiftActivity::class.java)
                .putExtra(EXTRA_CHECKOUT_MODEL, checkoutModel)
        }
    }

    private lateinit var binding: ActivityChooseGiftBinding
    /**
     * The adapter is lazy, so it is built on first use with this activity as its listener.
     */
    private val adp: GiftAdapter by lazy {
        GiftAdapter(
            listener = this
        )
    }

    private var checkoutModel: CheckoutModel? = null
    private var promotionModel: PromotionModel? = null
    /**
     * This is the total number of gifts chosen across all items. It is reset to 0 whenever a new
     * checkout arrives.
     */
    private var qttGiftSelected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkoutModel = intent?.getParcelableExtra(EXTRA_CHECKOUT_MODEL)
        convertRawResult()
        setUI()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCheckoutFinished(paymentModel: PaymentModel) {
        val intent = Intent().apply {
            putExtra("extraPaymentModel", paymentModel)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOverlappingPromotions(
        version: SystemVersion,
        overlappingPromotions: ArrayList<PromotionModel>?,
        checkoutModel: CheckoutModel?
    ) {
    }

    /**
     * A new checkout replaces the current one. The count goes back to 0, the adapter is told the
     * limit is not reached, and the promotion is parsed and shown again.
     */
    override fun onGiftsAvailable(checkoutModel: CheckoutModel) {
        this.checkoutModel = checkoutModel
        qttGiftSelected = 0
        binding.tvSelected.text = qttGiftSelected.toString()
        adp.update(false)
        convertRawResult()
    }

    override fun onQttIncreased() {
        qttGiftSelected++
        binding.tvSelected.text = qttGiftSelected.toString()
        // The adapter gets true only when the count equals qttGift exactly. With qttGift 2, the
        // first increase passes false and the second passes true. If no promotion was parsed, the
        // comparison is false.
        adp.update(qttGiftSelected == promotionModel?.qttGift)
    }

    override fun onQttDecreased() {
        qttGiftSelected--
        binding.tvSelected.text = qttGiftSelected.toString()
        // Any decrease leaves the count below the limit, so the adapter always gets false here.
        adp.update(false)
    }

    private fun setUI() {

        // The skip-gift button is hidden when the promotion is required. A null flag leaves the
        // button's visibility as the layout sets it.
        checkoutModel?.requirePromotion?.let { requirePromotion ->
            if (requirePromotion) {
                binding.btnCancel.visibility = View.GONE
            } else {
                binding.btnCancel.visibility = View.VISIBLE
            }
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvSelected.text = qttGiftSelected.toString()

        binding.rvGifts.adapter = adp

        binding.btnConfirm.setOnClickListener {
            if (qttGiftSelected == 0) {
                onError(getString(R.string.select_gift_to_validate_promotion))
                return@setOnClickListener
            }
            filterItemsAndSend()
        }

        binding.btnCancel.setOnClickListener {
            nextWithoutGift()
        }
    }

    /**
     * Returns the checkout as it is, as a JSON string under "checkoutModel" on this activity's own
     * intent.
     */
    private fun nextWithoutGift() {
        checkoutModel?.let { checkoutModel ->
            val json = Gson().toJson(checkoutModel)
            intent.putExtra("checkoutModel", json)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The whole raw object is parsed into a PromotionModel. Then each element of the "itens" array
     * is parsed on its own and appended to items. If "itens" is missing, getJSONArray throws a
     * JSONException.
     */
    private fun convertRawResult() {
        checkoutModel?.rawDataResult?.let {
            val rootObj = JSONObject(it)
            promotionModel = Gson().fromJson<PromotionModel>(
                rootObj.toString(),
                PromotionModel::class.java
            )
            val itemsArray = rootObj.getJSONArray("itens")
            for (i in 0 until itemsArray.length()) {
                val promotionItemModel = Gson().fromJson<PromotionItemModel>(
                    itemsArray.getJSONObject(i).toString(),
                    PromotionItemModel::class.java
                )
                promotionModel?.items?.add(promotionItemModel)
            }
            updatePromotion()
        }
    }

    private fun updatePromotion() {
        promotionModel?.let {
            binding.tvTitle.text = it.description
            binding.tvAvailable.text = it.qttGift.toString()
            adp.update(it.items)
        }
    }

    /**
     * The promotion's items are replaced by the adapter's gifts with qttSelected above 0, so
     * unselected gifts are not sent.
     */
    private fun filterItemsAndSend() {
        promotionModel?.let { promotionModel ->
            promotionModel.items.clear()
            promotionModel.items.addAll(adp.gifts.filter { it.qttSelected > 0 })

            checkoutModel?.let { checkoutModel ->
                // the serialized model uses "items", the raw result expects "itens"
                val promotionJsonObject = JSONObject(Gson().toJson(promotionModel))
                // The Gson output names the array "items", while the raw result uses "itens". The
                // array is moved to that key before the result is stored back.
                val items = promotionJsonObject.getJSONArray("items")
                promotionJsonObject.remove("items")
                promotionJsonObject.put("itens", items)
                checkoutModel.rawDataResult = promotionJsonObject.toString()
                val checkoutModelJson = Gson().toJson(checkoutModel)
                intent.putExtra("checkoutModel", checkoutModelJson)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
