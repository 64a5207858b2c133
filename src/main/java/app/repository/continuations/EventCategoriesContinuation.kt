package app.repository.continuations

suspend fun RemoteRepository.eventCategories(): List<EventCategory> {
    checkInitialized()
    // A missing body gives an empty list.
    return api.getEventCategories().data ?: emptyList()
}
