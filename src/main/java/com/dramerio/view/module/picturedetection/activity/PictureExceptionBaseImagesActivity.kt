/*
 * Shows the day and night base images for one store device. The store id and device-channel string
 * are read from the intent. It sends two POST requests with base_type 1 and 2, and fills each
 * image view from the first item of its response. A card is hidden when its image URL is empty.
 * The binding is inflated lazily, and its first access also sets the content view.
 */
package com.dramerio.view.module.picturedetection.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.dramerio.library.view.databinding.ActivityPictureExceptionBaseImagesBinding
import com.dramerio.model.event.R
import com.dramerio.model.event.http.HttpUrlBuilder
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.volley.HttpManager
import com.dramerio.model.thridpart.volley.HttpRequest
import com.dramerio.model.thridpart.volley.VolleyEntity
import com.dramerio.view.module.picturedetection.bean.StoreBaseImageResBean

import kotlin.LazyThreadSafetyMode

class PictureExceptionBaseImagesActivity : BaseTitleBarActivity() {
    /**
     * The first read of binding, which is binding.main in onCreate, inflates the layout and puts
     * it on screen as a side effect.
     */
    internal val binding: ActivityPictureExceptionBaseImagesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPictureExceptionBaseImagesBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    // 门店id
    private lateinit var storeId:String
    // 设备id_通道
    private lateinit var deviceIdAndChannel:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.main.visibility = View.VISIBLE
        // toString turns a missing extra into the text "null", so both lateinit fields are always
        // set before the requests read them.
        storeId = intent.getStringExtra(KEY_STORE_ID).toString()
        deviceIdAndChannel = intent.getStringExtra(KEY_DEVICE_ID_CHANNELS).toString()

        // 调用接口获取图片数据
        getStoreBaseImage(1);
        // These are two independent requests that may finish in either order. Each callback only
        // changes its own card.
        getStoreBaseImage(2);
    }

    override fun onChangedTitleBarStyle(
        center: TextView,
        left: TextView?,
        right: TextView?
    ) {
        super.onChangedTitleBarStyle(center, left, right)
        center.setText(R.string.show_base_images)
    }

    /**
     * A tap on the left title-bar button closes the screen after the base class has handled it.
     */
    override fun onTitleBarClickLeft(view: View?) {
        super.onTitleBarClickLeft(view)
        finish()
    }

    // 获取基准图片 dayOrNight 1-表示白天；2-表示夜晚
    private fun getStoreBaseImage(dayOrNight:Int){
        val requestListener = object : HttpRequest.RequestListener<StoreBaseImageResBean> {
            override fun onRequestSuccess(response: StoreBaseImageResBean?) {
                // Only the first item is used, matching the count=1 and page=1 request. If the
                // response, its data or its items are null or empty, nothing changes.
                response?.data?.items?.firstOrNull()?.let {
                    // dayOrNight chooses the field: 1 reads dayBaseImage into civDay, and 2 reads
                    // nightBaseImage into civNight. Any other value updates nothing.
                    if (dayOrNight == 1){
                        if (TextUtils.isEmpty(it.dayBaseImage)){
                            binding.cvDay.visibility = View.GONE
                        }else{
                            binding.civDay.setImageUrl(it.dayBaseImage)
                        }
                    }else if (dayOrNight == 2){
                        if (TextUtils.isEmpty(it.nightBaseImage)){
                            binding.cvNight.visibility = View.GONE
                        }else{
                            binding.civNight.setImageUrl(it.nightBaseImage)
                        }
                    }
                }
            }

            override fun onRequestFailed(volleyEntity: VolleyEntity?) {
            }
        }
        val request = HttpRequest(requestListener)
        val url = HttpUrlBuilder.getInstance().builderUrlShowStoreBaseImage()
        val param = mutableMapOf<String,String>()
        param["count"] = "1"
        param["page"] = "1"
        // base_type carries the same 1 or 2 that the callback later uses to decide which card to
        // update.
        param["base_type"] = dayOrNight.toString()
        param["store_ids"] = storeId
        param["device_channels"] = deviceIdAndChannel
        // The TypeToken tells Gson to parse the response body as StoreBaseImageResBean.
        val volleyRequest = request.createGsonRequestByPost(url, param, null, object : TypeToken<StoreBaseImageResBean>() {})
        // Adding the request to the shared queue sends it asynchronously, and the listener above
        // receives the result.
        HttpManager.getInstance().requestQueue.add(volleyRequest)
    }

    companion object{
        /**
         * These are the intent extra keys callers must use to pass the store id and the device
         * channel string.
         */
        val KEY_STORE_ID = "storeId";
        val KEY_DEVICE_ID_CHANNELS = "device_channels";
    }
}
