/*
 * Shows one asset grade passed in the intent as a serializable `AssetsGradeBean`: its name, star
 * text, percentage and HTML description. The description is wrapped in a minimal page with a
 * viewport tag and an image width cap, then shown in an `HtmlView` with zoom and JavaScript
 * enabled. Links tapped in the page are opened through an `ACTION_VIEW` intent. A missing bean
 * ends the screen with a toast.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.webview.HtmlView;

/**
 * 等级说明
 */
public class AssetGradeDetailActivity extends BaseActivity {
    @BindView(R.id.hv_show_detail)
    HtmlView mHvDetail;

    @BindView(R.id.tv_grade_name)
    TextView mTvName;

    @BindView(R.id.tv_grade_stars)
    TextView mTvStars;

    @BindView(R.id.tv_grade_percent)
    TextView mTvPercent;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    private AssetsGradeBean mGrade;

    /**
     * Puts the bean in the intent as a serializable extra under "grade", the key `initViews`
     * reads.
     */
    public static void launch(BaseActivity activity, AssetsGradeBean data){
        Intent in = new Intent(activity, AssetGradeDetailActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.putExtra("grade", data);
        activity.startActivity(in);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.layout_activity_asset_grade_detail;
    }

    @Override
    protected void initViews() {
        // Null when the extra is absent, which triggers the toast-and-finish path below.
        mGrade = (AssetsGradeBean) getIntent().getSerializableExtra("grade");
        mTvTitle.setText(R.string.grade_detail);
        if (mGrade == null){
            ToastUtil.messageToast(this,"Error occurred");
            finish();
            return;
        }
        mTvName.setText(mGrade.getAsset_title());
        mTvStars.setText(mGrade.getStar(this));
        // For a percent of 75 the label reads "75%".
        mTvPercent.setText(String.valueOf(mGrade.getPercent()) + "%");
        mHvDetail.getSettings().setSupportZoom(true);
        mHvDetail.getSettings().setBuiltInZoomControls(true);
        mHvDetail.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        mHvDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mHvDetail.getSettings().setLoadWithOverviewMode(true);
        mHvDetail.getSettings().setJavaScriptEnabled(true);
        // Each tapped URL is parsed and handed to an `ACTION_VIEW` intent, so another app opens
        // the link.
        mHvDetail.urlClick(url -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        }).setHtml(addHtmlTag(mGrade.getDescription()));
        // The back button's listener is attached here, because the binding class only assigns
        // fields.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetGradeDetailActivity.this.finish();
            }
        });
    }

    /**
     * Inserts the description as-is between body tags without escaping. The style caps images at
     * 320px wide, and the viewport tag fixes the scale at 1.0 with user scaling off.
     */
    private String addHtmlTag(String html){
        StringBuilder sb = new StringBuilder();
        sb.append("<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" +
                "<style>" +
                "img{max-width:320px !important;}" +
                "</style>" +
                "</head>" +
                "<body>")
            .append(html)
            .append("</body></html>");
        return sb.toString();
    }
}
