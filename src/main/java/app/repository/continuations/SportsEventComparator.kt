/*
 * Orders sports events by ascending startTime; compareValues sorts any null startTime first.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.SportsEvent

class SportsEventComparator: Comparator<SportsEvent> {
    override fun compare(a: SportsEvent, b: SportsEvent): Int {
        return compareValues(a.startTime, b.startTime)
    }
}
