package app.dialog

import android.content.Context

import com.garlelor.base.dialog.UpdateInfo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCheckTask(
    private val key: String?,
    private val currentVersionCode: Int,
    private val context: Context
) {

    suspend fun invokeSuspend() {
        val ref: Ref.ObjectRef<UpdateInfo?> = Ref.ObjectRef<UpdateInfo?>()
        // The fetch runs on the IO pool, and the dialog is then shown back on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            fetchConfig(key, ref)
        }
        val updateInfo = ref.element
        // No info, or an equal or lower version code, shows nothing. Only a strictly newer version
        // prompts.
        if (updateInfo != null && updateInfo.versionCode > currentVersionCode) {
            UpdateDialog(context, updateInfo).show()
        }
    }

    /**
     * The one fetch of the update JSON, done by ConfigFetchCoroutine; a failure leaves ref empty.
     * The system property "area.update.url", when set, is read instead of the app's update URL.
     */
    private fun fetchConfig(key: String?, ref: Ref.ObjectRef<UpdateInfo?>) {
        ConfigFetchCoroutine(System.getProperty("area.update.url") ?: key, ref).fetch()
    }
}
