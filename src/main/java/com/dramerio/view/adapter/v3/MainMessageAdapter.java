/*
 * Backs a ViewPager with one fragment per MessageItemInfo, each titled from the string resource
 * that ConstantUtils.getStrId returns for the item's type. getItem builds a
 * MessageShopKeeperFragment for the pos_trade type and a CommonMessageFragment for any other type.
 * clear removes the fragments the pager has already attached, found by the tags
 * FragmentPagerAdapter gives them, and commits the removal at once.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.view.fragment.v3.CommonMessageFragment;
import com.dramerio.view.fragment.v3.MessageShopKeeperFragment;
import com.dramerio.view.utils.ConstantUtils;

import java.util.ArrayList;

public class MainMessageAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private FragmentManager mFragmentManger;
    private ArrayList<MessageItemInfo> mListDatas = new ArrayList<>();
    /**
     * The open transaction is used only inside clear; it is reset to null after each commit, so
     * the next call starts a new one.
     */
    private FragmentTransaction mCurTransaction;

    public MainMessageAdapter(Context context, FragmentManager fm, ArrayList<MessageItemInfo> listDatas) {
        super(fm);
        mContext = context;
        mListDatas = listDatas;
        mFragmentManger = fm;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(ConstantUtils.getStrId(mListDatas.get(position).type));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the page's tag is found, so
        // new fragments are built again after clear has removed the old ones.
        if ("pos_trade".equals(mListDatas.get(position).type)) {
            return new MessageShopKeeperFragment(mContext, mListDatas.get(position).type);
        } else {
            return new CommonMessageFragment(mContext, mListDatas.get(position).type);
        }
    }

    @Override
    public int getCount() {
        return mListDatas.size();
    }

    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManger.beginTransaction();
        }

        for (int i = 0; i < mListDatas.size(); i++) {
            // The default item id is the position, so for a container id of 100 and position 2 the
            // tag is android:switcher:100:2.
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManger.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Applies the removals synchronously and does not throw if the activity's state has
        // already been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }
    String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
