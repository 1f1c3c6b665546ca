/*
 * Drives a fixed post-sale sequence of fragment pages: NFE, then receipts, then an optional
 * exchange-coupon page, and finally a return to the pre-sales list. currentPage records which page
 * is shown. Both loadNext and the back handler move it forward rather than back. Every page swap
 * goes through replaceFragment into one container. The page name is saved in the instance state,
 * so a recreated activity resumes at the same step.
 */
package br.com.lanlezo.checkout_movel.ui.print.alvonia

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.singletons.UserSession
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.Receipt
import br.com.lanlezo.checkout_movel.databinding.ActivityReceiptBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments.SiTefExchangeCouponFragment
import br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments.SiTefNfeFragment
import br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments.SiTefPrinterFragment
import br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments.SiTefReceiptFragment

class SiTefReceiptActivity: BaseActivity() {

    private lateinit var binding: ActivityReceiptBinding

    /**
     * Intent extras are read once, on first use; a missing or differently typed extra gives an
     * empty code or an empty list instead of failing.
     */
    private val chNFeCode by lazy { intent?.extras?.get("EXTRA_CHNFECODE") as? String ?: "" }
    private val receipts by lazy { intent?.extras?.get("EXTRA_RECEIPTS") as? ArrayList<Receipt> ?: arrayListOf() }
    private val preSaleItems by lazy { intent?.extras?.get("EXTRA_PRE_SALE_ITEMS") as? ArrayList<PreSaleItem> ?: arrayListOf() }

    /**
     * Pages run in order NFE, RECEIPTS, EXCHANGE_COUPON, and onCreate opens on NFE unless a saved page is restored.
     */
    private var currentPage = SiTefReceiptPage.NFE

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as the enum name so that onCreate can rebuild it with valueOf after recreation.
        outState.putString("STATE_CURRENT_PAGE", currentPage.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
        // Only a fresh start adds the first fragment; on recreation the fragment manager restores
        // the shown fragment itself, so only currentPage needs restoring.
        if (savedInstanceState == null) {
            replaceFragment(SiTefNfeFragment.newInstance(chNFeCode))
        } else {
            currentPage = savedInstanceState.getString("STATE_CURRENT_PAGE")
                ?.let { SiTefReceiptPage.valueOf(it) } ?: SiTefReceiptPage.NFE
        }
        // Back never returns to an earlier page: from NFE it moves to RECEIPTS, from RECEIPTS it
        // offers coupons or exits, and from EXCHANGE_COUPON it exits.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (currentPage) {
                    SiTefReceiptPage.NFE -> loadNext()
                    SiTefReceiptPage.RECEIPTS -> goToExchangeCouponsOrExit()
                    SiTefReceiptPage.EXCHANGE_COUPON -> exitToPreSalesList()
                }
            }
        })
    }

    private fun setupUI() {
        binding.ibBack.setOnClickListener {
            // Routes the toolbar button through the same dispatcher, so it follows the callback
            // registered in onCreate.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Advances one step; for example, on RECEIPTS with the exchange-coupon flag off, it skips the
     * coupon page and leaves for the pre-sales list.
     */
    fun loadNext() {
        when (currentPage) {
            SiTefReceiptPage.NFE -> {
                currentPage = SiTefReceiptPage.RECEIPTS
                replaceFragment(SiTefReceiptFragment.newInstance(receipts))
            }
            SiTefReceiptPage.RECEIPTS -> goToExchangeCouponsOrExit()
            SiTefReceiptPage.EXCHANGE_COUPON -> exitToPreSalesList()
        }
    }

    private fun replaceFragment(fragment: SiTefPrinterFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    private fun goToExchangeCouponsOrExit() {
        // The flag is compared to true, so a null flag counts as off; an empty item list also
        // skips the coupon page.
        if (UserSession.getInstance().flgExchangeCoupon == true && preSaleItems.isNotEmpty()) {
            currentPage = SiTefReceiptPage.EXCHANGE_COUPON
            replaceFragment(SiTefExchangeCouponFragment.newInstance(chNFeCode, preSaleItems))
        } else {
            exitToPreSalesList()
        }
    }

    private fun exitToPreSalesList() {
        val intent = Intent(this, PreSalesList::class.java)
        // CLEAR_TOP reuses an existing PreSalesList below this activity and clears the activities
        // above it; finish then removes this activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    enum class SiTefReceiptPage {
        NFE, RECEIPTS, EXCHANGE_COUPON
    }

}
