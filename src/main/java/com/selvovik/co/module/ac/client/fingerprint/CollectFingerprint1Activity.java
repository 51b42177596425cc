package com.selvovik.co.module.ac.client.fingerprint;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

/**
 * A fingerprint collection screen whose only trace is its binding: the fields and the click
 * handler it sets.
 */
public class CollectFingerprint1Activity extends Activity {
    TextView mTvTitle;
    ProgressImageView mIvFingerprint1;
    TextView mIvSequence1;
    ImageView mIvCollectSuccess1;
    ProgressImageView mIvFingerprint2;
    TextView mIvSequence2;
    ImageView mIvCollectSuccess2;
    ProgressImageView mIvFingerprint3;
    TextView mIvSequence3;
    ImageView mIvCollectSuccess3;
    SimpleButton btnConnectMachine;
    TextView mTvDevice;
    SimpleButton btnCollect;
    SimpleButton btnSubmit;
    SimpleButton btnSaveDraft;

    public void onClick(View view) {
    }
}
