package app.repository.continuations

import app.data.dao.QueryProvider
import app.data.dao.SearchDao
import config.AppSettings
import data.network.AuthInterceptor
import repository.SearchRepository

/**
 * The search repository under the name the view-model and object factory tables use; the database's search
 * queries are its QueryProvider.
 */
class RemoteRepository2(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    dao: QueryProvider,
) : SearchRepository(settings, authInterceptor, dao as SearchDao)
