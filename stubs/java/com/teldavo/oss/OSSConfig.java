// Stand-in for com.teldavo.oss's OSSConfig (not served): which storage the back office names and where stored files are read from.
package com.teldavo.oss;

public class OSSConfig {
    private static final OSSConfig INSTANCE = new OSSConfig();
    private String mOss = "";
    private String mBucket = "";
    private String mOssDownlaodUrl = "";

    public static OSSConfig getInstance() {
        return INSTANCE;
    }

    public String getOss() {
        return mOss;
    }

    public void setOss(String oss) {
        mOss = oss;
    }

    public void setBucket(String bucket) {
        mBucket = bucket;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getOssDownlaodUrl() {
        return mOssDownlaodUrl;
    }

    public void setOssDownlaodUrl(String ossDownlaodUrl) {
        mOssDownlaodUrl = ossDownlaodUrl;
    }
}
