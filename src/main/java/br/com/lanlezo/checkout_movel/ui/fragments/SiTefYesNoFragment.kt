/*
 * Asks a yes/no question from the SiTef flow. newInstance puts the message in the arguments. When
 * the view is created, setupUI shows the message and wires three buttons: yes and no each continue
 * the operation with a fixed code string, and cancel ends it through operationCanceled. No click
 * does anything while operationListener is null.
 */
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
 * Use the [SiTefYesNoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiTefYesNoFragment : BaseSiTefFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_sitef_yes_no, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    /**
     * Runs on each view creation, so the arguments are reread and the listeners rewired whenever
     * the view is rebuilt.
     */
    private fun setupUI(view: View) {
        val tvMessage = view.findViewById<AppCompatTextView>(R.id.tv_message)
        val cbYes = view.findViewById<CustomButton>(R.id.cb_yes)
        val cbNo = view.findViewById<CustomButton>(R.id.cb_no)
        val cbCancel = view.findViewById<CustomButton>(R.id.cb_cancel)

        tvMessage.text = arguments?.getString(EXTRA_MESSAGE)
        // Each click continues with the code alone, and the question text is not sent back.
        cbYes.setOnClickListener { operationListener?.operationContinued(INPUT_YES) }
        cbNo.setOnClickListener { operationListener?.operationContinued(INPUT_NO) }
        cbCancel.setOnClickListener { operationListener?.operationCanceled() }
    }

    companion object {
        /**
         * Yes maps to "0" and no to "1", so the listener receives these codes rather than booleans
         * or button labels.
         */
        private const val INPUT_YES = "0"
        private const val INPUT_NO = "1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [SiTefYesNoFragment].
         */
        fun newInstance(message: String) = SiTefYesNoFragment().apply {
            val args = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
            }

            arguments = args
        }
    }
}
