/*
 * Extension properties that convert between Kotlin KClass and Java Class, mapping primitive
 * classes to their boxed wrapper types.
 */
package unnamed

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() = ((this as KClassImpl<T>).jClass as Class<T>).let { javaClass ->
        if (javaClass.isPrimitive) {
            // Picks by primitive name: for Int::class, jClass is the primitive int class, so "int"
            // gives java.lang.Integer. Unknown names return the class unchanged.
            when (javaClass.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> java.lang.Void::class.java
                else -> javaClass
            } as Class<T>
        } else javaClass
    }

/**
 * Gets the KClass for this Java class from getOrCreateKotlinClass.
 */
public val <T : Any> Class<T>.kotlin: KClass<T> get() = getOrCreateKotlinClass(this)
