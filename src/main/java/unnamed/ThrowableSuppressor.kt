/*
 * Adds suppressed exceptions through reflection. ReflectionCache looks up Throwable's
 * addSuppressed and getSuppressed once, on first access. addSuppressedException calls
 * addSuppressed when it was found, and does nothing otherwise. createCollector returns a new fs0
 * as gs0.
 */
package unnamed

import java.lang.reflect.Method

/**
 * Класс для добавления подавленных исключений через рефлексию
 */
open class ThrowableSuppressor {

    /**
     * Добавляет [exception] к подавленным исключениям [cause], если метод addSuppressed доступен
     */
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    private object ReflectionCache {

        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matching the last parameter type selects the addSuppressed that takes a Throwable.
            addSuppressedMethod = throwableMethods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java }

            getSuppressedMethod = throwableMethods.firstOrNull { it.name =="getSuppressed" }
        }
    }

    open fun createCollector(): gs0 = fs0()
}
