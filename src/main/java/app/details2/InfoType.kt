package app.details2

/**
 * What an info request of the details screens carries, by ordinal: a movie id, a series id (both
 * looked up in the repository), an episode, an app or a theme (shown as given).
 */
enum class InfoType {
    /**
     * Requests carry these by ordinal, so the order of the constants must stay as it is.
     */
    MOVIE,
    SERIES,
    EPISODE,
    APP,
    THEME,
}
