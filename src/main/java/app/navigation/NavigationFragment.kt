/*
 * Base fragment for a side menu list whose subclasses supply the menu state and decide what
 * highlighting or clicking an item does. The view model is scoped to the parent fragment, so this
 * menu and its host screen share one MainViewModel. When the view is created, the fragment
 * installs the parent's fragment factory, publishes the fixed option buttons and handles their
 * events, then binds the adapter to the list. Highlight changes reach onMenuPositionSelected
 * through adapter callbacks, and on TV grid lists also through a debounced actor. The selected
 * index is written to the arguments in onStop and read back in onStart.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.main.MainViewModel
import app.main.PlaybackFragment
import app.main.ViewMode
import app.menu.Option
import app.di.NavigationViewModelFactory
import app.util.ContextInflater
import app.util.fragmentViewBinding
import chat.ChatFragment
import app.ui.menu.MenuBinding as FragmentNavigationBinding
import com.welbera.androidiptv.main.MainFragmentMobile
import menu.MenuAdapter
import logging.Log2
import input.KeyInterceptListener
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class NavigationFragment(
    private val viewModelFactory: NavigationViewModelFactory,
    private val menuAdapter: MenuAdapter,
) : Fragment() {
    /**
     * Scoped to the parent fragment through ownerProducer, so fragments under the same parent get
     * the same instance; requireParentFragment throws if this fragment is not hosted inside
     * another fragment.
     */
    private val viewModel: MainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * Subclass-supplied state that holds the menu list, selectedIndex and lastIndex used below.
     */
    abstract val navigationState: MenuViewModel

    /** The main screen's view model that the menus share with the screen (the sports menu's chosen category). */
    val sharedViewModel: MainViewModel
        get() = viewModel

    private val binding by fragmentViewBinding(FragmentNavigationBinding::bind)





    abstract fun onMenuPositionSelected(position: Int)

    // Debounces selection changes before reporting the selected position
    private val childActor = lifecycleScope.actor<Int>(
        Dispatchers.Main,
        Channel.CONFLATED
    ) {
        // The conflated channel keeps only the newest position, and debounce waits for 250 ms
        // without a new value. For example, scrolling quickly over items 3, 4 and 5 reports only
        // 5.
        channel
            .receiveAsFlow()
            .debounce(250L)
            .collectLatest { position ->
                onMenuPositionSelected(position)
            }
    }

    abstract fun selectMenuItem(position: Int)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // The view is inflated without attaching it to the container, because the fragment manager
       // attaches the returned root itself.
       return FragmentNavigationBinding.bind(
            inflater.inflate(
                R.layout.fragment_navigation,
                container,
                false
            )
        ).root
    }

    override fun onStop() {
        // Saving the index into arguments lets onStart restore it after the fragment returns from
        // the back stack.
        // Once the activity saved its state (it is stopping or being rebuilt) the arguments can't be set any more.
        if (!isStateSaved) arguments = bundleOf("position" to navigationState.selectedIndex)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The value is -1 when there are no arguments or no saved position, as on a first start.
        navigationState.selectedIndex = arguments?.getInt("position", -1) ?: -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast must match the layout kind: a TV layout needs a PlaybackFragment parent and a
        // mobile layout needs a MainFragmentMobile parent, otherwise a ClassCastException is
        // thrown. Setting the factory here means child fragments are built by the parent's
        // factory.
        if (ContextInflater.isTvLayout(this)) { // true for TV layout
            childFragmentManager.fragmentFactory =
                (requireParentFragment() as PlaybackFragment).fragmentFactory
        } else { // false for mobile layout
            childFragmentManager.fragmentFactory =
                (requireParentFragment() as MainFragmentMobile).fragmentFactory
        }

        // Ids are matched in the optionEvents handler below; list order sets display order, so id
        // 5 appears second.
        val options = listOf(
            Option(id = 1, icon = R.drawable.ic_update),
            Option(id = 5, icon = R.drawable.ic_message),
            Option(id = 2, icon = R.drawable.ic_exit),
            Option(id = 3, icon = R.drawable.ic_multiscreen),
            Option(id = 4, icon = R.drawable.ic_fullscreen),
        )
        // Publishing the options lets the shared view model show the buttons, and their clicks
        // come back through optionEvents.
        viewModel.optionsList.value = options

        viewModel.optionEvents.observe(viewLifecycleOwner, Observer { option ->
            if (option != null) {
                when (option.id) {
                    1 -> {
                        // Id 1 starts both a playlist sync and an EPG refresh, and the toast is
                        // shown as soon as those calls return.
                        Log2.log("Using Force Sync to update playlist")
                        viewModel.syncPlaylist()
                        viewModel.forceEpgUpdate()
                        Toast.makeText(
                            requireContext(),
                            "Update Started",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    5 -> {
                        // Adds the chat fragment through the parent's fragment manager with no
                        // arguments and no tag.
                        parentFragmentManager.beginTransaction()
                            .add(ChatFragment::class.java, null, null).commit()
                    }
                    2 -> {
                        // Clears exitEvents before the back press is dispatched to the activity's
                        // back callbacks.
                        viewModel.exitEvents.value = null
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    4 -> viewModel.playlistState.value = ViewMode.FULLSCREEN

                    3 -> {
                        // The action id depends on the layout kind, because the TV and mobile
                        // hosts are different destinations.
                        if (ContextInflater.isTvLayout(this)) {
                            findNavController()
                                .navigate(R.id.action_mainFragment_to_multiscreenFragment)
                        } else {
                            findNavController()
                                .navigate(R.id.action_mainFragmentMobile_to_multiscreenFragment)
                        }
                    }
                }
            }
        })

        // The layout may provide a plain RecyclerView or a leanback VerticalGridView, so the
        // type is checked next.
        val list = binding.menuList as RecyclerView

        list.adapter = menuAdapter
        // Only a leanback grid gets the sizing, the key interception and the child-selected
        // listener.
        if (list is VerticalGridView) {
            ContextInflater.configureRecycler(list, 12f, 2)
            (list as VerticalGridView).setOnKeyInterceptListener(
                KeyInterceptListener(
                    navRef = this,
                    recycler = list as VerticalGridView,
                    binding = binding,
                )
            )
            list.setOnChildSelectedListener { _, _, position, _ ->
                if(ContextInflater.isTvLayout(this)) {
                    // Each selection launches a coroutine that sends to the actor. Because the
                    // channel is conflated, a newer position replaces any position that is still
                    // waiting.
                    lifecycleScope.launch {
                        childActor.send(position)
                    }
                }
            }
        } else {
            menuAdapter.onItemSelected = { pos, _ ->
                onMenuPositionSelected(pos)
            }
        }
        navigationState.menus.observe(viewLifecycleOwner, Observer {
            // Focus returns to the menu list only after each new list has been applied.
            menuAdapter.submitList(it) {
                binding.menuList.requestFocus()
            }
        })


        menuAdapter.onItemClick = { pos, _ ->
      selectMenuItem(pos)
        }
        // This runs for both list kinds, after the branch above. A highlight is reported only when
        // pos differs from lastIndex, so selecting the same item again reports nothing.
        menuAdapter.onItemSelected = { pos, _ ->
            if (navigationState.lastIndex != pos) {
                navigationState.lastIndex = pos
                onMenuPositionSelected(pos)
            }
        }


        ContextInflater.repeatOnStarted(viewLifecycleOwner) {
            // The focus request runs on the main thread inside the block passed to repeatOnStarted
            // for the view lifecycle.
            withContext(Dispatchers.Main) {
                AppLog.log(this, "requestFocus NavFragment.repeatOn")
                binding.menuList.requestFocus()
            }
        }
    }
}
