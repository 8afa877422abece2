// Stand-in for the dependency-injection container's call parameters.
package container.runtime.resolve.parameters

class Parameters
