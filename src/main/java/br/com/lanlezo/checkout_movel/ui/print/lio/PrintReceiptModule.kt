/*
 * Registers the LIO print dependencies with Koin as factories, so each resolution builds a new
 * instance. The Retrofit service comes from the authenticated client, the repository receives that
 * service, and the view model receives the repository.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio

import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.ui.print.lio.repository.PrintReceiptRepository
import br.com.lanlezo.checkout_movel.ui.print.lio.repository.PrintReceiptRepositoryImpl
import br.com.lanlezo.checkout_movel.ui.print.lio.services.PrintReceiptService
import br.com.lanlezo.checkout_movel.ui.print.lio.viewModel.PrintReceiptViewModel

import org.koin.dsl.module

object PrintReceiptModule {
    val module = module {
        factory {
            RetrofitClient
                .getInstanceWithAuth()
                .create(PrintReceiptService::class.java)
        }

        factory<PrintReceiptRepository> {
            PrintReceiptRepositoryImpl(service = get())
        }

        factory<PrintReceiptViewModel> {
            PrintReceiptViewModel(repository = get())
        }
    }
}
