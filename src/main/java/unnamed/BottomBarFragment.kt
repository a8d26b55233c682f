package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * A bottom-bar tab's container: the screens of its tab's router (the FeedContainerStore container
 * of its name) in its own child fragments, starting from the tab's root screen. A root screen
 * whose fragment is not in the build leaves the container empty.
 */
class BottomBarFragment : Fragment(), RouterProvider {

    @Inject
    lateinit var ciceroneHolder: FeedContainerStore

    private val containerName: String
        get() = requireArguments().getString(ARG_CONTAINER_NAME).orEmpty()

    private val container: RouterContainer<Router>
        get() = ciceroneHolder.getContainer(containerName)

    /** The tab's router, for the screens in it that take theirs from the parent fragment. */
    override val router: Router
        get() = container.router

    private val navigator by lazy { BaseFragmentNavigator(requireActivity(), R.id.tab_container, childFragmentManager) }

    override fun onAttach(context: Context) {
        (ComponentProvider.getComponent(requireActivity()) as BottomBarComponent).injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tab_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root goes in at once, not through the router, so that a screen the router was given
        // before the container existed (a record from a push) opens on top of it.
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            rootScreen()?.let { navigator.applyCommands(arrayOf<Command>(ReplaceCommand(it))) }
        }
    }

    override fun onResume() {
        super.onResume()
        container.navigatorHolder.onResult(navigator)
    }

    override fun onPause() {
        container.navigatorHolder.onCancel()
        super.onPause()
    }

    /** The tab was selected again: back to its root screen. */
    fun backToRoot() {
        container.router.backTo(null)
    }

    private fun rootScreen(): FragmentProvider? {
        val className = ROOT_SCREENS[containerName] ?: return null
        val classLoader = requireContext().classLoader
        if (runCatching { Class.forName(className, false, classLoader) }.isFailure) return null
        return FragmentProvider.create(containerName, false) { factory ->
            factory.instantiate(classLoader, className).apply { arguments = Bundle() }
        }
    }

    companion object {
        private const val ARG_CONTAINER_NAME = "container name"

        /** The root screen of each tab. */
        private val ROOT_SCREENS = mapOf(
            "news" to "ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment",
            "weather" to "ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment",
            "profile" to "ru.fenroria.news.lib.profile.presentation.ui.fragment.ProfileSettingsFragment",
            "exchange" to "ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment"
        )

        fun newInstance(containerName: String) = BottomBarFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONTAINER_NAME, containerName) }
        }
    }
}
