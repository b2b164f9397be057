/*
 * Saves streamed content as an entry in the shared Downloads collection, and builds names and
 * looks up paths for such entries. randomFileName turns a MIME type into a timestamped name. A
 * caller can pass that name with the same type to writeFromInputStream, which creates the
 * MediaStore entry, fills it and returns its Uri. getFilePathFromURI can then read the file-system
 * path stored for a Uri. The only shared state is the companion's read-only table from type to
 * extension.
 */
package com.obmemex.myhkt.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.InputStream
import java.util.Calendar

class FileUtil {

    companion object {
        /**
         * Gives one extension per MIME type. Where a type is listed more than once, mapOf keeps
         * the last pair, so "text/html" gives "php", "image/jpeg" gives "jpg" and
         * "application/postscript" gives "ps".
         */
        private var contentTypeToExtensionMapper: Map<String, String> = mapOf(
            // Text
            "text/plain" to "txt",
            "text/html" to "htm",
            "text/html" to "html",
            "text/html" to "php",
            "text/css" to "css",
            "application/javascript" to "js",
            "application/json" to "json",
            "application/xml" to "xml",
            "application/x-shockwave-flash" to "swf",
            "video/x-flv" to "flv",

            // Image
            "image/png" to "png",
            "image/jpeg" to "jpe",
            "image/jpeg" to "jpeg",
            "image/jpeg" to "jpg",
            "image/gif" to "gif",
            "image/bmp" to "bmp",
            "image/vnd.microsoft.icon" to "ico",
            "image/tiff" to "tiff",
            "image/tiff" to "tif",
            "image/svg+xml" to "svg",
            "image/svg+xml" to "svgz",

            // Archive
            "application/zip" to "zip",
            "application/x-rar-compressed" to "rar",
            "application/x-msdownload" to "exe",
            "application/x-msdownload" to "msi",
            "application/vnd.ms-cab-compressed" to "cab",

            // Audio or video
            "audio/mpeg" to "mp3",
            "video/quicktime" to "qt",
            "video/quicktime" to "mov",

            // Adobe
            "application/pdf" to "pdf",
            "image/vnd.adobe.photoshop" to "psd",
            "application/postscript" to "ai",
            "application/postscript" to "eps",
            "application/postscript" to "ps",

            // MS Office
            "application/msword" to "doc",
            "application/rtf" to "rtf",
            "application/vnd.ms-excel" to "xls",
            "application/vnd.ms-powerpoint" to "ppt",

            // Open Office
            "application/vnd.oasis.opendocument.text" to "odt",
            "application/vnd.oasis.opendocument.spreadsheet" to "ods",
        )

        fun randomFileName(mediaType: String): String {
            // A type missing from the table looks up null, and toString turns it into the text
            // "null", so the name ends in ".null".
            val fileName = contentTypeToExtensionMapper[mediaType].toString()
            val currentDateTime = Calendar.getInstance().timeInMillis

            // For "image/png" at 1000 ms this returns "File_1000.png". Two calls in the same
            // millisecond with the same type return the same name.
            return "File_" + currentDateTime + "." + fileName
        }

        /**
         * Writes to MediaStore.Downloads, which needs API 29 or later. The input stream is read to
         * its end but never closed here, so the caller still owns it and must close it.
         */
        fun writeFromInputStream(
            context: Context,
            fileName: String,
            contentMineType: String,
            inputStream: InputStream
        ): Uri {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, contentMineType)
            }

            val contentResolver: ContentResolver = context.contentResolver

            // If insert returns null, the non-null assertion throws here, before any entry exists
            // to clean up.
            val uri = contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues
            )!!

            val outputStream = contentResolver.openOutputStream(uri)
            // On a copy failure the incomplete entry is removed and the exception is passed on
            try {
                // This assertion is inside the try, so a null output stream also deletes the
                // entry. use closes the output stream whether the copy succeeds or fails.
                outputStream!!.use { inputStream.copyTo(it) }
            } catch (e: Exception) {
                contentResolver.delete(uri, null, null)
                throw e
            }

            return uri
        }

        /**
         * Returns the DATA column of the first row. The result is null if the query gives no
         * cursor, the cursor has no rows, or the column is absent.
         */
        fun getFilePathFromURI(context: Context, uri: Uri): String? {
            // Use a ContentResolver to query for the "_data" column which contains the file path
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            var filePath: String? = null

            cursor?.use {
                // Move the cursor to the first row
                if (it.moveToFirst()) {
                    // Get the column index for the "_data" column
                    val columnIndex: Int = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    // Retrieve and store the file path from the cursor using the column index
                    if (columnIndex != -1) {
                        filePath = it.getString(columnIndex)
                        // Runs only when the column exists, so the value logged may still be null
                        // if that cell holds no value.
                        Log.d("lwg","fileName path: "+filePath)

                    }
                }
            }

            return filePath
        }

    }
}
