/*
 * Tracks one file through uploading: its local paths, the URL it gets once uploaded, and flags for
 * whether an upload is running, done and successful. setImageLocalPath keeps the first path as the
 * original while later calls replace the working path. getUploadLibPictureJson and
 * getUploadPictureJson then turn the uploaded URL and its source fields into request JSON.
 */
package com.selvovik.co.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.selvovik.co.widget.ProgressImageView;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture (or file) the officer adds: its local path, its uploaded URL and the upload state.
 */
public class UploadBean implements Serializable {
    private String fileType;
    private String imageLocalPath;
    private String originalImageLocalPath;
    private String imageUrlPathValue;
    private String orientation;
    private int uploadSource;
    private int is_lib;
    private String lib_id;
    private String source_user_id;
    private int uploadMaxSizeKB;
    /**
     * isUploaded and isUploadSuccess are separate flags, so a file can be marked as uploaded while
     * its success flag stays false; uploading marks one that is in progress.
     */
    private boolean isUploaded;
    private boolean isUploadSuccess;
    private boolean uploading;
    private int position;
    /**
     * transient keeps the view out of Java serialization, so after a bean is deserialized this
     * field is null and must be set again before use.
     */
    private transient ProgressImageView uploadingView;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public String getOriginalImageLocalPath() {
        return originalImageLocalPath;
    }

    public String getImageUrlPathValue() {
        return imageUrlPathValue;
    }

    public void setImageUrlPathValue(String imageUrlPathValue) {
        this.imageUrlPathValue = imageUrlPathValue;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getUploadSource() {
        return uploadSource;
    }

    public void setUploadSource(int uploadSource) {
        this.uploadSource = uploadSource;
    }

    public int getIs_lib() {
        return is_lib;
    }

    public void setIs_lib(int is_lib) {
        this.is_lib = is_lib;
    }

    public String getLib_id() {
        return lib_id;
    }

    public void setLib_id(String lib_id) {
        this.lib_id = lib_id;
    }

    public String getSource_user_id() {
        return source_user_id;
    }

    public void setSource_user_id(String source_user_id) {
        this.source_user_id = source_user_id;
    }

    public int getUploadMaxSizeKB() {
        return uploadMaxSizeKB;
    }

    public void setUploadMaxSizeKB(int uploadMaxSizeKB) {
        this.uploadMaxSizeKB = uploadMaxSizeKB;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public int getPosition() {
        return position;
    }

    public ProgressImageView getUploadingView() {
        return uploadingView;
    }

    public void setUploadingView(ProgressImageView uploadingView) {
        this.uploadingView = uploadingView;
    }

    /**
     * The first local path set is kept as the original, so a compressed copy is never compressed
     * again.
     */
    public void setImageLocalPath(String imageLocalPath) {
        // Only a null original is replaced: setting "a.jpg" then "a_small.jpg" leaves
        // originalImageLocalPath at "a.jpg" and imageLocalPath at "a_small.jpg".
        if (originalImageLocalPath == null) {
            originalImageLocalPath = imageLocalPath;
        }
        this.imageLocalPath = imageLocalPath;
    }

    /**
     * Shows the picture at url in view, scaled to width x height, or error when it cannot load.
     */
    public void displayThumbImage(Context context, String url, ImageView view, Drawable error, int width, int height) {
        // Uses only its arguments, not this bean's fields; override asks Glide for that size and
        // centerCrop fills the box, cutting off whatever overflows.
        Glide.with(context).load(url).override(width, height).centerCrop().error(error).into(view);
    }

    /**
     * The cloud folder of this file type, with its trailing slash ("" without a type).
     */
    public String getFolderName() {
        // For example fileType "image" gives "image/", while null or an empty type gives "" so
        // nothing is prefixed.
        return TextUtils.isEmpty(fileType) ? "" : fileType + "/";
    }

    /**
     * One entry of an "image_list" parameter: the image under imageKey at imageUrl.
     */
    public JSONObject getUploadPictureJson(String imageUrl, String imageKey) {
        // The base object already holds image_url from imageUrlPathValue; putting image_url again
        // replaces it, so the imageUrl argument wins.
        JSONObject json = getUploadLibPictureJson();
        try {
            json.put("image_key", imageKey);
            json.put("image_url", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The uploaded image with its source and, when picked from the picture library, its lib entry.
     */
    public JSONObject getUploadLibPictureJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("image_url", imageUrlPathValue);
            json.put("image_source", uploadSource);
            json.put("is_lib", is_lib);
            // Null lib_id and source_user_id become "" so both keys are still sent; org.json's put
            // with a null value would leave the key out instead.
            json.put("lib_id", lib_id == null ? "" : lib_id);
            json.put("source_user_id", source_user_id == null ? "" : source_user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
