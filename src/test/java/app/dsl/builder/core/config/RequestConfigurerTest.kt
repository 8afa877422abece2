package app.dsl.builder.core.config

import app.dsl.builder.core.request.options.Impl
import container.runtime.resolve.parameters.Parameters
import container.runtime.resolve.scope.Scope
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class RequestConfigurerTest {
    @Test
    fun resolvesImplFromTheScope() {
        val impl = Impl()
        assertSame(impl, RequestConfigurer.INSTANCE.invoke(Scope("other", impl), Parameters()).impl)
        assertThrows(IllegalArgumentException::class.java) { RequestConfigurer.INSTANCE.invoke(null, Parameters()) }
    }
}
