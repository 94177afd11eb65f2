/*
 * Shows one detection picture flagged by a check and lets the user act on it. onCreate takes the
 * picture record from the launching intent, or builds one from a message relation, then
 * requestData asks the server for the current record by id and initView draws it. The record held
 * in exceptionPictureBean is the shared state: creating an event or switching between normal and
 * exception updates it on server success, and refreshView redraws the screen and hands the record
 * back to the caller as the activity result. Choosing assignees for a new event goes through a
 * second activity whose result is passed back into the open create-event dialog.
 */
package com.dramerio.model.event.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.reflect.TypeToken
import com.dramerio.model.event.R
import com.dramerio.model.event.bean.AllExceptionPicturesResBean
import com.dramerio.model.event.bean.ExceptionPictureBean
import com.dramerio.model.event.databinding.ActivityEventCenterImageExceptionBinding
import com.dramerio.model.event.http.HttpUrlBuilder
import com.dramerio.model.event.utils.EventMgrUtils
import com.dramerio.model.event.view.popuw.CreateEventPopDialog
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity
import com.dramerio.model.thridpart.module.GlovalModuleUtil
import com.dramerio.model.thridpart.utils.ActivityRoute
import com.dramerio.model.thridpart.volley.BaseEntity
import com.dramerio.model.thridpart.volley.HttpManager
import com.dramerio.model.thridpart.volley.HttpRequest
import com.dramerio.model.thridpart.volley.VolleyEntity
import com.dramerio.model.util.StringUtils
import com.dramerio.model.view.treeview.bean.TreeBean
import java.io.Serializable
import java.util.ArrayList

class EventCenterImageExceptionActivity : BaseTitleBarActivity() {

    private lateinit var binding: ActivityEventCenterImageExceptionBinding

    /**
     * Current picture record. It is set in onCreate before any other method reads it, then
     * replaced by requestData and changed by the event and detection-result callbacks.
     */
    internal lateinit var exceptionPictureBean: ExceptionPictureBean

    /**
     * Kept so onActivityResult can pass the chosen assignees back to the dialog that asked for
     * them; it stays null until the create-event flow opens it.
     */
    private var mCreateEventWindow: CreateEventPopDialog? = null

    /**
     * Request code for the assignee chooser; onActivityResult acts only on results carrying this
     * code.
     */
    val REQUEST_EVENT_ZPR = 0x100

