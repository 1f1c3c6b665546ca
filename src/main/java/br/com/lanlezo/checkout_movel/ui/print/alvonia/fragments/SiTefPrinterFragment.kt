package br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.ui.fragments.BaseFragment
import br.com.lanlezo.checkout_movel.ui.print.alvonia.SiTefReceiptActivity
import br.com.lanlezo.checkout_movel.utils.impressao.ContingencyReceiptPrintStrategy
import br.com.lanlezo.checkout_movel.utils.impressao.NfeImpressaoStrategy
import br.com.lanlezo.checkout_movel.utils.impressao.SatImpressaoStrategy
import br.com.alvonia.gedi.GEDI
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment
import br.com.alvonia.gedi.exceptions.GediException
import br.com.alvonia.gedi.interfaces.IGEDI
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Base for fragments that print SiTef receipts on the Alvonia terminal printer. Subclasses must be
 * hosted by SiTefReceiptActivity.
 */
abstract class SiTefPrinterFragment: BaseFragment() {

    /**
     * Resolved on the first print call, which comes after GEDI.init has run in onCreate.
     */
    private val iGedi: IGEDI by lazy {
        GEDI.getInstance(activity)
    }

    /**
     * Cast on first access; throws ClassCastException if the host is any other activity.
     */
    protected val act: SiTefReceiptActivity by lazy {
        activity as SiTefReceiptActivity
    }

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GEDI.init(activity)
    }

    /**
     * Método responsável por converter uma imagem base64 em um objeto [Bitmap]
     *
     * @param imageInBase64 é a imagem em base64 que será convertida em um bitmap
     * @return nulo se houve uma exception, ou um [Bitmap] se ocorreu tudo certo nesta conversão
     */
    protected fun convertBas64ToBitmap(imageInBase64: String): Bitmap? {
        // Base64.decode throws on malformed input, which is recorded and shown through onError.
        // Valid base64 that is not a decodable image makes decodeByteArray return null without
        // calling onError.
        return try {
            val decodedString = Base64.decode(imageInBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            crashlytics.recordException(e)
            onError(getString(R.string.error_loading_receipt))
            null
        }
    }

    /**
     * Método utilizado para imprimir imagem do cupom SiTef
     *
     * @param base64 imagem passada para impressão
     */
    protected fun printImageReceipt(base64: String) {
        val imagemBitmap = convertBas64ToBitmap(base64)
        // A null bitmap prints nothing here.
        if (imagemBitmap != null)
            printImageReceipt(imagemBitmap)
    }

    /**
     * Método utilizado para imprimir imagem do cupom SiTef
     * Ele utiliza a impressora do terminal Alvonia
     *
     * @param bitmap imagem renderizada em formato [Bitmap]
     */
    protected fun printImageReceipt(bitmap: Bitmap) {
        val printer = iGedi.prntr
        // If the terminal exposes no printer, nothing is printed and no error is reported.
        printer?.apply {
            val config = GEDI_PRNTR_st_PictureConfig()
            // Ajustando o alinhamento do cupom
            config.alignment = GEDI_PRNTR_e_Alignment.LEFT

            // Ajustando o tamanho da imagem
            config.width = 400
            config.height = 900

            // Init must come before drawing and Output last, to send what was drawn. A
            // GediException at any step skips the remaining steps and reports through
            // onError(null).
            try {
                // Inicializando a impressão
                Init()

                // Desenhar a imagem
                DrawPictureExt(config, bitmap)

                // Força a impressora para imprimir
                Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                onError(null)
            }
        }
    }

    /**
     * Método responsável por imprimir a String do cupom SiTef
     * Ele utiliza a impressora do terminal Alvonia
     *
     * @param receipt texto do cupom passado para impressão
     */
    protected fun printStringReceipt(receipt: String) {
        // An empty receipt never reaches the printer.
        if (receipt.isEmpty())
            return

        val printer = iGedi.prntr
        printer?.apply {
            val config = GEDI_PRNTR_st_StringConfig(Paint())
            // Ajustando o tamanho da fonte
            config.paint.textSize = 20f

            try {
                // Inicializando a impressão
                Init()

                // Desenhar a String
                DrawStringExt(config, receipt)

                // Desenhar Espaço em branco
                DrawBlankLine(130)

                // Imprimir o cupom
                Output()
            } catch (e: GediException) {
                crashlytics.recordException(e)
                onError(null)
            }
        }
    }

    /**
     * Método responsável por imprimir conteúdo XML do SiTef
     */
    protected fun printXML(receipt: String) {
        // Verificando se o conteúdo é um CF-e, uma NF-e ou um recibo de contingência
        if (receipt.contains("<CFe>")) {
            // CF-e is tested before the NF-e marker, so content holding both goes to the SAT
            // strategy.
            context?.let {
                SatImpressaoStrategy(it).printCoupon(receipt)
            }
        } else if (receipt.contains("</nfeProc>")) {
            context?.let {
                NfeImpressaoStrategy(it).printCoupon(receipt)
            }
        } else {
            // Content with neither marker goes to contingency printing. With no attached context,
            // no branch prints anything.
            context?.let {
                ContingencyReceiptPrintStrategy(it).printReceipt(receipt)
            }
        }
    }
}
