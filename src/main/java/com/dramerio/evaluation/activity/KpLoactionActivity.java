/*
 * Hosts KpLocationFragment: onCreate loads the kplocation layout and places a new fragment into
 * its locationFragment container. The startActivity helpers open this screen, and one of them also
 * puts a from-page code under EXTRA_FROM_PAGE, which nothing in this class reads.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dramerio.evaluation.fragment.KpLocationFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

public class KpLoactionActivity extends BaseViewStubActivity{

    public static String EXTRA_FROM_PAGE = "extra_from_page";


    public static int FROM_PAGE_CLOCKSTORE_DaoDian = 1;
    public static int FROM_PAGE_XIANCHANG = 0;
    public static int FROM_PAGE_SELFCHECK = 2;
    public static int FROM_PAGE_CLOCKSTORE_LiDian = 3;
    public static void startActivity(Context context){
        Intent intent = new Intent(context,KpLoactionActivity.class);
        context.startActivity(intent);
    }
    /**
     * Passes one of the FROM_PAGE_ codes under EXTRA_FROM_PAGE; the one-argument variant puts no
     * code.
     */
    public static void startActivity(Context context,int fromPage){
        Intent intent = new Intent(context,KpLoactionActivity.class);
        intent.putExtra(EXTRA_FROM_PAGE,fromPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kplocation);
        getSupportFragmentManager().beginTransaction().replace(R.id.locationFragment,new KpLocationFragment()).commit();
    }
}
