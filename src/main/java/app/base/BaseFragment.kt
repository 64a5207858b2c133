package app.base

/** The screens' base under the name the main screen uses: base.BaseFragment (its view-model factory). */
typealias BaseFragment = base.BaseFragment
