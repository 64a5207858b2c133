package base

import androidx.fragment.app.DialogFragment
import app.di.NavigationViewModelFactory

/** The screens' base (a dialog when added without a container, as the PIN and preview dialogs are): the view-model factory each screen builds from the component in onAttach. */
open class BaseFragment : DialogFragment() {
    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: NavigationViewModelFactory
}
