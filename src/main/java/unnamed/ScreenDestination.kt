/*
 * Describes a screen to open: a label, optional arguments, and a way to build its Intent from a
 * Context. The Factory's create wraps a Mapper in an IntentScreen, which builds the Intent only
 * when createIntent is called.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface ScreenDestination : HasLabel {

    companion object Factory {
        fun create(screenKey: String? = null,
                   arguments: Bundle? = null,
                   intentCreator: Mapper<Context, Intent>): ScreenDestination {
            return IntentScreen(screenKey, intentCreator, arguments)
        }
    }

    val arguments: Bundle?

    fun createIntent(context: Context): Intent

    class IntentScreen(key: String?, private val intentCreator: Mapper<Context, Intent>, args: Bundle?) : ScreenDestination {
        // Falls back to the creator's class name when no key is given
        private val screenKey: String = key ?: intentCreator.javaClass.name
        override val arguments: Bundle? = args

        override val label: String
            get(): String {
                return screenKey
            }

        /**
         * Delegates to the creator on every call; nothing is cached.
         */
        override fun createIntent(context: Context): Intent {
            return intentCreator.map(context)
        }
    }
}
