/*
 * Finds the name of the module that a continuation's class belongs to through reflection, and
 * returns null wherever a step is unavailable. The three Method handles are resolved on the first
 * call, cached and reused. If resolution throws, the EMPTY sentinel is cached, so later calls
 * return null without trying reflection again.
 */
package unnamed

import java.lang.reflect.Method

/** Имя модуля, к которому принадлежит класс; null, если оно недоступно. Ссылки на методы кэшируются. */
internal object ModuleNameResolver {

  private class ModuleLookup(val getModuleMethod: Method?, val getDescriptorMethod: Method?, val getNameMethod: Method?)

  private val EMPTY = ModuleLookup(null, null, null)
  /**
   * Null until the first lookup; after that it holds either the resolved handles or EMPTY.
   */
  private var cache: ModuleLookup? = null

  private fun loadReflectionMethods(impl: np0): ModuleLookup {
    cache = try {
      ModuleLookup(
          Class::class.java.getDeclaredMethod("getModule"),
          impl.javaClass.classLoader.loadClass("java.lang.Module")
              .getDeclaredMethod("getDescriptor"),
          impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
              .getDeclaredMethod("name"))
    } catch (e: Exception) {
      EMPTY
    }
    return cache!!
  }

  fun getModuleName(continuation: np0): String? {
    val lookup = cache ?: loadReflectionMethods(continuation)
    // The identity check against the sentinel skips all reflection once resolution has failed.
    if (lookup === EMPTY) return null
    val getModule = lookup.getModuleMethod ?: return null
    // Each invoke result can be null; for example, a class in an unnamed module has a null
    // descriptor. Any null ends the chain with null.
    val module = getModule.invoke(continuation.javaClass) ?: return null
    val getDescriptor = lookup.getDescriptorMethod ?: return null
    val descriptor = getDescriptor.invoke(module) ?: return null
    val getName = lookup.getNameMethod ?: return null
    return getName.invoke(descriptor) as? String
  }
}
