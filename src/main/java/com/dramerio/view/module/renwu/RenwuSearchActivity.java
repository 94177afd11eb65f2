/*
 * Search screen for tasks, opened with a main tab type and a child tab type taken from the task
 * main screen. Its search bar handles focus, the keyboard and the cancel button. An IME action or
 * the Enter key runs search, which puts a new RenWuStoreAndPeopleFragment, built from both types,
 * the trimmed text and two dates, into the frame layout. Once a fragment exists, every text change
 * is passed straight to it through setSearchText.
 */
package com.dramerio.view.module.renwu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppListEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class RenwuSearchActivity extends BaseTitleBarActivity {
    public static final String EXTRA_MAIN_TYPE = "extra_main_type";
    public static final String EXTRA_CHILD_TYPE = "extra_child_type";

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    RenWuStoreAndPeopleFragment renWuStoreAndPeopleFragment;

    /**
     * Returns without starting anything if either type is null, so search can count on both extras
     * being present.
     */
    public static void openActivity(RenWuMainActivity activity , RenWuMainFragment.RENWU_TAB_TYPE mainType , RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE childType){
        if (childType == null)return;
        if (mainType == null)return;
        Intent intent = new Intent(activity , RenwuSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MAIN_TYPE, mainType);
        bundle.putSerializable(EXTRA_CHILD_TYPE, childType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu_search);
        initView();
        searchBar();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView leftv, TextView midv, TextView rightv) {
        super.onChangedTitleBarStyle(leftv, midv, rightv);
        leftv.setText(R.string.view_renwu19);
    }

    List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> list = new ArrayList<>();
    private void initView() {
    }
    private void searchBar() {

        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.setHint(R.string.view_renwu20);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    boolean isHasContent = s.length() > 0;
                    commSearchbar.setClearIconVisible(isHasContent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fragment is null until the first search, so typing before that only updates
                // the field. Afterwards each edit, including clearing, sends the trimmed text to
                // the current fragment.
                if (null != s && renWuStoreAndPeopleFragment != null){
                    renWuStoreAndPeopleFragment.setSearchText(commSearchbar.getText().toString().trim());
                }
            }
        });
        // Setting empty text goes through afterTextChanged, so an existing fragment receives "".
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        commSearchbar_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides itself, drops focus and empties any text. The focus listener then
                // closes the keyboard.
                commSearchbar_cancel.setVisibility(View.GONE);
                commSearchbar.clearFocus();
                final String key = commSearchbar.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    commSearchbar.setText("");
                }
            }
        });
        // Runs 100 ms after setup. It makes the field focusable, focuses it, opens the keyboard
        // and shows cancel.
        commSearchbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                commSearchbar.setFocusable(true);
                commSearchbar.setFocusableInTouchMode(true);
                commSearchbar.requestFocus();
                KeyBoardUtils.openKeybord(commSearchbar, RenwuSearchActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            }
        }, 100);

        commSearchbar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyBoardUtils.openKeybord(commSearchbar, RenwuSearchActivity.this);
                    commSearchbar_cancel.setVisibility(View.VISIBLE);
                } else {
                    KeyBoardUtils.closeKeybord(commSearchbar, RenwuSearchActivity.this);
                }
            }
        });

        commSearchbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commSearchbar.setFocusable(true);
                commSearchbar.setFocusableInTouchMode(true);
                commSearchbar.requestFocus();
                KeyBoardUtils.openKeybord(commSearchbar, RenwuSearchActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
                // Returns false, so the EditText still handles the touch itself after focus is
                // forced.
                return false;
            }
        });
        commSearchbar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these five IME actions, or an Enter key press, clears focus, closes the
                // keyboard and searches. Returning false leaves the default editor handling in
                // place.
                if (EditorInfo.IME_ACTION_GO == actionId || EditorInfo.IME_ACTION_SEARCH == actionId
                        || EditorInfo.IME_ACTION_NEXT == actionId || EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_SEND == actionId
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, RenwuSearchActivity.this);
                    search();
                }
                return false;
            }
        });
    }

    private void search() {
        // Both types are read again from the extras on every search.
        RenWuMainFragment.RENWU_TAB_TYPE mainType = (RenWuMainFragment.RENWU_TAB_TYPE) getIntent().getExtras().getSerializable(EXTRA_MAIN_TYPE);
        RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE childType = (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE) getIntent().getExtras().getSerializable(EXTRA_CHILD_TYPE);
        if (childType == null)return;
        if (mainType == null)return;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Each search builds a fresh fragment with the current text and the dates DateUtils
        // returns for 364 and -364. The replace step removes the previous fragment, and the field
        // keeps a reference to the new one for live updates.
        renWuStoreAndPeopleFragment = new RenWuStoreAndPeopleFragment(mainType , childType , commSearchbar , commSearchbar.getText().toString().trim() , DateUtils.getInstance().createDateToYMD(364) , DateUtils.getInstance().createDateToYMD(-364) , true);
        transaction.replace(R.id.framelayout, renWuStoreAndPeopleFragment);
        transaction.commit();
    }
}
