/*
 * Handles file I/O for the app-private files directory and for downloads. Saved files are read
 * back, and a bundled string resource stands in when the file is absent. writeResponseBodyToDisk
 * streams an OkHttp response body to disk and stamps the file with the API date. A later fileImage
 * call with that same timestamp therefore reports no change, while a different timestamp reports
 * one.
 */
package com.obmemex.myhkt.util;

import android.content.Context;
import android.util.Log;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.FileInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * This Class handle file i/o operation such as reading and writing file.
 */
public class FileManager {

    /**
     * MODE_PRIVATE replaces any existing content. The method returns true after a full write and
     * close, and false when an IOException is caught.
     */
    public static boolean fileWriter(Context context, String data, String filename) {
        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            outputStream.write(data.getBytes());
            outputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only reached after a failure. It closes the stream if it was opened, and an error on
        // that close is rethrown unchecked.
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    /**
     * The declared IOException never comes from here, because fileReader wraps I/O errors in
     * RuntimeException.
     */
    public static String getAppConfigJson(Context context) throws IOException {
        return fileReader(context, Constant.FILENAME_APP_CONFIG);
    }

    /**
     * The path is getFilesDir()/file, the same directory openFileOutput uses, so content written
     * by fileWriter is read back here. For a missing file it returns R.string.appConfig whatever
     * name was requested.
     */
    public static String fileReader(Context context, String file) {
        try {
            StringBuffer path = new StringBuffer();
            path.append(context.getFilesDir().getPath());
            path.append("/");
            path.append(file);

            File file1 = new File(path.toString());
            // Fall back to the bundled config when no saved copy exists
            if (!file1.exists()) {
                return context.getString(R.string.appConfig);
            }
            InputStream inputStream = new BufferedInputStream(new FileInputStream(file1));
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // Decodes the bytes as UTF-8.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when the file exists and its last-modified time differs from the parsed
     * modifiedTime. A missing file returns false, and an unparseable modifiedTime throws
     * ParseException. Example: after writeResponseBodyToDisk stamps the file with apiDate,
     * compareTo gives 0 and the method returns false.
     */
    public boolean fileImage(Context context, String path, String imageFile, String modifiedTime) throws ParseException {
        context.getFilesDir().getPath().replace("files", "");

        // path is joined by plain concatenation, so it must end with a separator to name the same
        // file that writeResponseBodyToDisk creates with new File(directory, name).
        File file = new File(path + imageFile);
        if (file.exists()) {
            SimpleDateFormat sdf = new SimpleDateFormat(Constant.FORMAT_MODIFIED_DATE, Locale.US);
            Date apiDate = sdf.parse(modifiedTime);
            Date fileLastModified = new Date(file.lastModified());
            Log.d("lwg", "fileLastModified.compareTo: " + (fileLastModified.compareTo(apiDate)));
            if (fileLastModified.compareTo(apiDate) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the directory tree if needed, copies the body in 4096-byte chunks until read returns
     * -1, then flushes. It returns true on a complete copy and false on any IOException.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String directory, FileInfo fileInfo) {
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File futureStudioIconFile = new File(directory, fileInfo.getFilename());
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                // Sets the file time to the API date, which fileImage later compares. If this
                // fails, the method only skips the log line and still returns true.
                if (futureStudioIconFile.setLastModified(fileInfo.getApiDate().getTime())) {
                    Log.i("lwg", "save file and setLastModified: " + fileInfo.getFilename());
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
