package unnamed

/**
 * The host a data source reports loading and errors to, under the name some data sources use.
 */
typealias ApiContext = LoadingHost
