/*
 * Shows one member's picture library as a paged three-column grid, with an edit mode for selecting
 * and deleting several pictures at once. Pages of PAGE_SIZE items come from MemberLibPresenter,
 * and getPictureLibPageCallback merges each page into photosShowList, which the adapter shares
 * along with mSelectPhotoList. Scrolling near the end asks for the next page. The first resume,
 * each resume after the add screen was opened, and a successful delete all restart from page 1.
 * isLoading lets only one page request run at a time, and reloadPending holds back a page-1 reset
 * until the running request ends.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Client document picture library display page
 */

public class PictureLibActivity extends NetworkBaseActivity {
    private String TAG = "PictureLibActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_lib_picture_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.tv_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_lib_picture_list)
    RecyclerView mRvShowPhoto;

    /**
     * Page size sent with every request; it is also the hasMore test when the server reports no
     * total.
     */
    private static final int PAGE_SIZE = 30;
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;

    /**
     * Both ids come from the launch intent in initViews and are passed to each page request and to
     * the add screen.
     */
    private String mMemberId, mLibId;
    /**
     * Shared with the adapter by reference; a page-1 result replaces its contents and later pages
     * append to it.
     */
    private List<PictureLib> photosShowList = new ArrayList<>();
    private boolean isShowSelect = false;//Whether selection mode is on.

