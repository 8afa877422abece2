/*
 * A Koin definition function that null-checks its scope and parameters, pulls the Impl instance
 * out of the scope and returns it inside a new Result; the parameters are not otherwise used.
 */
package app.dsl.builder.core.config;

import app.dsl.builder.core.request.Result;
import app.dsl.builder.core.request.options.Impl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RequestConfigurer
        extends Lambda<Result>
        implements Function2<Scope, ParametersHolder, Result> {
    /**
     * The lambda holds no state, so this single instance can serve every call.
     */
    public static final RequestConfigurer INSTANCE = new RequestConfigurer();

    // Resolves the options implementation from the scope and wraps it in a result.
    @Override
    public final Result invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        // Both nulls mean no qualifier and no parameters, so the Impl is looked up by type alone.
        return new Result(scope.get(Reflection.getOrCreateKotlinClass(Impl.class),
                null, null));
    }

    public RequestConfigurer() {
        // Arity 2 matches the two Function2 arguments, scope and parameters.
        super(2);
    }
}
