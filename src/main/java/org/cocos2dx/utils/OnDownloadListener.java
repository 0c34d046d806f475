/*
 * Callbacks reporting a download task's byte progress, final file path and result code.
 */
package org.cocos2dx.utils;

public interface OnDownloadListener {
    void onDownloadFinished(int taskId, String userZone, String filePath, int code);
    void onDownloadProgress(String userZone, int totalBytes, int currentBytes, int taskId);
}
