package unnamed

/**
 * The data sources' base class under the name most of them use.
 */
typealias BaseDataSource<Data> = BasicDataResource<Data>
