/*
 * Runs the LIO receipt print flow: it reads an NF-e string and pre-sale items from the intent,
 * passes them to PrintReceiptViewModel and asks it for the sale receipt. It collects the view
 * model's printModel flow. Loading and Idle show or hide the loading dialog, Error goes to
 * onError, and Success goes to printReceipt. printReceipt chooses sale or exchange printing by
 * PrintStrategy, runs the printer strategy on the IO dispatcher, and then calls
 * setIsPrinting(false). Back navigation pops fragments first and otherwise returns to
 * PreSalesList.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.PrintModel
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.databinding.ActivityPrintReceiptBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.lio.fragments.PrintSaleReceiptFragment
import br.com.lanlezo.checkout_movel.ui.print.lio.viewModel.PrintReceiptViewModel
import br.com.lanlezo.checkout_movel.utils.Result
import br.com.lanlezo.checkout_movel.utils.impressao.SatReceiptPrintStrategy
import br.com.lanlezo.checkout_movel.utils.impressao.lio.ContingencyReceiptPrintStrategyLio
import br.com.lanlezo.checkout_movel.utils.impressao.lio.ExchangeReceiptPrintStrategyLio
import br.com.lanlezo.checkout_movel.utils.impressao.lio.NfeReceiptPrintStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * initExtras reads the intent with literal strings of the same values, not with these constants.
 */
const val KEY_EXTRA_NFE = "nfe"
const val KEY_EXTRA_PRE_SALE_ITEMS = "preSaleItems"

class PrintReceiptActivity : BaseActivity() {
    private lateinit var binding: ActivityPrintReceiptBinding
    private val viewModel: PrintReceiptViewModel by viewModel()
    private lateinit var preSaleItems: ArrayList<PreSaleItem>
    private lateinit var nfe: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListener()
        // Must come before the view model setters below, because nfe and preSaleItems are lateinit
        // and reading them earlier throws UninitializedPropertyAccessException.
        initExtras()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) initUi()

        // Initialize data
        viewModel.setNfe(nfe)
        viewModel.setPreSaleItems(preSaleItems)
        // Called on every onCreate, including after recreation.
        viewModel.getSaleReceipt()

        // The on-screen back button feeds this same callback through onBackPressed, so both paths
        // share this rule.
        onBackPressedDispatcher.addCallback {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                goToPreSale()
            }
        }

        lifecycleScope.launch {
            launch {
                // Collection is tied to lifecycleScope, so it lasts until the activity is
                // destroyed, not just while it is visible.
                viewModel.printModel.collect {
                    when (it) {
                        is Result.Loading -> showLoadingDialog()
                        is Result.Idle -> dismissLoadingDialog()
                        is Result.Success -> {
                            printReceipt(it.data)
                        }

                        is Result.Error -> onError(it.message)
                        else -> {}
                    }
                }
            }
        }
    }

    private fun printReceipt(data: PrintModel) {
        when (data.printStrategy) {
            PrintStrategy.SALE_RECEIPT -> {
                lifecycleScope.launch {
                    printSaleReceipt(data.saleReceipt)
                    // withContext suspends until printing returns, so the flag is cleared only
                    // after the printer call has finished normally.
                    viewModel.setIsPrinting(false)
                }
            }

            PrintStrategy.EXCHANGE_RECEIPT -> {
                lifecycleScope.launch {
                    printExchangeReceipt(data.exchangeReceipt)
                    viewModel.setIsPrinting(false)
                }
            }

            else -> {}
        }
    }

    /**
     * A null receipt prints nothing, yet the caller still clears the printing flag.
     */
    private suspend fun printExchangeReceipt(exchangeReceipt: ExchangeReceipt?) {
        exchangeReceipt?.let {
            withContext(Dispatchers.IO) {
                ExchangeReceiptPrintStrategyLio(this@PrintReceiptActivity).printReceipt(it)
            }
        }
    }

    private suspend fun printSaleReceipt(saleReceipt: String?) {
        saleReceipt?.let {
            withContext(Dispatchers.IO) {
                // "<CFe>" is checked first, so text holding both markers goes to the SAT strategy;
                // text with neither marker falls to the contingency strategy.
                if (it.contains("<CFe>")) {
                    SatReceiptPrintStrategy(this@PrintReceiptActivity).printReceipt(it)
                } else if (it.contains("</nfeProc>")) {
                    NfeReceiptPrintStrategy(this@PrintReceiptActivity).printReceipt(it)
                } else {
                    ContingencyReceiptPrintStrategyLio(this@PrintReceiptActivity).printReceipt(it)
                }
            }
        }
    }

    // Listeners
    private fun initListener() {
        binding.buttonBackPrintReceipt.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // Initializations
    private fun initExtras() {
        // A missing extra becomes an empty string rather than failing.
        nfe = intent.getStringExtra("nfe") ?: ""
        // API 33 and later use the typed overload, and older versions use the deprecated untyped
        // one; a null result from either becomes an empty list.
        preSaleItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("preSaleItems", PreSaleItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("preSaleItems")
        } ?: arrayListOf()
    }

    private fun initUi() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerPrintReceipt.id, PrintSaleReceiptFragment())
            commit()
        }
    }

    // Others
    private fun goToPreSale() {
        Intent(this, PreSalesList::class.java).apply {
            // CLEAR_TOP reuses an existing PreSalesList in the task and drops the screens above
            // it; finish() then also closes this activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
            finish()
        }
    }
}
