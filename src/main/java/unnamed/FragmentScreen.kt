package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** A screen the router shows by adding the fragment that create makes. */
internal fun fragmentScreen(create: () -> Fragment): FragmentProvider =
    FragmentProvider.create(fragmentCreator = object : Mapper<FragmentFactory, Fragment> {
        override fun map(input: FragmentFactory): Fragment = create()
    })
