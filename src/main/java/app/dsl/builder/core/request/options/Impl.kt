package app.dsl.builder.core.request.options

/**
 * The options implementation that the container hands out.
 */
class Impl
