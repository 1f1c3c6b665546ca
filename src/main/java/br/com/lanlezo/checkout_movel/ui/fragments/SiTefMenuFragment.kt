/*
 * Shows a SiTef menu: a title plus a list of options that arrive packed in one semicolon-separated
 * message string. newInstance stores the title and message in the arguments. Once the view exists,
 * setupUI splits the message, builds one SiTefMenuOption per piece and hands them, with the
 * operation listener, to SiTefMenuAdapter. The cancel button reports operationCanceled.
 */
package br.com.lanlezo.checkout_movel.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.SiTefMenuOption
import br.com.lanlezo.checkout_movel.ui.adapters.SiTefMenuAdapter
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton
import br.com.lanlezo.checkout_movel.utils.extensions.addDivider

/**
 * [BaseSiTefFragment] subclass.
 * Use the [SiTefMenuFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SiTefMenuFragment : BaseSiTefFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.fragment_sitef_menu, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    private fun setupUI(view: View) {
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val rvOptions = view.findViewById<RecyclerView>(R.id.rv_options)
        val cbCancel = view.findViewById<CustomButton>(R.id.cb_cancel)

        val title = arguments?.getString(EXTRA_TITLE)
        val message = arguments?.getString(EXTRA_MESSAGE)
        // The split happens at every semicolon, so "A;B;C" yields three options. An empty message
        // yields one option built from "", and a missing message yields an empty list.
        val options = message
                ?.split(DELIMITER)
                ?.map { SiTefMenuOption.create(it) } ?: listOf()

        tvTitle.text = title
        // The listener's current value is passed here, so it must be assigned before the view is
        // created for option taps to reach it.
        rvOptions.adapter = SiTefMenuAdapter(options, operationListener)
        rvOptions.addDivider()
        cbCancel.setOnClickListener { operationListener?.operationCanceled() }
    }

    companion object {
        private const val DELIMITER = ";"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment [SiTefMenuFragment].
         */
        fun newInstance(title: String?, message: String) = SiTefMenuFragment().apply {
            val args = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
            }

            arguments = args
        }
    }
}
