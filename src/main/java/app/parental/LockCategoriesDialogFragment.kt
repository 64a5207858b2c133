/*
 * Shows the categories of one type in a list, where clicking an item toggles that category's lock.
 * The injected adapter is attached to the recycler view, the view model's categories are observed
 * into it, and then loading starts for the "type" argument. The load writes categories, which
 * refreshes the list through that observer.
 */
package app.parental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.base.BaseFragment
import app.di.NavigationViewModelFactory
import app.ui.menu.DialogLockCategoriesBinding
import app.util.fragmentViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockCategoriesDialogFragment(
    factory: NavigationViewModelFactory,
    private val adapter: CategoriesAdapter
) : BaseFragment() {

    private val binding by fragmentViewBinding(DialogLockCategoriesBinding::bind)
    private val viewModel by viewModels<ParentalCategoriesViewModel> { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogLockCategoriesBinding.bind(
            inflater.inflate(
                R.layout.dialog_lock_categories,
                container,
                false
            )
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.recyclerView as RecyclerView).apply {
            adapter = this@LockCategoriesDialogFragment.adapter.apply {
                // Each click starts its own coroutine in viewModelScope, so a toggle keeps running
                // after this view is gone.
                onItemClick = {
                    viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.backgroundContext) {
                        viewModel.toggleCategoryLockCoroutine(it)
                    }
                }
            }
            // Only a VerticalGridView gets a single column and focus alignment at 40 percent.
            if (this@apply is VerticalGridView) {
                setNumColumns(1)
                windowAlignment = 0
                windowAlignmentOffsetPercent = 40f
            }
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { this@LockCategoriesDialogFragment.adapter.setItems(it) }
        // A missing "type" key reads as 0, which loads all categories.
        val type = requireArguments().getInt("type")
        viewModel.viewModelScope.launch(viewModel.backgroundContext) {
            viewModel.updateDataCoroutine(type)
        }
    }
}
