package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * After the initial delay, values period, 2*period and so on are emitted with a period's delay between
 * them.
 */
suspend fun FlowCollector<Long>.fixedRateTimerCoroutine(initial: Long, period: Long) {
    delay(initial)
    var time = 0L
    while (true) {
        time += period
        emit(time)
        delay(period)
    }
}
