package app.navigation

import app.menu.Option

/** The menu's option with this id and icon (Kotlin callers name the arguments; the Java constructor's names differ). */
fun Option(id: Int, icon: Int): Option = Option(id, icon)

/** The option's id, as the menu reads it. */
val Option.id: Int get() = optionId
