/*
 * Fetches the XML of a receipt for the key passed in the arguments as soon as the view exists, and
 * prints it on demand. attemptToGetXMLReceipt stores the response body in receipt asynchronously,
 * and the print button only acts once that field is set.
 */
package br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.requests.ReceiptRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.databinding.FragmentSitefNfeBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SiTefNfeFragment : SiTefPrinterFragment() {

    private lateinit var binding: FragmentSitefNfeBinding

    /**
     * Stays null until a successful response with a body; print taps are ignored while it is null.
     */
    private var receipt: String? = null

    private val chNFeCode by lazy { arguments?.get("EXTRA_CHNFECODE") as? String ?: "" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSitefNfeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        // The request starts after the button is wired, so taps made before the response arrives
        // do nothing.
        attemptToGetXMLReceipt()
    }

    private fun setUI() {
        binding.cbPrint.setOnClickListener {
            receipt?.run {
                printXML(this)
            }
        }
    }

    private fun attemptToGetXMLReceipt() {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(ReceiptRequests::class.java)
            .getCumpomXml(chNFeCode)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    dismissLoadingDialog()
                    if (response.isSuccessful) {
                        // A successful response without a body leaves receipt unchanged and
                        // reports a load error instead.
                        response.body()?.run {
                            receipt = this
                        } ?: run {
                            onError(getString(R.string.error_loading_receipt))
                        }
                    } else {
                        handleRequestFailure(response)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    dismissLoadingDialog()
                    onError(t.message)
                }
            })
    }

    companion object {
        fun newInstance(chNFeCode: String): SiTefNfeFragment {
            return SiTefNfeFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one the lazy chNFeCode property reads.
                    putString("EXTRA_CHNFECODE", chNFeCode)
                }
            }
        }
    }
}
