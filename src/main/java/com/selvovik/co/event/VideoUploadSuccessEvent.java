package com.selvovik.co.event;

/**
 * Posted when a video has been uploaded: its id, address and cover, and where it came from
 * (0 recorded, 1 from the library or album).
 */
public class VideoUploadSuccessEvent {
    private final String mVideoId;
    private final String mVideoURL;
    private final String mCoverURL;
    private final int mVideoSource;

    public VideoUploadSuccessEvent(String videoId, String videoURL, String coverURL, int videoSource) {
        mVideoId = videoId;
        mVideoURL = videoURL;
        mCoverURL = coverURL;
        mVideoSource = videoSource;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getVideoURL() {
        return mVideoURL;
    }

    public String getCoverURL() {
        return mCoverURL;
    }

    public int getVideoSource() {
        return mVideoSource;
    }
}
