/*
 * Lets the user browse subdirectories, starting from the configured recording path or the default
 * recordings folder. The selected directory is the shared state. The adapter's select listener and
 * the up button change it, and refreshFileList reads it to load the child directories into the
 * adapter and show its path. onViewCreated sets the starting directory before the first refresh.
 */
package filepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.ui.menu.FilePickerFragmentBinding
import app.di.NavigationViewModelFactory
import app.util.RecordingPaths
import app.util.fragmentViewBinding
import f7.BaseFragment
import java.io.File
import yd.k

class FilePickerFragment(
	factory: NavigationViewModelFactory,
	private val adapter: FileAdapter,
) : BaseFragment()
{
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View
	{
		return FilePickerFragmentBinding.bind(
			inflater.inflate(
				R.layout.file_picker_fragment,
				container,
				false
			)
		).root
	}

	private val binding by fragmentViewBinding(FilePickerFragmentBinding::bind)

	/**
	 * The view model is scoped to this fragment and built by the injected factory.
	 */
	private val viewModel by viewModels<FilePickerViewModel>({ this }) { factory }

	private var selectedDirectory: File? = null

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	)
	{
		// A blank configured path falls back to the default recordings folder
		val s = if (viewModel.preferences.recordingPath.k()) RecordingPaths.recordingsDir else viewModel.preferences.recordingPath
		selectedDirectory = File(s)

		// Picking a directory in the list descends into it and relists its children.
		adapter.directorySelectListener = {
			selectedDirectory = it
			refreshFileList()
		}

		val recyclerView = binding.list as RecyclerView
		recyclerView.adapter = adapter
		recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

		binding.buttonClose.setOnClickListener { requireActivity().finish() }
		binding.buttonHome.setOnClickListener {

		}
		binding.buttonUp.setOnClickListener {
			val parentFile = selectedDirectory?.parentFile
			if (parentFile != null)
			{

				val parentPath = parentFile.path


				val rootPath = if (viewModel.preferences.recordingPath.k()) RecordingPaths.recordingsDir else viewModel.preferences.recordingPath

				if (parentPath == rootPath || parentPath.length >= rootPath.length)
				{
					selectedDirectory = parentFile
					refreshFileList()
				}
			}

		}
		binding.buttonSelect.setOnClickListener {

		}

		refreshFileList()
	}

	private fun refreshFileList()
	{
		// Falls back to the configured or default folder when no directory has been selected yet.
		val path = selectedDirectory?.path ?: if (viewModel.preferences.recordingPath
				.k()
		) RecordingPaths.recordingsDir else viewModel.preferences.recordingPath
		// Only directories are listed. listFiles returns null when the path isn't a readable
		// directory, and that null becomes an empty list.
		val files = File(path).listFiles(File::isDirectory)
		val list = files?.toList().orEmpty()
		adapter.setFiles(ArrayList(list))
		binding.currentPath.text = selectedDirectory?.path
	}
}
