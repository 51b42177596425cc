// Stand-in for GalleryFinal's picker screens (not served): does the camera, album, offline-album and crop round trip for GalleryFinal.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryRequestActivity extends Activity {
    private static final int REQ_CAMERA = 1;
    private static final int REQ_ALBUM = 2;

    private int mRequestCode;
    private int mMax;
    private File mCameraFile;
    private final List<String> mPicked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mRequestCode = in.getIntExtra("requestCode", 0);
        mMax = Math.max(1, in.getIntExtra("max", 1));
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            mCameraFile = path == null ? null : new File(path);
            return;
        }
        switch (in.getIntExtra("mode", 0)) {
            case GalleryFinal.MODE_CAMERA:
                mCameraFile = newFile("IMG_");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
                    startForResult(camera, REQ_CAMERA);
                } catch (RuntimeException e) {
                    // A file Uri may not leave the app on newer systems; the camera then returns a bitmap.
                    camera.removeExtra(MediaStore.EXTRA_OUTPUT);
                    startForResult(camera, REQ_CAMERA);
                }
                break;
            case GalleryFinal.MODE_ALBUM:
                // Album picks go through the system picker in this stub, while GalleryFinal lists
                // the device's photos in its own selection grid.
                Intent album = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                album.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMax > 1);
                startForResult(album, REQ_ALBUM);
                break;
            case GalleryFinal.MODE_GALLERY:
                showOfflineAlbum(in.getStringExtra("uid"), in.getStringExtra("memberId"), in.getStringExtra("libId"));
                break;
            case GalleryFinal.MODE_CROP:
                crop(in.getStringExtra("path"));
                break;
            default:
                fail("unknown request");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) outState.putString("cameraFile", mCameraFile.getPath());
    }

    private void startForResult(Intent intent, int code) {
        try {
            startActivityForResult(intent, code);
        } catch (ActivityNotFoundException e) {
            fail("no app to handle " + intent.getAction());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishQuietly();
            return;
        }
        try {
            if (requestCode == REQ_CAMERA) {
                if ((!mCameraFile.exists() || mCameraFile.length() == 0) && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    save((Bitmap) data.getExtras().get("data"), mCameraFile);
                }
                if (!mCameraFile.exists() || mCameraFile.length() == 0) {
                    fail("no picture taken");
                    return;
                }
                WatermarkBean bean = (WatermarkBean) getIntent().getSerializableExtra("watermark");
                if (bean != null && bean.isAdd()) {
                    stamp(mCameraFile, bean);
                }
                deliver(GalleryFinal.SOURCE_CAMERA, mCameraFile.getPath());
            } else if (requestCode == REQ_ALBUM && data != null) {
                List<String> paths = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && paths.size() < mMax; i++) {
                        paths.add(toFile(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(toFile(data.getData()));
                }
                if (paths.isEmpty()) {
                    fail("no picture picked");
                } else {
                    deliver(GalleryFinal.SOURCE_ALBUM, paths.toArray(new String[0]));
                }
            } else {
                finishQuietly();
            }
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    /** Picks from the offline album the app keeps per user: the member or lib folder plus the user's default folder. */
    private void showOfflineAlbum(String uid, String memberId, String libId) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/files/Album/" + uid + "/";
        List<String> files = new ArrayList<>();
        String id = isId(memberId) ? memberId : isId(libId) ? libId : null;
        if (id != null) {
            listPictures(new File(root + id), files);
            listPictures(new File(root + "default"), files);
        } else {
            listPictures(new File(root), files);
        }
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setChoiceMode(mMax > 1 ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setAlpha(mPicked.contains(getItem(position)) ? 0.5f : 1f);
                Glide.with(GalleryRequestActivity.this).load(new File(getItem(position))).into(iv);
                return iv;
            }
        });
        final Button ok = new Button(this);
        ok.setText(getString(android.R.string.ok) + " (0/" + mMax + ")");
        ok.setEnabled(false);
        grid.setOnItemClickListener((parent, view, position, rowId) -> {
            String path = (String) parent.getItemAtPosition(position);
            if (mMax == 1) {
                deliver(GalleryFinal.SOURCE_CAMERA, path);
                return;
            }
            if (mPicked.contains(path)) {
                mPicked.remove(path);
            } else if (mPicked.size() < mMax) {
                mPicked.add(path);
            }
            view.setAlpha(mPicked.contains(path) ? 0.5f : 1f);
            ok.setText(getString(android.R.string.ok) + " (" + mPicked.size() + "/" + mMax + ")");
            ok.setEnabled(!mPicked.isEmpty());
        });
        ok.setOnClickListener(v -> deliver(GalleryFinal.SOURCE_CAMERA, mPicked.toArray(new String[0])));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (mMax > 1) layout.addView(ok);
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    private static boolean isId(String id) {
        return !TextUtils.isEmpty(id) && !id.trim().equals("0");
    }

    private static void listPictures(File dir, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                listPictures(f, out);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|bmp)$")) {
                out.add(f.getAbsolutePath());
            }
        }
    }

    /** Cuts the centred square out of the picture into a new file. */
    private void crop(String path) {
        Bitmap src = path == null ? null : upright(path);
        if (src == null) {
            fail("cannot read " + path);
            return;
        }
        // No crop screen is shown here; GalleryFinal lets the user set the crop frame on its edit
        // screen before saving.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
        File file = newFile("CROP_");
        try {
            save(out, file);
            deliver(GalleryFinal.SOURCE_CAMERA, file.getPath());
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    /** Prints time, address and coordinates in the lower left corner of the photo. */
    private void stamp(File file, WatermarkBean bean) throws Exception {
        Bitmap src = upright(file.getPath());
        if (src == null) return;
        Bitmap bmp = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextSize(Math.max(16, bmp.getWidth() / 30f));
        String[] lines = {new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                bean.getAddress() == null ? "" : bean.getAddress(), bean.getLatitude() + ", " + bean.getLongitude()};
        float y = bmp.getHeight() - paint.getTextSize() * lines.length;
        for (String line : lines) {
            canvas.drawText(line, paint.getTextSize() / 2, y, paint);
            y += paint.getTextSize() * 1.2f;
        }
        save(bmp, file);
    }

    private static Bitmap upright(String path) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        int degrees = bmp == null ? 0 : Integer.parseInt(new PhotoInfo(path).getOrientation());
        if (degrees == 0) return bmp;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
    }

    private static void save(Bitmap bmp, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = newFile("PICK_");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file.getPath();
    }

    private File newFile(String prefix) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), "Pictures");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }

    private void deliver(int type, String... paths) {
        List<PhotoInfo> list = new ArrayList<>();
        for (String p : paths) list.add(new PhotoInfo(p));
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.sCallback;
        finishQuietly();
        if (callback != null) callback.onHanlderSuccess(mRequestCode, list, type);
    }

    private void fail(String msg) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.sCallback;
        finishQuietly();
        if (callback != null) callback.onHanlderFailure(mRequestCode, msg);
    }

    private void finishQuietly() {
        GalleryFinal.sCallback = null;
        finish();
    }
}
