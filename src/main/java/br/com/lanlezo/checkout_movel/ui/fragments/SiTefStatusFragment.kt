package br.com.lanlezo.checkout_movel.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton

/**
 * [BaseSiTefFragment] subclass.
 * Use the [SiTefStatusFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiTefStatusFragment : BaseSiTefFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_sitef_status, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    private fun setupUI(view: View) {
        val tvStatus = view.findViewById<AppCompatTextView>(R.id.tv_status)
        val cbCancel = view.findViewById<CustomButton>(R.id.cb_cancel)

        // The status text is read from EXTRA_MESSAGE, the same key the other SiTef screens use for
        // their message.
        tvStatus.text = arguments?.getString(EXTRA_MESSAGE)
        // This screen only offers cancel and never calls operationContinued. Leaving it any other
        // way is up to the operationListener's owner.
        cbCancel.setOnClickListener { operationListener?.operationCanceled() }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [SiTefStatusFragment].
         */
        fun newInstance(message: String) = SiTefStatusFragment().apply {
            val args = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
            }

            arguments = args
        }
    }
}
