package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The date and store choice bar of the customer screens; whoever hosts it handles the two taps.
 */
public class CustomerSelectDateViewNew extends LinearLayout {

    public interface CusCallBackListener {
        void onclickDate();

        void onclickStore();
    }

    public CustomerSelectDateViewNew(Context context) {
        super(context);
    }

    public CustomerSelectDateViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
