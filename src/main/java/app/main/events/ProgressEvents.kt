package app.main.events

/** The Kotlin callers' form of a progress event, with the message named. */
fun ProgressEvent(message: String, show: Boolean) = app.main.ProgressEvent(message, show)
