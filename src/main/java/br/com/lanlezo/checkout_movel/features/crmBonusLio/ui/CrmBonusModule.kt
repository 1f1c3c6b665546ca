/*
 * Wires the CRM bonus chain into Koin: the authenticated Retrofit service feeds the repository,
 * and the repository feeds the view model, each resolved through get().
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.repositories.CrmBonusRepository
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.repositories.CrmBonusRepositoryImpl
import org.koin.dsl.module

object CrmBonusModule {
    val module = module {
        factory { RetrofitClient.getInstanceWithAuth().create(CrmBonusService::class.java) }
        factory<CrmBonusRepository> { CrmBonusRepositoryImpl(get()) }
        // A plain factory, so Koin builds a new view model every time one is requested.
        factory { CrmBonusViewModel(get()) }
    }
}
