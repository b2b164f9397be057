/*
 * Pair of callbacks for an attachment download: the downloaded File, or a failure.
 */
package com.obmemex.myhkt.listeners;

import java.io.File;

public interface OnDownloadAttachmentListener {
    void onSuccessDownload(File file);
    void onFailedDownload();
}
