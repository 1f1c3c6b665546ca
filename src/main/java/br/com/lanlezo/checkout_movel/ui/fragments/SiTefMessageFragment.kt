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
 * Use the [SiTefMessageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiTefMessageFragment : BaseSiTefFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_sitef_message, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    private fun setupUI(view: View) {
        val tvMessage = view.findViewById<AppCompatTextView>(R.id.tv_message)
        val cbOk = view.findViewById<CustomButton>(R.id.cb_ok)

        // Missing arguments leave the message empty, not an error.
        tvMessage.text = arguments?.getString(EXTRA_MESSAGE)
        // This screen collects no input, so OK continues with "". It has no cancel button, so
        // continuing is the only way forward.
        cbOk.setOnClickListener { operationListener?.operationContinued("") }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [SiTefMessageFragment].
         */
        fun newInstance(message: String) = SiTefMessageFragment().apply {
            val args = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
            }

            arguments = args
        }
    }
}
