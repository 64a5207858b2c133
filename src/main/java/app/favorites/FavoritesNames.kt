package app.favorites

/** The favourites' loaders name the favourites screen's view model by this name. */
typealias FavoritesViewModel = HomeViewModel
