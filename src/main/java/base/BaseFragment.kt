package base

import androidx.fragment.app.Fragment
import app.di.NavigationViewModelFactory

/** The screens' base: the view-model factory each screen builds from the component in onAttach. */
open class BaseFragment : Fragment() {
    lateinit var viewModelFactory: NavigationViewModelFactory
}
