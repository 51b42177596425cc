/*
 * Holds one file entry for an upload flow, either local (a device path, with the online path
 * empty) or online (a resource URL, with the local path empty). The two static factories build
 * these two shapes. OnlineRes tells them apart, and isUploading starts false in both.
 */
package com.selvovik.co.bean;

public class UploadFileBean {
    private String fileLocalPath;
    private String fileOnlinePath;
    private String fileName;
    private boolean OnlineRes=false;
    private boolean isUploading=false;

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileOnlinePath() {
        return fileOnlinePath;
    }

    public void setFileOnlinePath(String fileOnlinePath) {
        this.fileOnlinePath = fileOnlinePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isOnlineRes() {
        return OnlineRes;
    }

    public void setOnlineRes(boolean onlineRes) {
        OnlineRes = onlineRes;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }


    //创建本地实体信息
    public static UploadFileBean createLocalEntity(String path){
        // Neither factory sets fileName, so it stays null until setFileName is called.
        UploadFileBean entity = new UploadFileBean();
        entity.setUploading(false);
        entity.setOnlineRes(false);
        entity.setFileLocalPath(path);
        entity.setFileOnlinePath("");
        return entity;
    }
    //创建在线实体信息
    public static UploadFileBean createOnlineEntity(String resUrl){
        // Mirrors createLocalEntity: the URL goes to the online path, the local path is set to an
        // empty string and OnlineRes is true.
        UploadFileBean entity = new UploadFileBean();
        entity.setUploading(false);
        entity.setOnlineRes(true);
        entity.setFileLocalPath("");
        entity.setFileOnlinePath(resUrl);
        return entity;
    }



}
