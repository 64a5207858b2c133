package repository

import app.data.dao.SearchDao
import app.repository.continuations.BaseRepository
import config.AppSettings
import data.network.AuthInterceptor

/**
 * The search screen's repository: the local LIKE search over the catalogue stored in the database.
 */
open class SearchRepository(
    settings: AppSettings,
    authInterceptor: AuthInterceptor,
    @JvmField val dao: SearchDao,
) : BaseRepository(settings, authInterceptor)
