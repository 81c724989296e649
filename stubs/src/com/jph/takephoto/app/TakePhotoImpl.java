// Stand-in for TakePhoto's implementation (TakePhoto is not served by Maven Central). It is a
// device stand-in: no camera, gallery or crop app is opened. The picture that the camera or
// gallery would give is the file set beforehand with setNextPicture (by a test or a run); each
// pick uses it up. A pick with an output Uri copies it there (the camera/crop output), a plain
// gallery pick hands the file back where it lies. The listener's takeSuccess then gets a TResult
// whose TImage reports that file as the compress path (the picture is used as placed; nothing
// is scaled or recompressed). With no picture set the pick counts as cancelled (takeCancel); a
// picture that can't be read or copied gives takeFail. Results arrive on the main looper, as
// they would after the camera or gallery returned.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static volatile File sNextPicture;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Test/run hook: the picture the camera or gallery hands back on the next pick (null: the
     * user cancels).
     */
    public static void setNextPicture(File picture) {
        sNextPicture = picture;
    }

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(new File(outPutUri.getPath()));
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pick(new File(outPutUri.getPath()));
    }

    @Override
    public void onPickFromDocuments() {
        pick(null);
    }

    /** Pictures are handed back as placed, so there is nothing to configure. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    /** The stand-in device has no gallery of its own, so the options change nothing. */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /** No camera or gallery app is opened, so there is no state to keep and no result to read. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Hands the next picture back, copied to output when that is given. */
    private void pick(final File output) {
        final File picture = sNextPicture;
        sNextPicture = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (picture == null) {
                    mListener.takeCancel();
                    return;
                }
                File result = output == null ? picture : output;
                try {
                    if (!picture.isFile()) {
                        throw new IOException("no picture at " + picture);
                    }
                    if (output != null) {
                        copy(picture, output);
                    }
                } catch (IOException e) {
                    mListener.takeFail(TResult.of(new TImage(result.getAbsolutePath())), e.getMessage());
                    return;
                }
                mListener.takeSuccess(TResult.of(new TImage(result.getAbsolutePath())));
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
