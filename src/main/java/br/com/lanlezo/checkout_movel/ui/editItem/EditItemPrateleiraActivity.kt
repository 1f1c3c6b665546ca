/*
 * Lets the user change the quantity and seller of a shelf pre-sale item passed in through the
 * intent, then saves it after a stock check. onCreate reads the item and hands off to setUI, which
 * fills the views and wires the listeners. Quantity edits write straight into item.qtdItem and
 * refresh the total. Confirm runs checkStock, which looks the product up by bar code and, if the
 * quantity fits the stock, calls updateItem to send the item and then close with RESULT_OK. A
 * seller picked in ChooseSeller comes back through onActivityResult and is copied into the item
 * only when updateItem runs.
 */
package br.com.lanlezo.checkout_movel.ui.editItem

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.Seller
import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira
import br.com.lanlezo.checkout_movel.data.models.prateleira.ProductPrateleira
import br.com.lanlezo.checkout_movel.databinding.ActivityEditItemPrateleiraBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.chooseSeller.ChooseSeller
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils
import br.com.lanlezo.checkout_movel.utils.LogHelper
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditItemPrateleiraActivity : BaseActivity() {

    private lateinit var binding: ActivityEditItemPrateleiraBinding
    /**
     * Shared mutable state: the quantity watcher writes qtdItem, updateItem writes the seller
     * fields, and the same object is then sent as the request body.
     */
    lateinit var item: ItemPratelira
    /**
     * Stays null until ChooseSeller returns one; while null, updateItem keeps the item's current
     * seller.
     */
    private var seller: Seller? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditItemPrateleiraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning right after finish keeps setUI from reading the lateinit item before it is
        // set.
        if (intent.extras != null) {
            item = intent.extras!!.getSerializable("key_pre_sale_item_prateleira") as ItemPratelira
        } else {
            finish()
            return
        }
        setUI()
    }

    private fun setUI() {
        binding.actEditItemEdtQtt.setText(item.qtdItem.toString())
        binding.actEditItemTxtUnitPrice.setText(CurrencyUtils.getValueWithCurrency(this, item.valOriginal))
        // Total is unit price times quantity, for example 12.50 × 3 = 37.50.
        binding.actEditItemTxtTotalPrice.setText(
            CurrencyUtils.getValueWithCurrency(
                this, item.valOriginal.multiply(
                    BigDecimal.valueOf(
                        item.qtdItem.toLong()
                    )
                )
            )
        )
        binding.actEditItemTxtSeller.text = item.nomeVendedor
        binding.actEditItemTxtBarCode.text = item.codBarra
        binding.actEditItemImgPicture.setImageResource(R.drawable.placeholder)
        binding.actEditItemTxtDesc.text = item.descricao

        binding.actEditItemBtnConfirm.setOnClickListener { checkStock() }

        binding.actEditItemTxtSeller.setOnClickListener {
            val intent = Intent(this, ChooseSeller::class.java)
            intent.putExtra("key_type", 2)
            // The request code 0 is not checked in onActivityResult, which reacts to any
            // RESULT_OK.
            startActivityForResult(intent, 0)
        }

        binding.actEditItemBtnCancel.setOnClickListener { onBackPressed() }
        binding.actEditItemBtnBack.setOnClickListener { onBackPressed() }

        binding.actEditItemEdtQtt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(est: Editable) {
                val valueQtt = est.toString()
                // An empty field counts as one unit
                var num = 1

                if (valueQtt.isNotEmpty()) {
                    try {
                        // Text that is not an Int, such as "-" or a number beyond Int range,
                        // returns early and leaves qtdItem and the shown total as they were.
                        num = valueQtt.toInt()
                    } catch (nfe: NumberFormatException) {
                        return
                    }
                }

                // Only the local item changes here; nothing reaches the server until confirm.
                item.qtdItem = num
                updatePrices()

            }

            override fun beforeTextChanged(est: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(est: CharSequence, p1: Int, p2: Int, p3: Int) {}
        })

    }

    private fun checkStock() {
        // Zero and negative quantities are rejected locally, before any request is made.
        if (item.qtdItem <= 0) {
            onError("A quantidade não pode ser zero.")
            return
        }
        showLoadingDialog()


        val prateleiraRequests = RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests::class.java)
        prateleiraRequests.searchProduct(item.codBarra).enqueue(object : Callback<ProductPrateleira> {
            override fun onResponse(
                call: Call<ProductPrateleira>,
                response: Response<ProductPrateleira>
            ) {
                dismissLoadingDialog()
                if (response.isSuccessful) {
                    // A successful response with no body stops here with no message, the loading
                    // dialog already dismissed.
                    val product = response.body() ?: return
                    // A quantity equal to the stock passes: with estoque 5, a quantity of 5 goes
                    // on to updateItem and 6 shows the error.
                    if (item.qtdItem > product.estoque) {
                        onError("Este tamanho está com o estoque zerado.")
                    } else {
                        updateItem()
                    }
                } else {
                    // A non-2xx reply hands onError a null message.
                    onError(null)
                }
            }

            override fun onFailure(call: Call<ProductPrateleira>, t: Throwable) {
                dismissLoadingDialog()
                onError(t.message)
                LogHelper.logEvent(t.message)
            }
        })

    }

    private fun updateItem() {
        // The Elvis fallback keeps the item's existing seller code and name when no seller was
        // chosen.
        item.codVendedor = seller?.code ?: item.codVendedor
        item.nomeVendedor = seller?.name ?: item.nomeVendedor

        showLoadingDialog()
        val request = RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests::class.java)
        // The pre-sale sequence number identifies the record; only the response's success status
        // is used, not its body.
        request.updatePreSaleItem(item.numSeqPreVenda, item).enqueue(object : Callback<ItemPratelira> {
            override fun onResponse(call: Call<ItemPratelira>, response: Response<ItemPratelira>) {
                dismissLoadingDialog()
                if (response.isSuccessful) {
                    finishEditing()
                } else {
                    onError(null)
                }
            }

            override fun onFailure(call: Call<ItemPratelira>, t: Throwable) {
                dismissLoadingDialog()
                onError(t.message)
                LogHelper.logEvent(t.message)
            }
        })
    }

    /**
     * Same unit price times quantity formula as setUI, rerun after each valid quantity edit.
     */
    private fun updatePrices() {
        binding.actEditItemTxtTotalPrice.setText(
            CurrencyUtils.getValueWithCurrency(
                this, item.valOriginal.multiply(
                    BigDecimal.valueOf(
                        item.qtdItem.toLong()
                    )
                )
            )
        )
    }

    private fun finishEditing() {
        // RESULT_OK tells the caller that the item was saved on the server.
        setResult(RESULT_OK)
        finish()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, leaves the current seller choice unchanged.
        when (resultCode) {
            RESULT_OK -> {
                val seller = data?.getParcelableExtra<Seller>("key_seller")
                if (seller != null) {
                    this.seller = seller
                    // Only the label changes now; the item's seller fields are set later in
                    // updateItem.
                    binding.actEditItemTxtSeller.text = seller.name
                }
            }
        }
    }
}
