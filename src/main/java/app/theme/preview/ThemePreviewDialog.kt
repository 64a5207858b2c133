/*
 * Shows a preview of one theme. Once the fragment reaches at least STARTED, it loads that theme's
 * manifest off the main thread from the theme's own folder under the app's files directory. It
 * then fills the title and a pager with the manifest's preview image files. Apply hands the loaded
 * manifest to onThemeSelected, and close reports to onDismiss; each then calls dismiss().
 */
package app.theme.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.ui.menu.ThemePreviewDialogBinding
import app.util.fragmentViewBinding
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.ThemeManifest
import base.BaseFragment
import adapters.ThemeAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helpers.log
import app.repository.continuations.loadThemeManifest as loadManifest

class ThemePreviewDialog(private val appTheme: AppTheme) : BaseFragment() {

    private val themesDir by lazy {
        // Lazy because requireContext() only succeeds once the fragment is attached.
        File(requireContext().filesDir, "themes")
    }
    private val themeDir by lazy {
        // There is one subfolder per theme id, and the manifest's preview entries are resolved
        // relative to it.
        File(themesDir, "${appTheme.id}/")
    }

    private val binding by fragmentViewBinding(ThemePreviewDialogBinding::bind)

    private val adapter by lazy {
        ThemeAdapter()
    }

    /**
     * Assigned only when loading in onViewCreated completes.
     */
    private lateinit var manifest: ThemeManifest

    @JvmField
    var onThemeSelected: ((ThemeManifest)->Unit)? = null
    @JvmField
    var onDismiss: ((ThemePreviewDialog)-> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ThemePreviewDialogBinding.inflate(inflater, container, false).root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            previewPager.orientation
            previewPager.adapter = adapter

            applyButton.setOnClickListener {
                onThemeSelected?.invoke(manifest)
                dismiss()
            }
            closeButton.setOnClickListener {
                onDismiss?.invoke(this@ThemePreviewDialog)
                dismiss()
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // whenStateAtLeast suspends this block whenever the lifecycle drops below STARTED.
                lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                    contentLayout.isVisible = false
                    progressLayout.isVisible = true
                    // The read runs on the IO dispatcher, and the assignment and UI updates below
                    // resume on Main.
                    manifest = withContext(Dispatchers.IO) {
                        loadManifest(appTheme, themeDir)
                    }
                    themeName.text = manifest.name
                    // For example, entry "a.png" of theme id 7 becomes filesDir/themes/7/a.png,
                    // and each path is logged before submission.
                    adapter.submitList(manifest.previews.map {
                        File(themeDir, it)
                    }.onEach {
                        log(it.absolutePath)
                    })
                    contentLayout.isVisible = true
                    progressLayout.isVisible = false
                    applyButton.requestFocus()
                }
            }
        }
    }
}
