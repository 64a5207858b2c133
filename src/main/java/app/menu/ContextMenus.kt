package app.menu

/** The Kotlin callers' form of a menu item with an action of its own and no sub-menu. */
fun ContextMenu(menuId: Int, menuTitle: String, action: () -> Unit) = ContextMenu(menuId, menuTitle, null, action, 4)
