/*
 * Lists schedule dates for all sports when category is zero or below, otherwise for that category;
 * with no data the list is empty.
 */
package app.repository.continuations

suspend fun RemoteRepository.eventDates(category: Int): List<java.util.Date> {
    checkInitialized()
    val response = if (category <= 0)
        api.getSportsScheduleDates()
    else
        api.getEventCategoryScheduleDates(category)
    return response.data?.toList() ?: emptyList()
}
