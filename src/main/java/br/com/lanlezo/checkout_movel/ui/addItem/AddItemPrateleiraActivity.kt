/*
 * Lets the user look up a shelf product by reference, see its stock and price, and add it with a
 * chosen quantity to a pre-sale. A keyboard search or a pull-to-refresh goes through
 * handleReference, which waits on a Handler and then runs searchProduct. The Retrofit response
 * fills findProduct and switches between the result row and the no-results text. Tapping the
 * result checks the quantity against the stock left after what itensPratelira already holds for
 * that SKU, then selectItem builds the item and either sends it or creates a new pre-sale.
 * searchCall marks the one request whose response may still update the screen.
 */
package br.com.lanlezo.checkout_movel.ui.addItem

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams
import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira
import br.com.lanlezo.checkout_movel.data.models.prateleira.PreSalePrateleira
import br.com.lanlezo.checkout_movel.data.models.prateleira.ProductPrateleira
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils
import br.com.lanlezo.checkout_movel.utils.LogHelper
import br.com.lanlezo.checkout_movel.utils.PreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddItemPrateleiraActivity : BaseAddItemActivity(), View.OnClickListener {
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var edtQtt: EditText
    private lateinit var edtReference: EditText
    private lateinit var txtNoResults: TextView
    private lateinit var itemFindLayout: LinearLayout
    /**
     * Runs the delayed searches; restart clears it, which drops any search still waiting.
     */
    private val requestHandler = Handler()
    /**
     * Product from the last search whose response was used, or null after an empty body or an
     * unsuccessful response; the result row acts only on this value.
     */
    private var findProduct: ProductPrateleira? = null
    /**
     * The request whose callback may update the UI; setting it to null or to a newer call makes
     * the callbacks of older requests return early.
     */
    private var searchCall: Call<ProductPrateleira>? = null

    companion object {
        /**
         * Request code for the kit selection screen started by onWarningType3.
         */
        private const val REQUEST_CODE_SELECT_KIT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_item_prateleira)
        setUI()
    }

    override fun onWarningType3(params: PreSaleItemParams) {
        //Valida se o item é Kit.
        val intent = Intent(this, SelectKitItemActivity::class.java).apply {
            putExtra("EXTRA_PRE_SALE_ITEM_PARAMS", params)
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_KIT)
    }

    private fun setUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.act_add_item_manually_tlb))
        //Hides the toolbar title.
        title = null

        edtQtt = findViewById(R.id.act_add_item_manually_edt_qtt)
        edtQtt.setText("1")

        edtReference = findViewById(R.id.act_add_item_manually_edt_reference)
        edtReference.setOnEditorActionListener { v, actionId, _ ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                v.windowToken,
                0
            )

            //Starts the search when clicks search on keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = true
                // A keyboard search waits 2000 ms before running, while a pull-to-refresh searches
                // at once with a wait of 0.
                handleReference(edtReference.text.toString(), 2000)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        swipeRefresh = findViewById(R.id.act_add_item_manually_swr)
        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary)
        )

        swipeRefresh.setOnRefreshListener {
            handleReference(edtReference.text.toString(), 0)
        }

        //Set the no result text field.
        txtNoResults = findViewById(R.id.act_add_item_manually_txt_no_results)

        itemFindLayout = findViewById(R.id.item_find)
        itemFindLayout.setOnClickListener {
            findProduct?.let {
                if (itensPratelira.isNotEmpty()) {
                    val cart =
                        itensPratelira.filter { t -> t.codBarra == it.sku }
                    var cartQtt = 0
                    cart.forEach { tg -> cartQtt += tg.qtdItem }

                    // Only rows with the same SKU count toward cartQtt. Example: with estoque 5
                    // and 3 already in the cart, a quantity up to 2 is accepted and 3 shows the
                    // stock error. With nothing of this SKU in the cart, selectItem checks against
                    // the full stock instead.
                    if (cart.isNotEmpty()) {
                        // The quantity is parsed with toIntOrNull; empty or non-numeric text
                        // counts as zero.
                        if (cartQtt < it.estoque && (edtQtt.text.toString()
                                .toIntOrNull() ?: 0) <= (it.estoque - cartQtt)
                        ) {
                            selectItem(it)
                        } else {
                            onError("Este tamanho está com o estoque zerado.")
                        }
                    } else {
                        selectItem(it)
                    }
                } else {
                    selectItem(it)
                }
            }
        }

        findViewById<View>(R.id.act_add_item_manually_btn_back).setOnClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Drops any search still waiting on the handler so it cannot run while the screen is
        // stopped.
        restart()
        swipeRefresh.isRefreshing = false
    }

    override fun onBackPressed() {
        // Tells the caller that nothing was added, both on a back press and on the back button,
        // which calls this.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        onBackPressed()
    }

    private fun selectItem(product: ProductPrateleira) {
        // Empty, non-numeric and zero quantities all stop here, so the toInt calls below always
        // parse.
        if ((edtQtt.text.toString().toIntOrNull() ?: 0) == 0) {
            onError("A quantidade não pode ser zero.")
            return
        }

        if (edtQtt.text.toString().toInt() > product.estoque) {
            onError("Quantidade maior que o estoque.")
            return
        }

        val store = PreferencesManager.getServerConfigData(this).store

        val newItem = ItemPratelira(
            product.id,
            store!!,
            numSeq,
            1,
            sellerCode,
            "",
            product.sku,
            edtQtt.text.toString().toInt(),
            product.precoAtual,
            product.precoAtual,
            product.descricao ?: ""
        )

        // A non-zero numSeqPrateleira sends the item on its own. Otherwise a new pre-sale is
        // created with numSeq in both sequence fields, zeros for the two numeric values and this
        // item as its only entry.
        if (numSeqPrateleira != 0) {
            attemptToSendItemPrateleira(newItem)
        } else {
            val preSale = PreSalePrateleira(
                store,
                clientCode,
                0.0,
                numSeq,
                numSeq,
                0,
                arrayListOf(newItem)
            )

            createPrateleiraPrevenda(preSale)
        }
    }

    private fun restart() {
        requestHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels any pending search and detaches the current request before scheduling a new one, so
     * only the latest reference can update the screen. An empty reference just stops the spinner.
     */
    private fun handleReference(reference: String, waitTime: Int) {
        restart()
        searchCall = null
        if (reference.isEmpty()) {
            swipeRefresh.isRefreshing = false
            return
        }
        requestHandler.postDelayed({
            searchProduct(reference)
        }, waitTime.toLong())
    }

    private fun changeVisibility(hasResults: Boolean) {
        itemFindLayout.visibility = if (hasResults) View.VISIBLE else View.GONE
        txtNoResults.visibility = if (hasResults) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun setItemLayout(product: ProductPrateleira) {
        changeVisibility(true)

        val txtBarCode: TextView = findViewById(R.id.adp_product_txt_bar_code)
        val txtStock: TextView = findViewById(R.id.adp_product_txt_stock)
        val txtValue: TextView = findViewById(R.id.adp_product_txt_value)
        val txtDesc: TextView = findViewById(R.id.adp_product_txt_desc)

        txtBarCode.text = product.sku
        txtStock.text = product.estoque.toString()
        txtValue.text = CurrencyUtils.getValueWithCurrency(this, product.precoAtual)
        txtDesc.text = product.descricao
    }

    private fun searchProduct(filter: String) {
        val call = RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests::class.java)
            .searchProduct(filter)
        searchCall = call

        call.enqueue(object : Callback<ProductPrateleira?> {
            override fun onResponse(
                call: Call<ProductPrateleira?>,
                response: Response<ProductPrateleira?>
            ) {
                // Ignores responses for a request that handleReference has since replaced or
                // detached.
                if (call !== searchCall) return
                swipeRefresh.isRefreshing = false
                if (response.isSuccessful) {
                    // A successful response with no body counts as no results.
                    response.body()?.let {
                        findProduct = it
                        setItemLayout(it)
                    } ?: run {
                        findProduct = null
                        changeVisibility(false)
                    }
                } else {
                    findProduct = null
                    changeVisibility(false)
                    handleRequestFailure(response)
                }
            }

            override fun onFailure(call: Call<ProductPrateleira?>, t: Throwable) {
                if (call !== searchCall) return
                // A network failure only stops the spinner and logs; the previous result and
                // findProduct stay as they were.
                swipeRefresh.isRefreshing = false
                LogHelper.logEvent(t.message)
            }
        })
    }
}
