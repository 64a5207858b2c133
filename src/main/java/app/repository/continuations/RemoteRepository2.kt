package app.repository.continuations

import app.data.dao.QueryProvider
import config.AppSettings
import data.network.AuthInterceptor

/**
 * The search screens' repository: the local search queries (QueryProvider) of the portal data
 * stored in the database.
 */
class RemoteRepository2(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    val dao: QueryProvider,
) : BaseRepository(settings, authInterceptor)
