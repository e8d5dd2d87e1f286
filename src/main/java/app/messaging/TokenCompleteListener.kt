package app.messaging

import android.content.Context
import android.widget.Toast
import appinfo.AppInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the Firebase Cloud Messaging token. [variant] 0 copies a fetched token to the clipboard
 * and shows it; no other variant is defined.
 */
class TokenCompleteListener(
    private val context: Context,
    private val variant: Int,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (variant) {
            0 -> if (task.isSuccessful) {
                val token = task.result ?: ""
                AppInfo.copyToClipboard(context, token)
                Toast.makeText(context, token, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, "Error: ${task.exception?.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
