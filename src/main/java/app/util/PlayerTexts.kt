package app.util

import app.core.DefaultPlayers
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program

/** The player used when none is chosen for a kind of content: the app's own one. */
val defaultPlayerItem: PlayerItem get() = DefaultPlayers.live

/** The length of a programme, in minutes ("60 min"). */
val Program.details: String get() = "${(end - start) / 60_000} min"

/** A time (milliseconds) as the clock setting shows it: "2" the 24-hour clock, otherwise the 12-hour one. */
fun Long.format(timeFormat: String): String = AppLog.formatDate(this, if (timeFormat == "2") "HH:mm" else "hh:mm a")
