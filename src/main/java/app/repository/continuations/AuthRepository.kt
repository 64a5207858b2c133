package app.repository.continuations

/** The login and session calls take the API settings holder under this name. */
typealias AuthRepository = ApiConfig
