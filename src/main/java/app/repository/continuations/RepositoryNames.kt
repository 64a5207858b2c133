package app.repository.continuations

/** The login and session calls take the API settings holder under this name. */
typealias AuthRepository = ApiConfig

/** The reminder helpers take the reminder store under this name. */
typealias ReminderRepository = StorageRepository

/** The parental-lock helper takes the category repository under this name. */
typealias CategoriesRepository = CategoryRepository

/** Adds a favourite (the guide's name): type and id as [addFavoriteCoroutine] takes them. */
suspend fun FavoriteRepository.addFavorite(type: String, reference: Int) = addFavoriteCoroutine(this, type, reference)

/** Removes a favourite (the guide's name): type and id as [removeFavoriteCoroutine] takes them. */
suspend fun FavoriteRepository.deleteFavorite(type: String, reference: Int) = removeFavoriteCoroutine(this, type, reference)
