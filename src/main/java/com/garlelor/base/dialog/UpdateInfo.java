package com.garlelor.base.dialog;

/**
 * The update JSON of an app: its newest version, the APK size in KB, the notes in Chinese and
 * English, the upload time and the download link. Filled by Gson.
 */
public final class UpdateInfo {
    private int versionCode;
    private String versionName;
    private int apkSize;
    private String modifyContent;
    private String modifyContent_en;
    private String uploadTime;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getModifyContent_en() {
        return modifyContent_en;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
