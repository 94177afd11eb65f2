/*
 * Shows the account security screen, where one row opens the password change screen and the other
 * opens the account deletion screen, with the title text left blank.
 */
package com.dramerio.view.activity.v3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dramerio.library.view.R
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.utils.ActivityStackUtils

class AccountSecurityActivity : BaseTitleBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)

        findViewById<View>(R.id.cl_pwd).setOnClickListener {
            // The password screen is started by an action string rather than a class, and
            // ActivityStackUtils.setPackageName is given the Intent and this activity before it is
            // started.
            startActivity(ActivityStackUtils.setPackageName(Intent("com.dramerio.view.activity.action.UserModifyPassWordActivity"), this))
        }

        findViewById<View>(R.id.cl_del_account).setOnClickListener {
            startActivity(Intent(this, DelAccountActivity::class.java))
        }
    }


    override fun onChangedTitleBarStyle(
        midTv: TextView?,
        midfixedTv: TextView?,
        leftTv: TextView?,
        rightImage: TextView?,
        manageTv: TextView?
    ) {
        super.onChangedTitleBarStyle(midTv, midfixedTv, leftTv, rightImage, manageTv)
        // Set after the base style is applied, so the middle title ends up empty.
        midTv?.text = ""
    }
}
