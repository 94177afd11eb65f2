/*
 * Lets the signed-in user delete their account. The sure button opens a warning dialog that names
 * the user's business. Confirming shows a loading view and sends the deletion request through
 * CUserManager. On a response with code "0", a success toast is shown and control passes to
 * LogoutDialog.existForReLogin, whose logger callback sends the user to login. Any other code, or
 * a failed request, shows the server message instead.
 */
package com.dramerio.view.activity.v3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dramerio.library.view.R
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.dialog.DialogBuilder
import com.dramerio.model.thridpart.logger.ILoggerCallback
import com.dramerio.model.thridpart.module.jpush.IUserBindCallback
import com.dramerio.model.thridpart.utils.AppMgrUtils
import com.dramerio.model.thridpart.volley.BaseRes
import com.dramerio.model.thridpart.volley.HttpRequest
import com.dramerio.model.thridpart.volley.VolleyEntity
import com.dramerio.model.user.db.bean.IUser
import com.dramerio.model.user.model.CUserManager
import com.dramerio.view.dialog.LogoutDialog

class DelAccountActivity : BaseTitleBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_del_account, true)
        findViewById<View>(R.id.tv_sure).setOnClickListener {
            //注销提示
            val messageTv = TextView(this)
            // The alert text contains the literal XXXXXX, which is replaced by the business field
            // of the current user after casting it to IUser.
            messageTv.text = getString(R.string.del_account_alert).replace("XXXXXX", (AppMgrUtils.getInstance().user as IUser).business)
            val dialog = DialogBuilder(this,
                R.style.CustomDialog,
                messageTv
            ).title(getString(R.string.tip))
                .cancelText(getString(R.string.cancel_del_account))
                .sureText(getString(R.string.continue_to_del_account))
                .setCancelOnClickListener { v, builder ->
                    builder.dismiss()
                }.setSureOnClickListener { v, builder ->
                    builder.dismiss()
                    // Loading is shown before the request and hidden in both the failure and
                    // success callbacks, so it is cleared whatever the outcome.
                    showViewStubLoading()
                    delAccountRequest()
                }.build()

            dialog.show()
        }

        findViewById<View>(R.id.tv_cancel).setOnClickListener { finish() }

    }

    override fun onChangedTitleBarStyle(
        midTv: TextView?,
        midfixedTv: TextView?,
        leftTv: TextView?,
        rightImage: TextView?,
        manageTv: TextView?
    ) {
        super.onChangedTitleBarStyle(midTv, midfixedTv, leftTv, rightImage, manageTv)
        midTv?.text = ""
    }

    /**
     * 注销
     */
    private fun delAccountRequest(){
        // The manager is built from the application context, and the user id comes from
        // AppMgrUtils.
        CUserManager.getInstance(applicationContext).requestDelUser(AppMgrUtils.getInstance().userId,
            object:HttpRequest.AbstractRequestListener<BaseRes<Any>>(){
                override fun onRequestFailed(volleyEntity: VolleyEntity?) {
                    showToastTip(volleyEntity?.msg)
                    hideViewStubLoading()
                }

                override fun onRequestSuccess(response: BaseRes<Any>?) {
                    // The code is compared as a string, and a null response also takes the else
                    // branch.
                    if(response?.code == "0"){
                        showToastTip(R.string.del_account_success)
                        LogoutDialog.existForReLogin(
                            this@DelAccountActivity,
                            object: IUserBindCallback {
                                // Bind results are ignored, so only the logger callback drives
                                // navigation.
                                override fun onUserBindSuccess() {

                                }

                                override fun onUserBindFailed() {

                                }
                            },
                            object : ILoggerCallback {
                                // Both logger outcomes go to login, so the user leaves this screen
                                // even if the logging step fails.
                                override fun onLoggerSuccess() {
                                    LogoutDialog.toLogin(this@DelAccountActivity)
                                }

                                override fun onLoggerFailed(volleyEntity: VolleyEntity?) {
                                    LogoutDialog.toLogin(this@DelAccountActivity)
                                }
                            }
                        )
                    } else {
                        showToastTip(response?.msg)
                    }
                    hideViewStubLoading()
                }
            })
    }

}
