package org.alvelia.photograph;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.util.LogUtil;

/**
 * Base activity for screens that take or pick a picture. getTakePhoto gives the TakePhoto bound to
 * this activity, and its outcome arrives in takeSuccess, takeFail or takeCancel, which subclasses
 * override (calling super) to use the picture.
 */
public class PhotoFragmentActivity extends BaseFragmentActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例; the same instance for the life of the activity.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        LogUtil.logD("takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtil.logD("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtil.logD("takeCancel");
    }
}
