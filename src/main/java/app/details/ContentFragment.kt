package app.details

import androidx.fragment.app.Fragment

/**
 * The content screens' base (`app.details2.BaseFragment`) under the name the theme preview's handlers give it: the
 * screen whose view model holds the settings that a chosen theme is stored in.
 */
abstract class ContentFragment : Fragment() {
    /**
     * Apart from BaseFragment.viewModel. This is the one whose settings the theme preview stores
     * into.
     */
    abstract val viewModel2: ThemedViewModel
}
