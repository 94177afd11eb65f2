/*
 * Shows a Chinese row and an English row whose check boxes mirror LanguageUtils.isEn(). Tapping
 * the row of the current language does nothing. Tapping the other row updates the boxes, changes
 * the locale through LanguageUtils, and relaunches the home screen in a cleared task before
 * finishing.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;

import java.util.Locale;

/**
 * Chooses the app's language, Chinese or English. A new choice is saved and the home screen opens
 * again in a fresh task so every screen shows the new language.
 */
public class UserLanguageActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private CheckBox language_chineseCheck;
    private CheckBox language_englishCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_language);
        language_chineseCheck = (CheckBox) findViewById(R.id.language_chineseCheck);
        language_englishCheck = (CheckBox) findViewById(R.id.language_englishCheck);
        boolean isEn = LanguageUtils.isEn();
        language_chineseCheck.setChecked(!isEn);
        language_englishCheck.setChecked(isEn);
        // The boxes only show the choice; the rows take the taps.
        language_chineseCheck.setClickable(false);
        language_englishCheck.setClickable(false);
        findViewById(R.id.chineserl).setOnClickListener(this);
        findViewById(R.id.englishrl).setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.tab_me_language);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows carry this listener, so any click that is not the English row means
        // Chinese.
        boolean toEn = v.getId() == R.id.englishrl;
        // For example, tapping English while isEn() is already true returns here, with no locale
        // change and no restart.
        if (toEn == LanguageUtils.isEn()) {
            return;
        }
        language_chineseCheck.setChecked(!toEn);
        language_englishCheck.setChecked(toEn);
        Locale locale = toEn ? new Locale(LanguageUtils.LANGUAGE_EN, LanguageUtils.COUNTRY_EN)
                : new Locale(LanguageUtils.LANGUAGE_ZH, LanguageUtils.COUNTRY_ZH);
        // The locale changes before the home screen is launched, so the new task starts with it.
        LanguageUtils.changeAppLanguage(getApplicationContext(), locale, true);
        Intent home = new Intent("com.dramerio.view.activity.action.HomeActivity");
        // CLEAR_TASK together with NEW_TASK removes every activity of the old task, so none stays
        // behind in the old language.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ActivityStackUtils.setPackageName(home, this));
        finish();
    }
}
