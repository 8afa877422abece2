/*
 * Checks that RequestConfigurer.INSTANCE, used as a Koin factory definition, wraps the scope's
 * Impl single in a Result, and that calling it with a null scope throws IllegalArgumentException.
 */
package app.dsl.builder.core.config

import app.dsl.builder.core.request.Result
import app.dsl.builder.core.request.options.Impl
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class RequestConfigurerTest {
    @Test
    fun resolvesImplFromTheScope() {
        val impl = Impl()
        // A String single is also registered, so the lookup must go by type to return impl.
        val koin = koinApplication { modules(module { single { "other" }; single { impl }; factory<Result>(definition = RequestConfigurer.INSTANCE) }) }.koin
        assertSame(impl, koin.get<Result>().impl)
        assertThrows(IllegalArgumentException::class.java) { RequestConfigurer.INSTANCE.invoke(null, ParametersHolder()) }
    }
}
