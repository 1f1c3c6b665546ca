package br.com.lanlezo.checkout_movel.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton
import br.com.lanlezo.checkout_movel.utils.extensions.setMaxLength

/**
 * [BaseSiTefFragment] subclass.
 * Use the [SiTefInputFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiTefInputFragment : BaseSiTefFragment() {
    interface SiTefInputListener {
        fun onInputEntered(
                message: String?,
                input: String)
    }

    var inputListener: SiTefInputListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_sitef_input, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    private fun setupUI(view: View) {
        val tvMessage = view.findViewById<AppCompatTextView>(R.id.tv_message)
        val etInput = view.findViewById<AppCompatEditText>(R.id.et_input)
        val cbOk = view.findViewById<CustomButton>(R.id.cb_ok)
        val cbCancel = view.findViewById<CustomButton>(R.id.cb_cancel)

        val message = arguments?.getString(EXTRA_MESSAGE)
        // Missing arguments or a missing key both fall back to defaultMaxLength. Without
        // newInstance, the field has no length cap.
        val maxLength = arguments?.getInt(EXTRA_MAX_LENGTH, defaultMaxLength) ?: defaultMaxLength
        val minLength = arguments?.getInt(EXTRA_MIN_LENGTH, 0) ?: 0

        tvMessage.text = message
        etInput.setMaxLength(maxLength)
        cbOk.setOnClickListener {
            // The text is read at click time. Input shorter than minLength is not sent. With no
            // minimum, an empty field sends "", so both listeners must accept an empty input.
            val input = etInput.text.toString()
            if (input.length < minLength) return@setOnClickListener

            // inputListener is notified before operationListener. Either may be null and is then
            // skipped without error.
            inputListener?.onInputEntered(message, input)
            operationListener?.operationContinued(input)
        }
        // Cancel reaches only operationListener. inputListener is not told that the input was
        // dropped.
        cbCancel.setOnClickListener { operationListener?.operationCanceled() }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [SiTefInputFragment].
         */
        fun newInstance(message: String, minLength: Int, maxLength: Int)
                = SiTefInputFragment().apply {
            val args = Bundle().apply {
                putString(EXTRA_MESSAGE, message)
                putInt(EXTRA_MIN_LENGTH, minLength)
                putInt(EXTRA_MAX_LENGTH, maxLength)
            }

            arguments = args
        }
    }
}