    companion object {
        /**
         * Extra key used both to receive the record at launch and to return the updated record in
         * refreshView.
         */
        val KEY_EXCEPTION_ITEM = "exception_item"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getParcelableExtra<ExceptionPictureBean>(KEY_EXCEPTION_ITEM)?.let {
            exceptionPictureBean = it
        }

        // No record came under KEY_EXCEPTION_ITEM, so an empty one is built. If the message
        // relation extra is also missing, the bean keeps its defaults and requestData sends that
        // default id.
        if (!this::exceptionPictureBean.isInitialized) {
            exceptionPictureBean = ExceptionPictureBean()
            // Copies the alarm fields into the record. The alarm time serves as both screenshot
            // and creation time, and numeric fields arrive as strings and go through
            // StringUtils.strToInt.
            intent.getParcelableExtra<MessageItemEntity.MessageItemRelation>("key_message_item_relation")?.let {
                exceptionPictureBean.screenshotTime = it.alarm_time
                exceptionPictureBean.createTime = it.alarm_time
                exceptionPictureBean.groupName = it.store_name
                exceptionPictureBean.bAutoId = StringUtils.strToInt(it.b_auto_id)
                exceptionPictureBean.planId = StringUtils.strToInt(it.plan_id)
                exceptionPictureBean.storeId = StringUtils.strToInt(it.store_id)
                exceptionPictureBean.deviceAutoId = StringUtils.strToInt(it.device_auto_id)
                exceptionPictureBean.deviceName = it.device_name
                exceptionPictureBean.channelId = StringUtils.strToInt(it.channel_id)
                exceptionPictureBean.pic = it.pic
                exceptionPictureBean.id = StringUtils.strToInt(it.id)
                exceptionPictureBean.itemId = StringUtils.strToInt(it.item_id)
                exceptionPictureBean.status = StringUtils.strToInt(it.status)
            }
        }

        binding = ActivityEventCenterImageExceptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the click listeners are set. initView is called only from its callbacks, so
        // the screen fills once the request returns.
        requestData()

        binding.cvShowImage.setOnClickListener {
            ActivityRoute.getInstance().jumpToPictureExceptionBaseImageActivity(
                exceptionPictureBean.storeId.toString(),
                exceptionPictureBean.deviceAutoId.toString() + "_" + exceptionPictureBean.channelId
            )
        }
        binding.tvShowEvent.setOnClickListener {
            ActivityRoute.getInstance().jumpToEventCenterDetailNewActivity(
                this@EventCenterImageExceptionActivity,
                exceptionPictureBean.eventId.toString()
            )
        }

        binding.tvCreateEvent.setOnClickListener {
            showViewStubLoading()
            // Two checks must both pass before the dialog opens. The loading view is hidden in
            // each branch, so it does not stay up when either check fails.
            GlovalModuleUtil.getInstance().checkPermission("1000067"){
                if(it){
                    EventMgrUtils.getInstance().getPermissionFactory().checkUserFunction("10001005"
                    ) { b ->
                        hideViewStubLoading()
                        if (!b) {
                            showToastTip(R.string.comm_no_store_widget)
                            return@checkUserFunction
                        }

                        // Maps the record into the item the create-event dialog expects. Here
                        // device and channel are joined with a hyphen, so 12 and 3 give "12-3".
                        val item = PlatrolPlanPicPageEntity.PicPageItem()
                        item.store_id = exceptionPictureBean.storeId.toString()
                        item.create_time = exceptionPictureBean.createTime
                        item.device_channel = exceptionPictureBean.deviceAutoId.toString() + "-" + exceptionPictureBean.channelId
                        item.url = exceptionPictureBean.pic
                        item.model_id = exceptionPictureBean.itemId.toString()

                        mCreateEventWindow = CreateEventPopDialog(this@EventCenterImageExceptionActivity, item)
                        mCreateEventWindow!!.setChoosePersonListener(object : CreateEventPopDialog.IChoosePersonListener {
                            // The dialog asks for assignees. The chooser is started for a result,
                            // and onActivityResult passes its selection back through
                            // mCreateEventWindow.
                            override fun onChoose(user: ArrayList<TreeBean>, storeId: String) {
                                val intent = Intent(this@EventCenterImageExceptionActivity, CommChooseAssignorStoreIdsActivity::class.java)
                                intent.putExtra("EXTRA_LIST", user as Serializable)
                                intent.putExtra("EXTRA_STORE_IDS", storeId)
                                intent.putExtra("title", getString(R.string.comm_thirdpart_kp_xdt_7))
                                startActivityForResult(intent, REQUEST_EVENT_ZPR)
                            }

                            // After the dialog creates an event, a second GET links that event id
                            // to this picture id. Only when that link succeeds is the id stored
                            // locally and the screen redrawn, which hides the transfer actions.
                            override fun onCreateSuccess(eventId: String) {
                                HttpRequest(object : HttpRequest.RequestListener<BaseEntity> {
                                    override fun onRequestSuccess(baseEntity: BaseEntity?) {
                                        exceptionPictureBean.eventId = eventId.toInt()
                                        refreshView()
                                    }

                                    override fun onRequestFailed(volleyEntity: VolleyEntity?) {
                                        showToastTip(volleyEntity?.msg)

                                    }

                                }).apply {
                                    HttpManager.getInstance().requestQueue.add(
                                        createGsonRequestByGet(
                                            HttpUrlBuilder.getInstance().builderUrlAddEventForPictureException(exceptionPictureBean.id.toString(), eventId),
                                            object : TypeToken<BaseEntity>() {}
                                        )
                                    )
                                }
                            }

                        })
                        mCreateEventWindow!!.showPopupWindow()

                    }
                }else{
                    hideViewStubLoading()
                    showToastTip(R.string.comm_no_store_widget)
                }
            }

        }

        binding.cvTransferToNormal.setOnClickListener { changeDetectionResult(true) }
        binding.cvTransferToException.setOnClickListener { changeDetectionResult(false) }
    }

    private fun requestData() {
        showViewStubLoading()
        HttpRequest(object : HttpRequest.RequestListener<AllExceptionPicturesResBean> {
            override fun onRequestSuccess(allExceptionPicturesResBean: AllExceptionPicturesResBean?) {
                // The record is replaced only when code is "0" and at least one item comes back.
                // Otherwise the record passed at launch stays in use.
                if (allExceptionPicturesResBean?.code.equals("0")) {
                    allExceptionPicturesResBean?.data?.items?.firstOrNull()?.let { exceptionPictureBean = it }
                }
                // Both callbacks draw the screen, so a failed request still shows the record from
                // the intent.
                initView()
                hideViewStubLoading()
            }

            override fun onRequestFailed(volleyEntity: VolleyEntity?) {
                initView()
                hideViewStubLoading()
            }
        }).apply {
            HttpManager.getInstance().requestQueue.add(this.createGsonRequestByPost(
                HttpUrlBuilder.getInstance().builderUrlAllExceptionPictures(),
                hashMapOf("page" to "1", "count" to "1", "id" to exceptionPictureBean.id.toString()),
                null,
                object : TypeToken<AllExceptionPicturesResBean>() {})
            )
        }
    }

