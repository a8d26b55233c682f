/*
 * Dagger component that injects the support and send-news fragments. createComponent builds it by
 * passing SupportDependencies as its app component.
 */
package unnamed

import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment

interface SupportComponent : Item {
	
	fun injectSupportFragment(f: SupportFragment)
	
	fun injectSendNewsFragment(f: SendNewsFragment)
	
	companion object {
		
		fun createComponent(supportDependencies: SupportDependencies): SupportComponent =
			DaggerSupportComponent.builder()
				.appComponent(supportDependencies)
				.build()
	}
}
