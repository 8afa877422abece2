package app.dsl.builder.core.request

import app.dsl.builder.core.request.options.Impl

/**
 * What RequestConfigurer returns: the resolved options implementation.
 */
class Result(val impl: Impl)
