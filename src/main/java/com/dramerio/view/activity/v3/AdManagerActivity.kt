/*
 * Lets the user switch personalized ads on or off for the BeiZis SDK, and keeps the choice in
 * shared preferences under key_ad_manager. Each time the screen is created, the stored value is
 * applied to both the SDK and the switch. Turning the switch on saves the flag and applies it to
 * the SDK. Turning it off opens a confirmation dialog, and the button pressed there decides the
 * final state.
 */
package com.dramerio.view.activity.v3

import android.os.Bundle
import android.widget.TextView
import com.beizi.fusion.BeiZis
import com.dramerio.library.view.R
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.model.thridpart.dialog.DialogBuilder
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils
import com.dramerio.model.thridpart.view.SlipButton

class AdManagerActivity:BaseTitleBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ad_manager)
        val slipButton = findViewById<SlipButton>(R.id.s_ad_manager)
        // The default is true, so personalized ads stay on until the user confirms turning them
        // off.
        val adManagerValue:Boolean = SharedPreferencesUtils.getData(this, "key_ad_manager",true) as Boolean
        BeiZis.setSupportPersonalized(adManagerValue)
        slipButton.setCheck(adManagerValue)
        slipButton.SetOnChangedListener {
            if (it) {
                BeiZis.setSupportPersonalized(true)
                SharedPreferencesUtils.saveData(this, "key_ad_manager", true)
            } else {
                // The dialog is not cancelable, so the user must press a button. The switch
                // already reads off by now, so cancel sets it back to on and sure keeps it off.
                // Both buttons write the SDK flag and the preference together, so the two never
                // disagree.
                val tipDialog = DialogBuilder(this)
                    .message(getString(R.string.turn_off_personal_ad_tip))
                    .setCancelable(false)
                    .cancelText(getString(R.string.cancel))
                    .sureText(getString(R.string.sure_thridpart))
                    .setCancelOnClickListener { v, builder ->
                        slipButton.setCheck(true)
                        BeiZis.setSupportPersonalized(true)
                        SharedPreferencesUtils.saveData(this, "key_ad_manager", true)
                        builder.dismiss()
                    }.setSureOnClickListener { v, builder ->
                        slipButton.setCheck(false)
                        BeiZis.setSupportPersonalized(false)
                        SharedPreferencesUtils.saveData(this, "key_ad_manager", false)
                        builder.dismiss()
                    }.build()

                tipDialog.show()

            }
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
        midTv?.setText(R.string.ad_manager)
    }

}
