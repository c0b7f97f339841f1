/*
 * Holds a container's route path plus an optional engine id or Dart entrypoint name and arguments;
 * all are mutable and nullable.
 */
package unnamed

/**
 * What a Flutter container opens: the route path, and optionally the cached engine to reuse or the
 * Dart entrypoint (function name and arguments) of a new engine.
 */
class ContainerParams(var path: String? = null) {
    var engineId: String? = null
    var entrypointFunctionName: String? = null
    var entrypointArgs: List<String>? = null
}
