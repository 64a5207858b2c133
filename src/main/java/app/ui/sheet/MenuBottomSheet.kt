package app.ui.sheet

import dialog.MenuDialog

/** The guide's menu of a channel or programme (the menu dialog under the name the guide uses). */
class MenuBottomSheet : MenuDialog()
