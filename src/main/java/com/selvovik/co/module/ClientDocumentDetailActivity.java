/*
 * Shows one client document. launch copies the name, creator, time and HTML body out of an
 * IDocumentDetail into Intent extras, and initViews reads them back to fill the header texts and
 * render the body in an HtmlView. The body is wrapped in a minimal HTML page before display. Links
 * tapped inside it are handed to the system as VIEW intents.
 */
package com.selvovik.co.module;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.webview.HtmlView;

public class ClientDocumentDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.hv_show_detail)
    HtmlView hvShowDetail;

    /**
     * Only strings travel in the Intent, so the extra keys written here must match the keys read
     * in initViews.
     */
    public static void launch(Context context, IDocumentDetail documentDetail) {
        Intent intent = new Intent(context, ClientDocumentDetailActivity.class);
        intent.putExtra("title", documentDetail.getDocumentName());
        intent.putExtra("creator", documentDetail.getCreatorName());
        intent.putExtra("create_time", documentDetail.getDocumentTime());
        intent.putExtra("xml_resource", documentDetail.getXMLSource());
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_client_document_detail;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.document);

        tvTitle.setText(getIntent().getStringExtra("title"));
        tvCreatorName.setText("Created by: " + getIntent().getStringExtra("creator"));
        tvCreateTime.setText("Created Time: " + getIntent().getStringExtra("create_time"));
        // Zoom, wide viewport and overview mode let a wide document start fitted to the screen yet
        // stay zoomable.
        hvShowDetail.getSettings().setSupportZoom(true);
        hvShowDetail.getSettings().setBuiltInZoomControls(true);
        hvShowDetail.getSettings().setUseWideViewPort(true);
        hvShowDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        hvShowDetail.getSettings().setLoadWithOverviewMode(true);
        hvShowDetail.getSettings().setJavaScriptEnabled(true);

        // Every tapped link is sent out as ACTION_VIEW. If no app can handle the URI, the
        // ActivityNotFoundException is only printed, nothing opens, and the callback still returns
        // true.
        hvShowDetail.urlClick(url -> {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }).setHtml(addHtmlTag(getIntent().getStringExtra("xml_resource")));
    }

    /**
     * Wraps the fragment in html, head and body tags, caps image width at 320px and fixes the
     * initial scale at 1.0. A null body becomes the text "null" inside the page.
     */
    private String addHtmlTag(String html) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" +
                "<style>" +
                "img{max-width:320px !important;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                html +
                "</body>" +
                "</html>";
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
