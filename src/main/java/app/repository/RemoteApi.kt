package app.repository

/**
 * The sections' name for the rider endpoints (BaseSection.remote reads AppDependencies.api): the
 * same interface as RiderApi.
 */
typealias RemoteApi = RiderApi
