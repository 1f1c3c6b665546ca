/*
 * Koin module for the manual server configuration screen, whose ViewModel receives a
 * ConfigServerRepository resolved through get().
 */
package br.com.lanlezo.checkout_movel.core.singletons

import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigServerManuallyViewModel
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigServerRepository
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigServerRepositoryImpl

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ConfigServerManuallyModule {
    val module = module {
        // factory, not single: every resolution builds a new ConfigServerRepositoryImpl.
        factory<ConfigServerRepository> { ConfigServerRepositoryImpl() }
        viewModel {
            ConfigServerManuallyViewModel(get())
        }
    }
}