    override fun onChangedTitleBarStyle(center: TextView, left: TextView?, right: TextView?) {
        super.onChangedTitleBarStyle(center, left, right)

        center.text = getString(R.string.comm_thirdpart_view_detail)
    }

    override fun onTitleBarClickLeft(view: View?) {
        super.onTitleBarClickLeft(view)

        finish()
    }

    private fun initView() {
        binding.civException.setImageUrl(exceptionPictureBean.pic)
        binding.tvStoreName.text = exceptionPictureBean.groupName
        binding.tvDeviceName.text = exceptionPictureBean.deviceName
        binding.tvDetectionTime.text = exceptionPictureBean.createTime
        // A status of 0 means normal, and any other value is shown as an exception.
        binding.tvDetectionResult.setText(
            if (exceptionPictureBean.status == 0)
                R.string.event_str_nomal
            else
                R.string.event_str_exception
        )

        binding.llEvent.visibility = if (exceptionPictureBean.eventId > 0) View.VISIBLE else View.GONE

        // Once an event is linked, neither transfer action is offered. Otherwise only the opposite
        // of the current status is offered: with status 1, "to normal" shows and "to exception"
        // hides.
        if (exceptionPictureBean.eventId > 0) {
            binding.llToNormal.visibility = View.GONE
            binding.llToException.visibility = View.GONE
        } else {
            binding.llToNormal.visibility = if (exceptionPictureBean.status == 0) View.GONE else View.VISIBLE
            binding.llToException.visibility = if (exceptionPictureBean.status == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onLeftBackClick() {
        super.onLeftBackClick()

        // Going back through the left title button also publishes the current record as the
        // result, so the caller sees any change made on this screen.
        refreshView()
    }

    /**
     * Puts the record into the result first and then redraws. Every path that changes the record
     * calls this, so the caller's result always matches what is on screen.
     */
    internal fun refreshView() {
        val intent = Intent()
        intent.putExtra(KEY_EXCEPTION_ITEM, exceptionPictureBean)
        setResult(RESULT_OK, intent)
        initView()
    }

    private fun changeDetectionResult(toNormal: Boolean) {
        val dialog = AlertDialog.Builder(this).setView(R.layout.dialog_simple).create()
        // The views are looked up only after show() has installed the custom layout. Before that,
        // the lookups can return null and the !! would throw.
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_content)!!.setText(
            if (toNormal)
                R.string.will_transfer_to_normal
            else
                R.string.will_transfer_to_exception
        )
        dialog.findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener { dialog.dismiss() }
        // The confirm button sends the request but does not close the dialog itself. The dialog
        // closes only on a "0" response, so after a server error or a failed request it stays open
        // for another try or a cancel.
        dialog.findViewById<TextView>(R.id.btn_commit)!!.setOnClickListener {
            HttpRequest(object : HttpRequest.RequestListener<BaseEntity> {
                override fun onRequestSuccess(baseEntity: BaseEntity?) {
                    if (baseEntity?.code.equals("0")) {
                        // Mirrors the value sent to the server: "0" for normal and "1" for
                        // exception, matching the status test in initView.
                        if (toNormal) exceptionPictureBean.status = 0 else exceptionPictureBean.status = 1
                        refreshView()
                        dialog.dismiss()
                    } else {
                        showToastTip(baseEntity?.msg)
                    }
                }

                override fun onRequestFailed(volleyEntity: VolleyEntity?) {
                    showToastTip(volleyEntity?.msg)
                }
            }).apply {
                HttpManager.getInstance().requestQueue.add(
                    this.createGsonRequestByGet(
                        HttpUrlBuilder.getInstance().builderUrlChangePictureDetectionResult(exceptionPictureBean.id.toString(), if (toNormal) "0" else "1"),
                        object : TypeToken<BaseEntity>() {}
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the assignee chooser's confirmed result is handled. If data is null, the list is
        // null and that null goes to updateZpr.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EVENT_ZPR) {
            val list = data?.getSerializableExtra("EXTRA_LIST") as ArrayList<TreeBean>?
            mCreateEventWindow?.updateZpr(list)
        }
    }

}
