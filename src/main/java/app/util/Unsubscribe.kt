package app.util

import app.menu.PushNotification

/** Matches the pending subscriptions of one topic, so they can be dropped from the queue. */
class Unsubscribe(private val topic: String) : (Pair<String, (PushNotification) -> Unit>) -> Boolean {
    /**
     * Compares the topic only; the callback half of the pair plays no part.
     */
    override fun invoke(subscription: Pair<String, (PushNotification) -> Unit>): Boolean = subscription.first == topic
}
