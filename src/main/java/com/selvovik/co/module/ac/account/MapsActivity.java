package com.selvovik.co.module.ac.account;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A map screen whose only trace is its binding: the fields and the click handler it sets.
 */
public class MapsActivity extends Activity {
    TextView mTvTitle;
    ImageButton btnShowType;
    TextView mTvCurrentLocation;
    TextView mTvLongitude;
    TextView mTvLatitude;
    EditText mEditLocation;
    Button mBtnSearch;

    public void onClick(View view) {
    }
}
