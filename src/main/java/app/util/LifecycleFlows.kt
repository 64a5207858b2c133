package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in scope while owner is at least started: collection stops when the owner
 * stops and starts again when it restarts.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    scope.launch {
        // Each start subscribes again, so a cold flow begins from its start after every stop.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { block(it) }
        }
    }

/** Opens the stream url in the external player app of package pkg. */
fun openInExternalPlayer(context: Context, url: String, pkg: String) {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
    // An empty pkg leaves the choice of app to the system.
    if (pkg.isNotEmpty()) {
        intent.setPackage(pkg)
    }
    // Required because context may not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
