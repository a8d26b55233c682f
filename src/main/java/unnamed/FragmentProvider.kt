/*
 * Describes a screen as a labelled Fragment factory plus a back-stack flag. The companion's create
 * wraps a Mapper in a private implementation. Each createFragment call passes the given
 * FragmentFactory to that mapper, and addToBackStack defaults to true.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

interface FragmentProvider : HasLabel {
    // Создание фрагмента
    fun createFragment(factory: FragmentFactory): Fragment

    // Стоит ли добавлять фрагмент в backStack
    fun isAddToBackStack(): Boolean

    companion object {
        fun create(
            name: String? = null,
            addToBackStack: Boolean = true,
            fragmentCreator: Mapper<FragmentFactory, Fragment>
        ): FragmentProvider {
            return FragmentProviderImpl(name, fragmentCreator, addToBackStack)
        }

        private class FragmentProviderImpl
            (
            name: String?,
            private val fragmentCreator: Mapper<FragmentFactory, Fragment>,
            private val addToBackStack: Boolean
        ) : FragmentProvider {
            override val label: String

            override fun createFragment(factory: FragmentFactory): Fragment {
                return fragmentCreator.map(factory)
            }

            override fun isAddToBackStack(): Boolean {
                return addToBackStack
            }

            init {
                // A null name falls back to the creator's class name, so the label is never null.
                label = name ?: fragmentCreator.javaClass.name
            }
        }
    }
}
