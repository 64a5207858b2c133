package app.repository.continuations

/** The login and session calls take the API settings holder under this name. */
typealias AuthRepository = ApiConfig

/** The reminder helpers take the reminder store under this name. */
typealias ReminderRepository = StorageRepository

/** The parental-lock helper takes the category repository under this name. */
typealias CategoriesRepository = CategoryRepository
