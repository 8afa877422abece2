// Stand-in for the dependency-injection container's scope: it holds the instances it is given.
package container.runtime.resolve.scope

import container.runtime.resolve.parameters.Parameters
import kotlin.reflect.KClass

class Scope(private vararg val instances: Any) {
    // The held instance of the class; throws when it holds none.
    fun get(clazz: KClass<*>, qualifier: Any?, parameters: Parameters?): Any =
        instances.firstOrNull { clazz.java.isInstance(it) } ?: throw IllegalStateException("No ${clazz.java.name} in scope")
}
