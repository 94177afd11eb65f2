/*
 * Shows a paged grid of exception pictures, filtered by a date range, store ids and a status, and
 * loaded by a POST request. onCreate wires up the grid, three filter pickers and the
 * pull-to-refresh layout, then starts a refresh. Each picker reports back through
 * onActivityResult, which updates the filter fields and refreshes again. requestData reads page,
 * pageCount and the filter fields. Its callbacks append to the shared data list, end the refresh
 * or load-more animation and set canLoadMore. An edited item is written back in place at
 * clickedItemPosition without a reload.
 */
package com.dramerio.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.android.volley.Request
import com.google.gson.reflect.TypeToken
import com.dramerio.library.view.R
import com.dramerio.library.view.databinding.ActivityPictureDetectionBinding
import com.dramerio.model.event.activity.EventCenterImageExceptionActivity
import com.dramerio.model.event.bean.AllExceptionPicturesResBean
import com.dramerio.model.event.bean.ExceptionPictureBean
import com.dramerio.model.event.http.HttpUrlBuilder
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.activity.ChooseDateActivity
import com.dramerio.model.thridpart.activity.common.PlugInUnitChooseStoreActivity
import com.dramerio.model.thridpart.utils.DateUtils
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout
import com.dramerio.model.thridpart.volley.HttpManager
import com.dramerio.model.thridpart.volley.HttpRequest
import com.dramerio.model.thridpart.volley.VolleyEntity
import com.dramerio.view.module.picturedetection.activity.PictureDetectionTypeActivity
import com.dramerio.view.module.picturedetection.adapter.PictureDetectionAdapter

class PictureDetectionActivity : BaseTitleBarActivity() {
    companion object {
        /**
         * Request code for the item detail screen. Its result is handled before the filter codes
         * and replaces a single list entry instead of triggering a refresh.
         */
        val REQUEST_CODE_EDIT_EXCEPTION_ITEM_DATA = 512
    }

