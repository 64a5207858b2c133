/*
 * Provides the shared base for details screens. It inflates fragment_content, treats its content
 * view as a RecyclerView limited to one column, and switches between the list and a progress bar
 * as the view model's isLoading changes. Subclasses supply a BaseDetailsViewModel, which is also
 * returned as viewModel2. launchApp opens an installed app by its package name. When the app has
 * no launch intent, it asks through a confirm dialog whether to open the item's download link.
 */
package app.details

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.details2.BaseFragment
import app.di.NavigationViewModelFactory
import app.dialog.ConfirmDialogFragment
import app.util.ContextInflater
import app.util.fragmentViewBinding
import com.welbera.androidiptv.databinding.FragmentContentBinding
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.AppItem

abstract class BaseDetailsFragment(
    viewModelFactory: NavigationViewModelFactory
) : BaseFragment(viewModelFactory) {

    abstract override val viewModel: BaseDetailsViewModel
    override val viewModel2: ThemedViewModel
        get() = viewModel
    val binding by fragmentViewBinding(FragmentContentBinding::bind)
    /**
     * The cast lets this class and subclasses treat rvContent as a RecyclerView, and onViewCreated
     * then checks whether it is a VerticalGridView.
     */
    val recyclerView: RecyclerView get() = binding.rvContent as RecyclerView
    override lateinit var details: DetailsView

    /**
     * Reset to false on each onCreate and set to true in onDestroy.
     */
    var contentLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container. details is assigned here because it is lateinit, and any read before this
        // assignment would throw.
        val contentBinding = FragmentContentBinding.bind(inflater.inflate(R.layout.fragment_content, null, false))
        details = contentBinding.details
        return contentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        contentLoaded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.let {
            if (it is VerticalGridView) {
                // Only a VerticalGridView is forced to one column and given the shared grid setup.
                // Any other RecyclerView is left as it is.
                it.setNumColumns(1)
                ContextInflater.configureGrid(it)
            }
        }


        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Comparing with true makes a null loading value behave like false, so the list shows
            // and the spinner hides until loading is explicitly true.
            if (it == true) {
                binding.rvContent.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.rvContent.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    fun launchApp(app: AppItem) {
        app.run {
            // A non-null launch intent means the package is installed with a launchable activity.
            // Without one, the install prompt is shown instead of starting anything.
            if (requireContext().packageManager?.getLaunchIntentForPackage(packageName) != null) {
                startActivity(getContext()?.packageManager?.getLaunchIntentForPackage(packageName)!!)
            } else {
                val confirmDialogFragment = ConfirmDialogFragment().apply {
                    title = "Install ${name}"
                    isCancelable = true
                    message = "${name} not installed on your device. \n" +
                            "Do you want to install ${name}?"

                    positiveText = "Install"
                    // The dialog is dismissed first, then downloadUrl is opened with ACTION_VIEW.
                    // Any exception from parsing or starting the activity is caught and reported
                    // as a short toast.
                    positiveAction = { dialogInterface: DialogInterface?, _: Int ->
                        dialogInterface?.dismiss()
                        try {
                            this@BaseDetailsFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(this@BaseDetailsFragment.requireContext(), "Link cannot be opened", Toast.LENGTH_SHORT).show()

                        }
                    }
                    negativeText = "Cancel"
                    negativeAction = { dialogInterface: DialogInterface?, _: Int -> dialogInterface?.dismiss() }
                }


                // Shown through childFragmentManager, so the dialog belongs to this fragment
                // rather than to its activity.
                confirmDialogFragment.show(childFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentLoaded = false
    }
}
