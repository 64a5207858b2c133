package app.repository.continuations

import com.welbera.dataprovider.models.EventCategory

suspend fun RemoteRepository.eventCategories(): List<EventCategory> {
    checkInitialized()
    // A missing body gives an empty list.
    return api.getEventCategories().data ?: emptyList()
}

/** The sports menu's categories, as the event-categories view model asks for them. */
suspend fun EventCategoriesContinuation(remoteRepository: RemoteRepository): List<com.welbera.dataprovider.models.Menu> =
    remoteRepository.eventCategories()
