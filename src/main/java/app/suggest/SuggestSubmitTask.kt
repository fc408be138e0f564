/*
 * Sends a suggestion by opening a connection to the given URL and reading the whole reply as UTF-8
 * text, then hands the result to the UI thread. The callback closes the loading dialog. Only a
 * reply equal to success records the URL in the shared lastUrl holder and shows a toast; any other
 * reply, or a failed request, opens a failure dialog.
 */
package app.suggest

import app.dialog.CustomDialog
import app.listener.ActivityActionListener

import android.widget.Toast
import com.garlelor.area.R
import com.garlelor.base.activity.SuggestActivity

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import kotlin.jvm.internal.Ref

class SuggestSubmitTask(
    private val url: String,
    private val activity: SuggestActivity,
    private val lastUrl: Ref.ObjectRef<String?>
) : () -> Unit {

    override fun invoke() {
        var conn: HttpURLConnection? = null
        // Stays null when connecting or reading throws, which the callback treats as failure.
        val resultRef: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.connect()
            conn.readTimeout = 3000
            conn.inputStream.use { inputStream ->
                val streamReader = InputStreamReader(inputStream, Charsets.UTF_8)
                val reader = BufferedReader(streamReader, 8192)
                resultRef.element = reader.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            conn?.disconnect()
            // Posted from finally so that, even after an exception, the loading dialog is
            // dismissed and the user is told the outcome.
            activity.runOnUiThread { onSuggestResult(activity, resultRef, lastUrl, url) }
        }
    }

    companion object {

        /**
         * 提交回调
         */
        fun onSuggestResult(activity: SuggestActivity, resultRef: Ref.ObjectRef<String?>, lastUrl: Ref.ObjectRef<String?>, url: String) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.loadingDialog?.dismiss()
                // The match is exact: a reply of success followed by a newline counts as failure,
                // since readText keeps the newline.
                if (resultRef.element == "success") {
                    lastUrl.element = url
                    Toast.makeText(activity, activity.getString(R.string.suggest_success_tip), Toast.LENGTH_SHORT).show()
                } else {
                    val dialog = CustomDialog(activity)
                    dialog.titleText = activity.getString(R.string.suggest_failed)
                    dialog.messageText = activity.getString(R.string.suggest_failed_tip)
                    dialog.hideNegative = false
                    dialog.positiveText = activity.getString(R.string.to_evaluate)
                    dialog.listener = ActivityActionListener(activity, 2)
                    dialog.show()
                }
            }
        }
    }
}
