package com.dramerio.model.thridpart.utils.ypyun;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.okhttp.OkHttpUtil;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to the business's UpYun storage (bucket, domain and operator account come
 * from the IUPYun the server handed out) through its REST interface. After a successful upload
 * URL holds where the picture is served: the bucket's address (the caller appends "/" and the
 * file name), or in a private cloud the picture's full address.
 */
public class UPYunUtils {

    /** The storage's REST host; the "upyun" entry of the domain list points it elsewhere. */
    private static final String API_HOST = "https://v0.api.upyun.com";

    /** Address of the last upload, see the class comment. */
    public static String URL = "";

    public interface UploadPicCB {
        void onSuccess();

        void onFail();
    }

    private static UPYunUtils instance;
    private IUPYun mUPYun;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UPYunUtils getInstance(IUPYun upyun) {
        if (instance == null) {
            instance = new UPYunUtils();
        }
        instance.mUPYun = upyun;
        return instance;
    }

    /** Uploads the file at path under fileName; cb runs on the main thread. */
    public void uploadPic(String path, final String fileName, final UploadPicCB cb) {
        final IUPYun upyun = mUPYun;
        if (upyun == null || path == null || !new File(path).exists()) {
            cb.onFail();
            return;
        }
        String auth = Base64.encodeToString((upyun.getUsername() + ":" + upyun.getPassword()).getBytes(),
                Base64.NO_WRAP);
        Request request = new Request.Builder()
                .url(Common.getPreferenceHttpUrl("upyun", API_HOST) + "/" + upyun.getBucketname() + "/" + fileName)
                .addHeader("Authorization", "Basic " + auth)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), new File(path)))
                .build();
        OkHttpUtil.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(false, cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    String host = "http://" + upyun.getDomian();
                    URL = OtherConfigUtils.isPrivateCloud(NewBaseApplication.getAppContext())
                            ? host + "/" + fileName : host;
                }
                post(ok, cb);
            }
        });
    }

    private void post(final boolean ok, final UploadPicCB cb) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    cb.onSuccess();
                } else {
                    cb.onFail();
                }
            }
        });
    }
}
