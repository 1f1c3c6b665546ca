/*
 * Presents the given campaigns in a frameless dialog that back presses and outside touches cannot
 * close. The adapter's row tap passes the chosen campaign to the OnClickCampanhaListener and then
 * dismisses the dialog. onViewCreated must call setupUI before setupRecyclerView, because
 * setupRecyclerView reads the lateinit adapter and recyclerView that setupUI assigns.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.adapters.AdapterCampanhasPagSeguro

class CampanhasPagSeguroDialog(
    private val campanhas: List<CrmCampaign>,
    private val listener: OnClickCampanhaListener
) : DialogFragment() {

    private lateinit var adapter: AdapterCampanhasPagSeguro
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_campanhas, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swapping these two calls would throw UninitializedPropertyAccessException when
        // setupRecyclerView reads the still unset adapter.
        setupUI(view)
            setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        // A vertical, non-reversed list, so campaigns appear top to bottom in list order.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    private fun setupUI(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view_campanhas)
        // Selecting a campaign notifies the listener and closes the dialog
        adapter = AdapterCampanhasPagSeguro(campanhas) {
            listener.onClickCampanha(it)
            dismiss()
        }
    }

    /**
     * The host's callback for the picked campaign; it runs before dismiss, while the dialog is
     * still attached.
     */
    interface OnClickCampanhaListener {
        fun onClickCampanha(campanha: CrmCampaign)
    }

}
