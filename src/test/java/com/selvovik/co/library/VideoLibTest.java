/*
 * Tests recording, previewing, uploading and deleting library videos. recorder opens the video
 * grid and taps its last cell, which starts the recorder. finishRecording answers the recorder's
 * ACTION_VIDEO_CAPTURE request with a small file and registers media metadata for the names the
 * recorder may give its copy, so length and thumbnail can be read. record chains the two and
 * returns the preview, and upload presses upload and confirms. The tests check the uploaded path,
 * signature renewal, the minimum length and deletion by multi-select.
 */
package com.selvovik.co.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;
import com.selvovik.co.task2.TaskSaveTest;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.TCVideoRecordActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Video library: record a clip, preview it, upload it to the cloud and keep it in the library. */
public class VideoLibTest extends LibTestBase {

    @Test
    public void recordedClipIsPreviewedUploadedAndKeptInTheLibrary() throws Exception {
        DocumentLibActivity lib = openDocumentLib();
        // 15000 ms is long enough for the recorder to go on to the preview.
        TCVideoPreviewActivity preview = record(lib, 15000);
        // In this flow the preview is started with type 3.
        assertEquals(3, preview.getIntent().getIntExtra("type", 0));
        upload(preview);
        await(preview::isFinishing);

        // the library screen now lists the uploaded video, and so does the back office on reopening
        VideoLibActivity again = open(lib, R.id.tv_lib_video, VideoLibActivity.class);
        RecyclerView grid = again.findViewById(R.id.rv_lib_video_list);
        // The grid counts the add tile as a cell, so at least two cells means at least one video.
        await(() -> grid.getAdapter().getItemCount() >= 2);
        // Row 0 is a video, since the add tile is the last cell.
        tap(row(grid, 0).findViewById(R.id.rl_lib_video_item));
        Intent play = shadowOf(again).getNextStartedActivity();
        assertEquals(TCVideoPreviewActivity.class.getName(), play.getComponent().getClassName());
        // The path must be an uploaded URL with a numeric folder and a timestamped video name, not
        // the local file.
        assertTrue(play.getStringExtra("path"), play.getStringExtra("path").matches("http://images\\.example/upload/\\d+/video_\\d+\\.mp4"));
    }

    @Test
    public void aStaleSignatureIsRenewedAndTheUploadStillCompletes() throws Exception {
        DocumentLibActivity lib = openDocumentLib();
        TCVideoPreviewActivity preview = record(lib, 12000);
        // Storing an expired value first makes the upload need a fresh signature.
        PreferenceUtil.getInstance().saveUploadVideoSignature("expired-signature");
        upload(preview);
        await(preview::isFinishing);
        // After the upload, the stored value has been replaced by the renewed signature.
        assertEquals("stand-in-signature", PreferenceUtil.getInstance().getUploadVideoSignature());
    }

    @Test
    public void aClipShorterThanTheMinimumIsRefused() throws Exception {
        TCVideoRecordActivity recorder = recorder(openDocumentLib());
        // The length is one second under the minimum: the minimum in seconds times 1000, minus
        // 1000 ms.
        finishRecording(recorder, Constants.RECORD_CONFIG_MIN_DURATION * 1000 - 1000);
        // The toast text is record_too_short formatted with the minimum in seconds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.record_too_short,
                Constants.RECORD_CONFIG_MIN_DURATION), ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());
        // A refused clip starts no preview.
        assertNull(shadowOf(recorder).getNextStartedActivity());
    }

    @Test
    public void aClipJustAddedIsDeletedFromTheLibraryWithTheOthers() throws Exception {
        VideoLibActivity videos = open(openDocumentLib(), R.id.tv_lib_video, VideoLibActivity.class);
        RecyclerView grid = videos.findViewById(R.id.rv_lib_video_list);
        // The last cell is the add tile, which starts the recorder.
        tap(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.rl_lib_video_item));
        TCVideoRecordActivity recorder = next(videos, TCVideoRecordActivity.class);
        finishRecording(recorder, 15000);
        String libId = videos.getIntent().getStringExtra("libId");
        // count reads the rows of lib_videos for this library, so the upload is confirmed in the
        // database as well as in the grid.
        int before = TaskSaveTest.count("lib_videos", "lib_id", libId);
        upload(next(recorder, TCVideoPreviewActivity.class));
        await(() -> TaskSaveTest.count("lib_videos", "lib_id", libId) > before
                && grid.getAdapter().getItemCount() == TaskSaveTest.count("lib_videos", "lib_id", libId) + 1);

        // The top bar's right button enters selection mode, and every cell except the last one,
        // the add tile, is then tapped to select it.
        click(videos, R.id.tv_topbar_right);
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            tap(row(grid, i).findViewById(R.id.rl_lib_video_item));
        }
        click(videos, R.id.tv_lib_video_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // Only the add tile remains, and no stored videos are left for the library.
        await(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(0, TaskSaveTest.count("lib_videos", "lib_id", libId));
    }

    /** Opens the library's videos, taps the add tile and gets the recorder the app starts. */
    private static TCVideoRecordActivity recorder(DocumentLibActivity lib) {
        VideoLibActivity videos = open(lib, R.id.tv_lib_video, VideoLibActivity.class);
        RecyclerView grid = videos.findViewById(R.id.rv_lib_video_list);
        // The add tile sits at the last position.
        int add = grid.getAdapter().getItemCount() - 1;
        tap(row(grid, add).findViewById(R.id.rl_lib_video_item));
        return next(videos, TCVideoRecordActivity.class);
    }

    private static TCVideoPreviewActivity record(DocumentLibActivity lib, long millis) throws Exception {
        TCVideoRecordActivity recorder = recorder(lib);
        finishRecording(recorder, millis);
        return next(recorder, TCVideoPreviewActivity.class);
    }

    /** The camera app answers with a clip of this length (the media reader is told its length and first frame). */
    public static void finishRecording(TCVideoRecordActivity recorder, long millis) throws Exception {
        // The recorder starts the capture intent itself; the test checks its action and answers
        // it.
        Intent capture = shadowOf(recorder).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Only a file to copy is needed here; length and frame come from the metadata
            // registered below.
            out.write(new byte[4096]);
        }
        // the recorder names its copy video_<time>.mp4, so every name of the next seconds is described
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        long now = System.currentTimeMillis();
        // Metadata is registered for each millisecond of the next 3000 ms, so any time the
        // recorder stamps into its copy's name within that window is covered.
        for (long t = now; t < now + 3000; t++) {
            String path = Constants.VIDEO_SAVE_PATH + "/video_" + t + ".mp4";
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        }
        // RESULT_OK with the clip's file Uri is delivered as the camera's answer, and idling lets
        // the recorder handle it.
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void upload(TCVideoPreviewActivity preview) {
        click(preview, R.id.record_upload);
        // Upload asks for confirmation, and its positive button starts the upload.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }
}
