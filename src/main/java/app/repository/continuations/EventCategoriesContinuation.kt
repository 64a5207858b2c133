package app.repository.continuations

import com.welbera.dataprovider.models.EventCategory

suspend fun RemoteRepository.eventCategories(): List<EventCategory> {
    checkInitialized()
    // A missing body gives an empty list.
    return api.getEventCategories().data ?: emptyList()
}
