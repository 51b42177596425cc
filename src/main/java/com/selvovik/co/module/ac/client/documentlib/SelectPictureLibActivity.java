/*
 * Shows a paged grid of library pictures from MemberLibPresenter, loading 30 at a time and
 * fetching the next page as the user scrolls near the bottom. In multi-select mode taps toggle
 * items in mSelectPhotoList and the submit button returns that list. In single-pick mode the first
 * tap returns the tapped item at once. The flags isLoading, hasMore and hasLoaded, along with
 * currentPage and loadingPage, are shared by onResume, the scroll listener and the page callback:
 * the callback updates them, and the other two read them to decide whether a request may start.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PicLibShowDeleteAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureLibActivity extends NetworkBaseActivity {

    private static final int PAGE_SIZE = 30;

    private String TAG = "SelectPictureLibActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_select_lib_picture_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_select_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.btn_select_lib_picture_sub)
    SimpleButton mBtnSelectPictureSub;

    private GridLayoutManager mGridViewLayoutManger;
    private List<PictureLib> photosShowList = new ArrayList<>();
    private ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;

    private String mMemberId;
    private String mLibId;
    private boolean isShowSelect = true;
    /**
     * When true, loadPicturePage queries by asset reference instead of by library id.
     */
    private boolean isAssetLib = false;
    private MemberLibPresenter memberLibPresenter;
    private int currentPage = 1;
    /**
     * The page of the request in flight. The callback uses it when the response has no page
     * number, and to decide whether the full-screen progress and empty state apply.
     */
    private int loadingPage = 1;
    private int totalCount = 0;
    private boolean isLoading = false;
    private boolean hasMore = true;
    private boolean hasLoaded = false;

    public static void launch(BaseActivity context, String memberId, String libId, boolean isShowSelect, boolean isAssetLib) {
        Intent intent = new Intent(context, SelectPictureLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        intent.putExtra("isShowSelect", isShowSelect);
        intent.putExtra("isAssetLib", isAssetLib);
        // The result comes back under this request code, carrying result code
        // SELECT_PICTURE_LIB_RESULT_CODE and the "selectPhotoList" extra.
        context.startActivityForResult(intent, 60000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_select_lib_picture;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.picture_lib));
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        mLibId = intent.getStringExtra("libId");
        isShowSelect = intent.getBooleanExtra("isShowSelect", true);
        isAssetLib = intent.getBooleanExtra("isAssetLib", false);
        memberLibPresenter = new MemberLibPresenter();
        // Submit stays disabled until at least one picture is selected; the click and page
        // callbacks keep it in step with the selection size.
        mBtnSelectPictureSub.setEnabled(false);
        if (isShowSelect) {
            mBtnSelectPictureSub.setVisibility(View.VISIBLE);
        } else {
            mBtnSelectPictureSub.setVisibility(View.GONE);
        }
        showNetWorkPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // hasLoaded is set only by a successful response, so after a failed first load, returning
        // to this screen retries page 1.
        if (!hasLoaded) {
            loadPicturePage(1);
        }
    }

    @OnClick({R.id.btn_select_lib_picture_sub, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_select_lib_picture_sub:
                if (mSelectPhotoList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(Constants.SELECT_PICTURE_LIB_RESULT_CODE, intent);
                    finish();
                } else {
                    ToastUtil.messageToast(SelectPictureLibActivity.this, getString(R.string.select_from_picture_lib));
                }
                break;
        }
    }

    private void loadPicturePage(final int pageNumber) {
        // isLoading is raised by the callback's onShowing and cleared in onHideing or onFailed, so
        // a second request is refused while one is pending.
        if (isLoading) {
            return;
        }
        loadingPage = pageNumber;
        // In asset mode the query uses the "asset_cert_image" reference type with mLibId as the
        // reference id and an empty library id. Otherwise only the library id is sent, and both
        // reference fields are empty.
        String refType = isAssetLib ? "asset_cert_image" : "";
        String refId = isAssetLib ? mLibId : "";
        String libId = isAssetLib ? "" : mLibId;
        memberLibPresenter.getPictureLibPageList(mMemberId, libId, refType, refId, pageNumber, PAGE_SIZE, getPictureLibPageCallback);
    }

    /**
     * 展示图库图片的九宫格列表，滑动到底部时加载下一页
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(this, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(SelectPictureLibActivity.this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mRvShowPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                boolean isSignificantDelta = (dy > 0);
                if (isSignificantDelta && !isLoading && hasMore) {
                    int visibleItemCount = mGridViewLayoutManger.getChildCount();
                    int totalItemCount = mGridViewLayoutManger.getItemCount();
                    int pastVisiblesItems = mGridViewLayoutManger.findFirstVisibleItemPosition();

                    // Loads the next page once the last visible cell is within six cells, two
                    // rows, of the end. With 60 items, the first visible at 45 and 9 on screen, 54
                    // >= 54 requests page currentPage + 1.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount - 6) {
                        loadPicturePage(currentPage + 1);
                    }
                }
            }
        });
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The same mSelectPhotoList instance was handed to the adapter's constructor, so
                // the adapter and this listener share one selection list.
                PictureLib bean = photosShowList.get(position);
                if (isShowSelect) {
                    // Membership and removal use PictureLib.equals, so a second tap on the same
                    // item removes it.
                    if (mSelectPhotoList.contains(bean)) {
                        mSelectPhotoList.remove(bean);
                    } else {
                        mSelectPhotoList.add(bean);
                    }
                    if (mSelectPhotoList.size() > 0) {
                        mBtnSelectPictureSub.setEnabled(true);
                    } else {
                        mBtnSelectPictureSub.setEnabled(false);
                    }
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                } else {
                    // In single-pick mode the tapped item is added to any earlier selection and
                    // the result is returned immediately.
                    mSelectPhotoList.add(bean);
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(Constants.SELECT_PICTURE_LIB_RESULT_CODE, intent);
                    finish();
                }
            }
        });
    }

    private IHttpBeanCallback<PictureLibPageWrapper> getPictureLibPageCallback = new IHttpBeanCallback<PictureLibPageWrapper>() {

        @Override
        public void onSuccess(PictureLibPageWrapper bean) {
            hasLoaded = true;
            // The server's page number is used when it is positive; otherwise the requested page
            // is kept.
            currentPage = (bean != null && bean.getPageNumber() > 0) ? bean.getPageNumber() : loadingPage;
            if (currentPage == 1) {
                // A first-page response replaces the grid, while later pages append.
                photosShowList.clear();
            }
            List<PictureLib> data = bean == null ? null : bean.getData();
            if (data != null && !data.isEmpty()) {
                photosShowList.addAll(data);
            }
            totalCount = bean == null ? photosShowList.size() : bean.getTotal();
            // With a positive total, paging continues until the list reaches it: with a total of
            // 75, 60 loaded continues and 75 stops. With no total, a full page of 30 continues and
            // a shorter page stops.
            hasMore = totalCount > 0 ? photosShowList.size() < totalCount : (data != null && data.size() >= PAGE_SIZE);
            mTvNoData.setVisibility(photosShowList.isEmpty() ? View.VISIBLE : View.GONE);
            // Selections are never cleared here, so items picked on earlier pages keep the button
            // enabled.
            mBtnSelectPictureSub.setEnabled(mSelectPhotoList.size() > 0);
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            isLoading = true;
            // Only the first page shows the activity's progress indicator, so later pages load
            // without blocking the grid.
            if (loadingPage == 1) {
                SelectPictureLibActivity.this.onShowing();
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            if (loadingPage == 1) {
                SelectPictureLibActivity.this.onHideing();
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            isLoading = false;
            // A failed first page shows the no-data text and disables submit; a failed later page
            // leaves the grid as it was, and hasMore still allows another scroll attempt.
            if (loadingPage == 1) {
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSelectPictureSub.setEnabled(false);
            }
            SelectPictureLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };
}