    /**
     * currentPage is the last page applied, and loadingPage is the page of the latest request;
     * page 1 alone shows the blocking indicator.
     */
    private int currentPage = 1;
    private int loadingPage = 1;
    private int totalCount = 0;
    /**
     * Set in onShowing and cleared in onHideing and onFailed; while it is set, loadPicturePage
     * ignores calls.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private boolean hasLoaded = false;
    /**
     * Starts true so the first onResume loads page 1, and it is set again before the add screen
     * opens so the list reloads on return.
     */
    private boolean needRefreshOnResume = true;
    /**
     * Set when a page-1 reload is asked for while another request is in flight. The reload runs
     * in onHideing, which ends every request, failed ones too.
     */
    private boolean reloadPending = false;

    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, PictureLibActivity.class);
        // SINGLE_TOP keeps a second instance from stacking when this screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }
    private MemberLibPresenter memberLibPresenter;

    private IHttpEmptyCallback deletePictureLibListCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // On success the screen leaves edit mode and reloads from page 1, because deleted
            // items would otherwise stay in the list.
            ToastUtil.messageToast(PictureLibActivity.this, getString(R.string.delete_success));
            mSelectPhotoList.clear();
            isShowSelect = false;
            mTvRight.setText(getString(R.string.edit));
            mTvPictureDelete.setVisibility(View.GONE);
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            resetAndLoadFirstPage();
        }

        @Override
        public void onShowing() {
            PictureLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            PictureLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    private IHttpBeanCallback<PictureLibPageWrapper> getPictureLibPageCallback = new IHttpBeanCallback<PictureLibPageWrapper>() {
        @Override
        public void onSuccess(PictureLibPageWrapper bean) {
            hasLoaded = true;
            // Uses the server's page number when it is positive, and otherwise loadingPage; for
            // example, asking for page 3 and getting pageNumber 0 sets currentPage to 3.
            currentPage = bean != null && bean.getPageNumber() > 0 ? bean.getPageNumber() : loadingPage;
            // Page 1 replaces the list and drops selections, since the selected objects may no
            // longer be shown.
            if (currentPage == 1) {
                photosShowList.clear();
                mSelectPhotoList.clear();
            }
            List<PictureLib> list = bean == null ? null : bean.getData();
            if (list != null && !list.isEmpty()) {
                photosShowList.addAll(list);
            }
            totalCount = bean == null ? photosShowList.size() : bean.getTotal();
            // With a total of 75, two pages (60 items) leave hasMore true and the third (75 items)
            // makes it false; with total 0, a full page of 30 means more may exist, while 12 means
            // none; a null bean ends paging.
            hasMore = totalCount > 0 ? photosShowList.size() < totalCount : (list != null && list.size() >= PAGE_SIZE);
            mTvNoData.setVisibility(photosShowList.size() > 0 ? View.GONE : View.VISIBLE);
            // Keeps the delete button in step with edit mode after a reload.
            mTvPictureDelete.setVisibility(isShowSelect ? View.VISIBLE : View.GONE);
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            isLoading = true;
            // Only page 1 shows the blocking indicator; later pages load quietly while scrolling.
            if (loadingPage == 1) {
                PictureLibActivity.this.onShowing();
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            if (loadingPage == 1) {
                PictureLibActivity.this.onHideing();
            }
            // isLoading is already cleared here, so a reset requested during this request now runs
            // instead of being put off again.
            runPendingReload();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            isLoading = false;
            PictureLibActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    /**
     * Runs a reset that was put off only once no request is in flight, and clears the flag first
     * so it runs just once.
     */
    private void runPendingReload() {
        if (reloadPending && !isLoading) {
            reloadPending = false;
            resetAndLoadFirstPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_layout_lib_picture;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.picture_lib));
        mTvRight.setText(getString(R.string.edit));

        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");

        memberLibPresenter = new MemberLibPresenter();
        showNetWorkPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            resetAndLoadFirstPage();
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_lib_picture_delete, R.id.btn_lib_picture_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_lib_picture_sub:
                needRefreshOnResume = true;
                PictureLibAddActivity.launch(this, mMemberId, mLibId);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_lib_picture_delete:
                // The whole selection list goes to the presenter in one delete call.
                if (mSelectPhotoList.size() > 0) {
                    memberLibPresenter.deletePictureLib(mSelectPhotoList, deletePictureLibListCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                }
                break;
            case R.id.tv_topbar_right:
                // Edit mode can only be switched when at least one picture is shown.
                if (photosShowList.size() > 0) {
                    if (isShowSelect) {
                        isShowSelect = false;
                        mTvRight.setText(getString(R.string.edit));
                        mTvPictureDelete.setVisibility(View.GONE);
                    } else {
                        // Entering edit mode always starts with an empty selection; leaving keeps
                        // it until the next entry.
                        mSelectPhotoList.clear();
                        isShowSelect = true;
                        mTvRight.setText(getString(R.string.cancel));
                        mTvPictureDelete.setVisibility(View.VISIBLE);
                    }
                    mPhotosShowRvAdapter.setShowSelect(isShowSelect);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.current_not_picture_please_add));
                }
                break;
            default:
                break;
        }
    }

    private void resetAndLoadFirstPage() {
        // A reset during a request is remembered rather than dropped by loadPicturePage's guard,
        // and it is replayed from the page callback's onHideing.
        if (isLoading) {
            reloadPending = true;
            return;
        }
        currentPage = 1;
        loadingPage = 1;
        totalCount = 0;
        hasMore = true;
        hasLoaded = false;
        loadPicturePage(1);
    }

    private void loadPicturePage(int pageNumber) {
        if (isLoading) {
            return;
        }
        // Recorded before the call so that onShowing and onHideing can tell whether this is page
        // 1.
        loadingPage = pageNumber;
        memberLibPresenter.getPictureLibPageList(mMemberId, mLibId, "", "", pageNumber, PAGE_SIZE, getPictureLibPageCallback);
    }

    /*List of cloud pictures*/
    private void showNetWorkPhoto() {
        // The adapter holds both lists by reference, so changes made here appear after
        // notifyDataSetChanged.
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(PictureLibActivity.this, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mRvShowPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only on a downward scroll with no request in flight and more pages
                // left.
                if (dy > 0 && !isLoading && hasMore) {
                    int visibleItemCount = mGridViewLayoutManger.getChildCount();
                    int totalItemCount = mGridViewLayoutManger.getItemCount();
                    int firstVisibleItemPosition = mGridViewLayoutManger.findFirstVisibleItemPosition();
                    // Prefetch threshold: with 30 items, 12 visible children and the first visible
                    // at 15, 27 ≥ 24, so page currentPage+1 is requested.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 6) {
                        loadPicturePage(currentPage + 1);
                    }
                }
            }
        });
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (isShowSelect) {
                    PictureLib bean = photosShowList.get(position);
                    // Tapping a picture toggles it; contains and remove match through PictureLib's
                    // equals.
                    if (mSelectPhotoList.contains(bean)) {
                        mSelectPhotoList.remove(bean);
                    } else {
                        mSelectPhotoList.add(bean);
                    }
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
			    	// Rebuilt on every tap so that indexes match photosShowList and the viewer
			    	// opens at the tapped position.
			    	pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        PictureLib bean = photosShowList.get(i);
                        String path = bean.getImg_path();
                        // Falls back to the local path when the remote path is empty or the
                        // literal text "null".
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(PictureLibActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }
        });
    }

    private List<String> pathList = new ArrayList<>();
    /**
     * Cleared after a successful delete, on each page-1 result and on entering edit mode.
     */
    private ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();//Tick the photos you want to delete.

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
