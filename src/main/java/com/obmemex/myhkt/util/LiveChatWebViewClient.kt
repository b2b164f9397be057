/*
 * Runs a live-chat WebView: it keeps navigation on a fixed set of chat, feedback and partner URLs,
 * and sends every other link to an external app through ACTION_VIEW. Resource requests for the
 * messaging host's /download URL also start a separate POST download. That POST carries the page's
 * cookies and form fields taken from a JSON cookie. The file name is taken from
 * Content-Disposition, the file is saved and registered with DownloadManager, and a toast follows.
 * The context is cast to Activity throughout, so it must be one; any download failure ends in an
 * error dialog.
 */
package com.obmemex.myhkt.util

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.obmemex.myhkt.DialogHelper
import com.obmemex.myhkt.R
import com.obmemex.myhkt.Utils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpCookie
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

import kotlin.ReplaceWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

class LiveChatWebViewClient(val context: Context): WebViewClient() {
    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "if (filterRequest(view, url)) null else super.shouldInterceptRequest(view, url)",
            "android.webkit.WebViewClient"
        )
    )
    /**
     * Both branches return null, because the base WebViewClient returns null, so the WebView still
     * loads the URL itself. filterRequest is called only for its side effect of starting the
     * parallel download.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return if (filterRequest(view, url)) {
            null
        } else super.shouldInterceptRequest(view, url)
    }

    /**
     * The newer overload turns the request Uri into a string and follows the same path as the
     * legacy one.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        return if (filterRequest(view, url)) {
            null
        } else super.shouldInterceptRequest(view, request)
    }

    /**
     * On Q and later it returns true with no check. Below M the permission is granted at install,
     * so it also returns true. On M to P without the grant, no download starts for this request,
     * and the user has to trigger it again after granting.
     */
    private fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, only the dialog is shown and no request is made.
                // Otherwise the system prompt is raised with request code 1115, and its result
                // goes to the Activity.
                if ((context as Activity).shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    (context as Activity).runOnUiThread {
                        DialogHelper.createSimpleDialog(
                            context as Activity,
                            context.resources.getString(R.string.permission_denied_setting_enabled),
                            Utils.getString(context, R.string.btn_ok))
                    }
                } else {
                    ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1115)
                }
                return false
            }
        }
        return true
    }

    private fun filterLoadUrl(view: WebView, url: String): Boolean {
        // matches() must cover the whole URL. The feedback host allows zero to three characters
        // after "feedback", and the partner host needs a three-word-character subdomain plus
        // action=300 somewhere after it.
        val p = Pattern.compile("http[s|]://messaging\\d\\.provider\\.example.*|http[s|]://messaginghost\\.provider\\.example.*|http[s|]://feedback.{0,3}\\.provider\\.example.*|http[s|]://\\w{3}\\.partner\\.example.*action=300.*")
        val m = p.matcher(url)
        val isDownloadPage = 	Pattern.compile("^http[s|]://messaginghost\\.provider\\.example.*/download\$")
            .matcher(url).matches()
        if (!(m.matches() || isDownloadPage)) {
            // use external browser to open non-associated hyperlink
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Even with no handler the method still returns true, so the link is neither
                // opened nor loaded in the WebView.
                e.printStackTrace()
            }
            return true
        }
        return false
    }
    /**
     * Returns true for every download URL, whether or not permission is held or the download
     * succeeds. The download itself runs asynchronously after this returns.
     */
    private fun filterRequest(view: WebView, url: String): Boolean {
        val isDownloadPage = Pattern.compile("^http[s|]://messaginghost\\.provider\\.example.*/download\$")
            .matcher(url).matches()
        if (isDownloadPage) {
            if (checkPermission()) {
                // GlobalScope with no dispatcher runs on Dispatchers.Default, independent of the
                // Activity's lifecycle.
                GlobalScope.launch {
                    try {
                        val okHttpClient = OkHttpClient()
                        val request = Request.Builder().url(url)
                        // getCookie can return null. In that case no cookie header is sent and no
                        // form fields are found.
                        val cookies: String? = CookieManager.getInstance().getCookie(url)
                        cookies?.also { cookieValues ->
                            request.addHeader("cookie", cookieValues)
                        }
                        val requestBody = MultipartBody.Builder()
                            .setType("multipart/form-data".toMediaTypeOrNull()!!)
                        // the chat widget's state keys cookie holds a JSON map that is posted as form fields
                        withContext(Dispatchers.IO) {
                            // The whole cookie string is URL-decoded first, so the JSON value
                            // inside the state-keys cookie becomes parseable. Splitting on "; "
                            // then separates the cookies.
                            URLDecoder.decode(cookies ?: "", StandardCharsets.UTF_8.toString())
                        }.also { cookieValues ->
                            val cArray = cookieValues.split("; ".toRegex()).toTypedArray()
                            cArray.firstOrNull { cookie ->
                                cookie.contains("_genesys.widgets.webchat.state.keys")
                            }?.also {
                                val gson = Gson()
                                // HttpCookie.parse rejects malformed input by throwing. That
                                // throw, and a JSON value that is not a string (the cast to String
                                // fails), both reach the outer catch and show the error dialog.
                                HttpCookie.parse(it).firstOrNull { cookie ->
                                    cookie.name == "_genesys.widgets.webchat.state.keys"
                                }?.value?.run {
                                    gson.fromJson(this, MutableMap::class.java) as Map<*, *>?
                                }?.forEach { keyValue ->
                                    requestBody.addFormDataPart(
                                        keyValue.key as String,
                                        keyValue.value as String
                                    )
                                }
                            }
                        }
                        // OkHttp's MultipartBody.build() throws when no part was added, so a
                        // missing or empty state-keys cookie also ends in the error dialog. use()
                        // closes the response after the body is consumed.
                        okHttpClient.newCall(
                            request
                                .post(requestBody.build())
                                .build()
                        ).execute().use { it.run {
                            val filenameRegex = ".*filename=\"(.*)\""
                            val filenameRegUTF8 = ".*filename\\*=utf-8''(.*)"
                            val contentDisposition = headers.names().contains("Content-Disposition")
                            val mediaType = body!!.contentType()!!.toString()
                            // The name starts as a random one derived from the media type. Each
                            // header match below overrides it, so the filename*= form wins when
                            // both are present.
                            var filename = FileUtil.randomFileName(mediaType)
                            if (contentDisposition) {
                                header("Content-Disposition")!!.run {
                                    // With filename="my doc.pdf" the greedy group captures up to
                                    // the last quote, which gives my doc.pdf, and removing spaces
                                    // gives mydoc.pdf.
                                    Pattern.compile(filenameRegex).matcher(this).let { match ->
                                        if (match.find())
                                            filename = withContext(Dispatchers.IO) {
                                                baseFileName(match.group(1)!!.replace(" ", ""), filename)
                                            }
                                    }
                                    // The match is case-sensitive on lowercase utf-8. For example,
                                    // filename*=utf-8''a%20b.pdf decodes to "a b.pdf" and becomes
                                    // ab.pdf.
                                    Pattern.compile(filenameRegUTF8).matcher(this).let { match ->
                                        if (match.find())
                                            filename = withContext(Dispatchers.IO) {
                                                baseFileName(URLDecoder.decode(match.group(1), "UTF-8").replace(" ", ""), filename)
                                            }
                                    }
                                }
                            }
                            // A non-successful response writes nothing and shows neither the toast
                            // nor the dialog.
                            if (isSuccessful) {
                                try {
                                    // Before Q the file goes into the app-specific external
                                    // Downloads folder. addCompletedDownload then lists it as
                                    // media-scannable and shows a notification.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        val file = File(
                                            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                            filename
                                        )
                                        // The file is fully written and closed before
                                        // DownloadManager reads its length.
                                        file.writeFromInputStream(body!!.byteStream()).also { newFile ->
                                            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).run {
                                                addCompletedDownload(
                                                    filename,
                                                    "Downloading file.",
                                                    true,
                                                    mediaType,
                                                    newFile.path,
                                                    newFile.length(),
                                                    true
                                                )
                                            }
                                        }
                                    } else {
                                        // The Uri returned by FileUtil is turned back into a path.
                                        // If no path comes back, null and a length of 0L are
                                        // registered.
                                        val newFileUri = withContext(Dispatchers.IO) {
                                            FileUtil.writeFromInputStream(
                                                context,
                                                filename,
                                                mediaType,
                                                body!!.byteStream()
                                            )
                                        }
                                        val filePath = FileUtil.getFilePathFromURI(context, newFileUri)
                                        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).run {
                                            addCompletedDownload(
                                                filename,
                                                "Downloading file.",
                                                true,
                                                mediaType,
                                                filePath,
                                                filePath?.let { File(it).length() } ?: 0L,
                                                true
                                            )
                                        }
                                    }
                                    (context as Activity).runOnUiThread {
                                        // The toast appears after the file is written.
                                        Toast.makeText(context, R.string.MYHKT_BTN_DONE, Toast.LENGTH_LONG)
                                            .show()
                                    }
                                } catch (e: Exception) {
                                    // Rethrowing passes the failure to the outer catch, which
                                    // shows the download error dialog.
                                    e.printStackTrace()
                                    throw e
                                }
                            }
                        }
                        }
                    } catch (e: Exception) {
                        // This inner try swallows any failure of showing the dialog itself, such
                        // as a context that is not an Activity.
                        try {
                            (context as Activity).runOnUiThread {
                                DialogHelper.createSimpleDialog(context as Activity,
                                    context.resources.getString(R.string.livechat_download_error),
                                    Utils.getString(context, R.string.btn_ok))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Keeps only the last path segment from either separator style, so ../../x.pdf becomes x.pdf.
     * An empty result, ".", or ".." falls back; for example, dir\.. yields ".." and returns the
     * fallback.
     */
    private fun baseFileName(name: String, fallback: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base.isEmpty() || base == "." || base == "..") fallback else base
    }

    @Throws(IOException::class)
    fun File.writeFromInputStream(inputStream: InputStream): File {
        inputStream.use { input ->
            this.outputStream().use { output -> input.copyTo(output) }
        }
        return this
    }

    /**
     * A true result cancels the WebView navigation, because filterLoadUrl has already passed the
     * URL to an external app.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("filterLoadUrl(view, url)"))
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return filterLoadUrl(view, url)
    }

    /**
     * The non-deprecated overload takes the URL from the request and applies the same filter as
     * the legacy overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return filterLoadUrl(view, url)
    }
}
