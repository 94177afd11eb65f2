/*
 * Shows a picker with three status options whose ids are "-1", "0" and "1", marks the one matching
 * the id passed in by the caller, and returns the tapped option as the activity result. onCreate
 * fills the list and creates the adapter first, then attaches the click listener to that adapter.
 */
package com.dramerio.view.module.picturedetection.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dramerio.library.view.R
import com.dramerio.library.view.databinding.ActivityPictureDetectionTypeBinding
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity
import com.dramerio.view.module.kaidianchoujian.adapter.YuqiStatusAdapter
import com.dramerio.view.module.kaidianchoujian.bean.StatusBean

class PictureDetectionTypeActivity : BaseTitleBarActivity(){
    private lateinit var binding: ActivityPictureDetectionTypeBinding

    private val mListData : ArrayList<StatusBean> = arrayListOf()
    private var mAdapter: YuqiStatusAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureDetectionTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // iniData must run before iniListerner, because the listener is set on mAdapter, which
        // only exists once iniData has created it; otherwise the !! would throw.
        iniData()
        iniListerner()
    }

    override fun onChangedTitleBarStyle(center: TextView, left: TextView?, right: TextView?) {
        super.onChangedTitleBarStyle(center, left, right)
        center.setText(R.string.picture_detection_type)
    }

    private fun iniData(){
        // Clearing first keeps the list at exactly these three entries even if iniData runs again.
        mListData.clear()
        mListData.add(StatusBean("-1",getString(R.string.qb)))
        mListData.add(StatusBean("0",getString(R.string.normal_picture)))
        mListData.add(StatusBean("1",getString(R.string.exception_picture)))

        //设置选中
        val chooseId = intent.getStringExtra("extra_choose_id")
        // Only the first bean whose statusId equals the extra is marked. For example, passing "0"
        // selects the middle entry, while an unknown id or no extra leaves nothing selected.
        if(!TextUtils.isEmpty(chooseId)){
            for (bean in mListData) {
                if(chooseId == bean.statusId){
                    bean.selected = true
                    break
                }
            }
        }
        mAdapter = YuqiStatusAdapter(this,mListData)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
    }

    private fun iniListerner() {
        // A tap sends back the id and name under the same extra key the caller used for the
        // current choice, then closes the screen.
        mAdapter!!.setListerner { data ->
            //返回对应的数据
            val intent = Intent()
            intent.putExtra("extra_choose_id",data.statusId)
            intent.putExtra("extra_choose_name",data.statusName)
            setResult(RESULT_OK,intent)
            finish()
        }
    }
}
