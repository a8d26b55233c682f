/*
 * Dagger component that injects BottomBarFragment and BottomBarNavigationActivity; build it only
 * through create, which passes the MainDependencies into the builder.
 */
package unnamed

import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

interface BottomBarComponent : Item, PushManagerProvider, FeatureComponent {

    companion object Factory {
        fun create(mainDependencies: MainDependencies): BottomBarComponent {
            return DaggerBottomBarComponent.builder()
                .mainDependencies(mainDependencies)
                .build()
        }
    }

    fun injectFragment(fragment: BottomBarFragment)

    fun injectActivity(activity: BottomBarNavigationActivity)
}
