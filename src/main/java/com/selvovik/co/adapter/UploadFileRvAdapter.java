/*
 * Shows UploadFileBean rows, each with a ProgressImageView icon, a name and a cancel mark, and
 * drives file transfers from inside the adapter. Binding a row that is neither online nor
 * uploading marks it as uploading and starts uploadFile for it. downloadFile saves an online file
 * under the app's files folder and drives the icon's progress through DownUtil callbacks. The
 * RecyclerView passed in is kept so those callbacks can find the live holder for a position, and
 * icon and cancel taps go to the listener set with setOnClickListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.io.File;
import java.util.List;

/**
 * Attached files. A file still on the device is uploaded when its row is bound; an online file
 * can be downloaded with downloadFile. The cancel mark removes a file (setIsShowCancal(false)
 * hides it).
 */
public class UploadFileRvAdapter extends BaseRvAdapter<UploadFileBean> {
    /**
     * Used only by findIcon to look up holders, so it must be the RecyclerView this adapter is
     * attached to.
     */
    private RecyclerView mRecyclerView;
    /**
     * Read only on bind; setIsShowCancal does not rebind, so rows already shown change at their
     * next bind.
     */
    private boolean isShowCancel = true;
    private OnItemClickListener mOnClickListener;

    public UploadFileRvAdapter(Context context, List<UploadFileBean> list, RecyclerView recyclerView) {
        super(context, list);
        mRecyclerView = recyclerView;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public void setIsShowCancal(boolean isShowCancal) {
        isShowCancel = isShowCancal;
    }

    /**
     * True while any file is still being uploaded.
     */
    public boolean isUploadings() {
        for (UploadFileBean bean : getListData()) {
            // Returns on the first bean found uploading; an empty list gives false.
            if (bean.isUploading()) return true;
        }
        return false;
    }

    /**
     * Downloads the online file of the row into the app's files folder and keeps its local path.
     */
    public void downloadFile(final int position) {
        final UploadFileBean bean = getListData().get(position);
        // External app storage may be unavailable and give null; the internal files folder is used
        // then.
        File dir = getContext().getExternalFilesDir(null);
        if (dir == null) dir = getContext().getFilesDir();
        final String savePath = dir.getAbsolutePath();
        // For example, a bean with no name and the online path ".../docs/a.pdf" is saved as
        // savePath followed by "/a.pdf".
        final String saveFileName = savePath + File.separator + getFileName(bean);
        // The context must be a BaseActivity, or this cast throws ClassCastException. The online
        // path goes through AppUtil.loadPictureUrlOrSize with an empty size.
        DownUtil.startDownload((BaseActivity) getContext(), AppUtil.loadPictureUrlOrSize(bean.getFileOnlinePath(), ""),
                savePath, saveFileName, new DownUtil.downLoadListener() {
                    @Override
                    public void downloadStart() {
                        // Each callback looks the holder up again because the row may have
                        // scrolled away or been recycled; when it is off screen, findIcon gives
                        // null and the update is skipped.
                        ProgressImageView iv = findIcon(position);
                        if (iv != null) iv.startProgress();
                    }

                    @Override
                    public void downloadProgress(int percent) {
                        ProgressImageView iv = findIcon(position);
                        if (iv != null) iv.setProgress(percent);
                    }

                    @Override
                    public void downloadFailure(int what, String error) {
                        ProgressImageView iv = findIcon(position);
                        if (iv != null) iv.closeProgress();
                        ToastUtil.messageToast(getContext(), error);
                    }

                    @Override
                    public void downloadSuccess() {
                        // The path is stored before notifyItemChanged, so the rebind, and
                        // getFileName when the bean has no name, use the saved file.
                        bean.setFileLocalPath(saveFileName);
                        ProgressImageView iv = findIcon(position);
                        if (iv != null) iv.closeProgress();
                        ToastUtil.messageToast(getContext(), getContext().getString(R.string.download_success));
                        notifyItemChanged(position);
                    }
                });
    }

    private ProgressImageView findIcon(int position) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a row with no laid-out holder, and the
        // instanceof test then yields null.
        return holder instanceof ViewHolder ? ((ViewHolder) holder).ivFile : null;
    }

    /**
     * The bean's name, or else the last part of its local or online path.
     */
    private String getFileName(UploadFileBean bean) {
        // The order is the explicit name, then the local path, then the online path; with none of
        // these the row shows an empty name.
        if (!TextUtils.isEmpty(bean.getFileName())) return bean.getFileName();
        String path = TextUtils.isEmpty(bean.getFileLocalPath()) ? bean.getFileOnlinePath() : bean.getFileLocalPath();
        if (TextUtils.isEmpty(path)) return "";
        // lastIndexOf gives -1 when there is no slash, so the whole path is returned; a path
        // ending in a slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_upload_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UploadFileBean bean = getListData().get(position);
        viewHolder.tvName.setText(getFileName(bean));
        viewHolder.ivCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        // The uploading flag is set before the call, so later binds of the same row, for example
        // after scrolling, do not start a second upload.
        if (!bean.isOnlineRes() && !bean.isUploading()) {
            bean.setUploading(true);
            uploadFile(position, bean, viewHolder.ivFile);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_upload_file_icon)
        ProgressImageView ivFile;
        @BindView(R.id.tv_upload_file_name)
        TextView tvName;
        @BindView(R.id.iv_upload_file_cancel)
        ImageView ivCancel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_upload_file_icon, R.id.iv_upload_file_cancel})
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Both kinds of tap are dropped when no listener is set or when the row is being
            // removed.
            if (mOnClickListener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_upload_file_icon:
                    mOnClickListener.onItemClick(position);
                    break;
                case R.id.iv_upload_file_cancel:
                    mOnClickListener.onItemCancelClick(position);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemCancelClick(int position);
    }
}