    // Inflates the layout on first access and sets it as the content view.
    private val binding: ActivityPictureDetectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        (ActivityPictureDetectionBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
                as ActivityPictureDetectionBinding).also { setContentView(it.root) }
    }

    /**
     * Assigned in onCreate before the first refresh, because the request callbacks call
     * notifyDataSetChanged on it.
     */
    private lateinit var adapter: PictureDetectionAdapter
    /**
     * Set from nextPage after each successful response and forced to false while the list is
     * empty. onLoadMore checks it before moving to the next page.
     */
    private var canLoadMore = false
    /**
     * Kept from the last click so the bean returned by the detail screen goes back into the same
     * slot.
     */
    private var clickedItemPosition = 0
    /**
     * Passed to the adapter in onCreate. Every change to this list here is followed by
     * notifyDataSetChanged.
     */
    private val data = ArrayList<ExceptionPictureBean>()
    /**
     * Sent to the date picker and replaced from its result. After a pick, values 0 and 1 show only
     * the start date in the header.
     */
    private var mIndex = 2
    /**
     * Date strings that requestData widens with start-of-day and end-of-day times.
     */
    private var startDate = DateUtils.getInstance().createDateToYMD(6)
    private var endDate = DateUtils.getInstance().createDateToYMD()
    /**
     * Comma-separated ids from the store picker, sent unchanged as store_ids.
     */
    private var mStoreIDS = ""
    /**
     * One-based page number. A refresh resets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private var page = 1
    private val pageCount = 27
    /**
     * The value "-1" means no status filter, so requestData leaves out the status parameter.
     */
    private var mYuqiStatus = "-1"

    override fun onChangedTitleBarStyle(center: TextView, left: TextView?, right: TextView?) {
        super.onChangedTitleBarStyle(center, left, right)
        center.setText(R.string.comm_thirdpart_camera_image_exception)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PictureDetectionAdapter(data)
        binding.gvPictureException.adapter = adapter
        binding.gvPictureException.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                clickedItemPosition = position
                // The clicked bean goes to the detail screen, which may return an edited copy
                // under the same key.
                val intent = Intent(this, EventCenterImageExceptionActivity::class.java).apply {
                    putExtra(EventCenterImageExceptionActivity.KEY_EXCEPTION_ITEM, this@PictureDetectionActivity.data[position])
                }
                startActivityForResult(intent, REQUEST_CODE_EDIT_EXCEPTION_ITEM_DATA)
            }
        binding.laySelectdate.setOnClickListener {
            val dateintent = Intent(this, ChooseDateActivity::class.java)
            dateintent.putExtra("mIndex", mIndex)
            dateintent.putExtra("mDateStrStart", startDate)
            dateintent.putExtra("mDateStrEnd", endDate)
            dateintent.putExtra("extra_show_lastday", false)
            dateintent.putExtra("extra_show_today", true)
            dateintent.putExtra("one_year", true)
            startActivityForResult(dateintent, 0x102)
        }
        binding.laySelectstore.setOnClickListener {
            val storeintet = Intent(this, PlugInUnitChooseStoreActivity::class.java)
            storeintet.putExtra("choose_store_id", mStoreIDS)
            storeintet.putExtra("issupportmorestore", true)
            storeintet.putExtra("widget_id", "1000160")
            // Only results with the matching request code reach the store branch in
            // onActivityResult.
            startActivityForResult(storeintet, 0x100)
        }
        binding.laySelectstatus.setOnClickListener {
            val storeintet = Intent(this, PictureDetectionTypeActivity::class.java)
            storeintet.putExtra("extra_choose_id", mYuqiStatus)
            startActivityForResult(storeintet, 0x101)
        }
        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                // Clears the list before requesting so that the first page's items, which are
                // appended on success, replace the old contents.
                page = 1
                data.clear()
                adapter.notifyDataSetChanged()
                requestData()
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                if (!canLoadMore) {
                    // There is no next page, so the load-more animation is closed without sending
                    // a request.
                    pullToRefreshLayout.loadmoreFinish(6)
                } else {
                    page++
                    requestData()
                }
            }
        })
        binding.refreshLayout.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers leave every filter unchanged and trigger no reload.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_EDIT_EXCEPTION_ITEM_DATA) {
                data?.let {
                    it.getParcelableExtra<ExceptionPictureBean>(
                        EventCenterImageExceptionActivity.KEY_EXCEPTION_ITEM
                    )
                }?.let {
                    // If no bean comes back, the list is left as it was, but the adapter is still
                    // notified.
                    this.data[clickedItemPosition] = it
                }
                adapter.notifyDataSetChanged()
                // Returns early so an edit does not reload the whole list.
                return
            }
            when (requestCode) {
                0x100 -> {
                    mStoreIDS = data!!.getStringExtra("choose_store_id")!!
                    // For example, "12,15,20" splits into 3 ids, and the header shows that count.
                    val storeArray = mStoreIDS.split(",")
                    binding.tvSelectstore.text =
                        String.format(getString(R.string.evaluation_xdt_21), storeArray.size)
                }

                0x101 -> {
                    mYuqiStatus = data!!.getStringExtra("extra_choose_id")!!
                    // The id is kept for the request, and only the name is displayed.
                    binding.tvSelectstatus.text = data.getStringExtra("extra_choose_name")
                }

                0x102 -> {
                    val choose = ChooseDateActivity.getDateArray(data)
                    mIndex = choose.mIndex
                    startDate = choose.mDataStr
                    endDate = choose.mDataStrEnd
                    if (mIndex == 0 || mIndex == 1) {
                        binding.tvSelectdate.text = startDate
                    } else {
                        binding.tvSelectdate.text = "$startDate\n$endDate"
                    }
                }
            }
            // Reloads the list after any accepted filter change.
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun requestData() {
        val requestRecord =
            HttpRequest(object : HttpRequest.RequestListener<AllExceptionPicturesResBean> {
                override fun onRequestSuccess(response: AllExceptionPicturesResBean?) {
                    // A page greater than 1 means this response answers a load-more, so that
                    // animation is the one closed.
                    if (page > 1) {
                        binding.refreshLayout.loadmoreFinish(0)
                    } else {
                        binding.refreshLayout.refreshFinish(0)
                    }
                    // A blank or missing nextPage ends paging until the next refresh.
                    canLoadMore = !TextUtils.isEmpty(response?.data?.nextPage)
                    response?.data?.items?.let {
                        data.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                    // With no items, the empty view shows and load-more stays off.
                    binding.empty.visibility = if (data.size == 0) {
                        canLoadMore = false
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                override fun onRequestFailed(volleyEntity: VolleyEntity?) {
                    if (page > 1) {
                        binding.refreshLayout.loadmoreFinish(1)
                        // For example, if loading page 3 fails, page goes back to 2, so the next
                        // pull asks for 3 again.
                        page--
                    } else {
                        binding.refreshLayout.refreshFinish(1)
                    }
                    // A failed load-more keeps the items already shown, so the empty view appears
                    // only if nothing has loaded.
                    binding.empty.visibility = if (data.size == 0) {
                        canLoadMore = false
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
        val url = HttpUrlBuilder.getInstance().builderUrlAllExceptionPictures()
        val params = mutableMapOf<String, String>()
        params["page"] = page.toString()
        params["count"] = pageCount.toString()
        // The times are appended so that both the first and the last chosen day are fully covered.
        params["stime"] = "$startDate 00:00:00"
        params["etime"] = "$endDate 23:59:59"
        // The status is sent only when one was chosen in the status picker.
        if (mYuqiStatus != "-1") {
            params["status"] = mYuqiStatus
        }
        params["store_ids"] = mStoreIDS
        // Gson parses the response into AllExceptionPicturesResBean and delivers it to the
        // listener above.
        val request: Request<*> = requestRecord.createGsonRequestByPost(
            url, params, null, object : TypeToken<AllExceptionPicturesResBean>() {}
        )
        request.tag = 178
        // Queued on the shared request queue, and the listener runs when the request completes.
        HttpManager.getInstance().requestQueue.add(request)
    }
}
