/*
 * Keeps process-wide option maps and a parameter map in one lazily created instance, and builds a
 * filter view from them. Callers store maps with the setters. getFilterView then inflates the
 * filter layout, hides all twelve age radio buttons, and shows and labels one button per entry of
 * whichever map the flag selects. MemberUtils reads the same maps through getInstance to turn ids
 * back into labels, so both classes see whatever map was set last.
 */
package com.dramerio.model.membermanage.util;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RadioButton;

import com.dramerio.model.membermanage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerUtil {
    /**
     * Null until setMaps is called; until then getFilterView returns the view with every button
     * hidden.
     */
    private  ArrayMap<String, String> maps;

    /**
     * Starts as an empty map, but setJinJingMaps can replace it with any map, including null.
     */
    private ArrayMap<String, String> jinJingMaps = new ArrayMap<>();
    private Map<String,String> mParams;
    /**
     * The holder class is initialized only on the first call, and JVM class initialization makes
     * that single creation thread-safe.
     */
    public static CustomerUtil getInstance() {
        return CustomerUtilHolder.customerUtil;
    }

    private static class CustomerUtilHolder {
        private final static CustomerUtil customerUtil = new CustomerUtil();
    }

    public ArrayMap<String, String> getMaps() {
        return maps;
    }

    /**
     * Keeps the caller's map object itself, so later edits to it change what getFilterView and
     * MemberUtils see.
     */
    public void setMaps(final ArrayMap<String, String> maps) {
        this.maps = maps;
    }

    private CustomerUtil() {
    }

    public void setJinJingMaps(ArrayMap<String, String> jinJingMaps) {
        this.jinJingMaps = jinJingMaps;
    }

    public ArrayMap<String, String> getJinJingMaps() {
        return jinJingMaps;
    }

    public void clearJinJingMaps() {
        jinJingMaps.clear();
    }

    public View getFilterView(Activity activity, boolean isJinJing){
        // Inflated with no parent root, so the caller must attach the returned view itself.
        View view =  activity.getLayoutInflater().inflate(R.layout.filter_pup_select_list, null);
        RadioButton age_2 =  (RadioButton) view.findViewById(R.id.age_2);
        RadioButton age_3 =  (RadioButton) view.findViewById(R.id.age_3);
        RadioButton age_4 =  (RadioButton) view.findViewById(R.id.age_4);
        RadioButton age_5 =  (RadioButton) view.findViewById(R.id.age_5);
        RadioButton age_6 =  (RadioButton) view.findViewById(R.id.age_6);
        RadioButton age_7 =  (RadioButton) view.findViewById(R.id.age_7);
        RadioButton age_8 =  (RadioButton) view.findViewById(R.id.age_8);
        RadioButton age_9 =  (RadioButton) view.findViewById(R.id.age_9);
        RadioButton age_10 =  (RadioButton) view.findViewById(R.id.age_10);
        RadioButton age_11 =  (RadioButton) view.findViewById(R.id.age_11);
        RadioButton age_12 =  (RadioButton) view.findViewById(R.id.age_12);
        RadioButton age_13 =  (RadioButton) view.findViewById(R.id.age_13);

        List<RadioButton> radioButtons = new ArrayList<>();
        radioButtons.add(age_2);radioButtons.add(age_3);
        radioButtons.add(age_4);radioButtons.add(age_5);radioButtons.add(age_6);
        radioButtons.add(age_7);radioButtons.add(age_8);radioButtons.add(age_9);radioButtons.add(age_10);
        radioButtons.add(age_11);radioButtons.add(age_12);radioButtons.add(age_13);
        // Every button starts hidden, so only the buttons filled below end up visible.
        for(RadioButton radioButton:radioButtons){
            radioButton.setVisibility(View.GONE);
        }
        if(isJinJing){
            if(jinJingMaps == null || jinJingMaps.isEmpty())return view;
            Set<Map.Entry<String, String>> entryset = jinJingMaps.entrySet();
            int index = 0;
            // Entries take buttons in the map's iteration order. With twelve buttons, a thirteenth
            // entry would make get throw. Each button gets the value as its text and the key as
            // its tag.
            for(Map.Entry<String, String> e : entryset){
                String key = e.getKey();
                String value = e.getValue();
                radioButtons.get(index).setVisibility(View.VISIBLE);
                radioButtons.get(index).setText(value);
                radioButtons.get(index).setTag(key);
                index ++;
            }
        } else{
            if(maps == null || maps.isEmpty())return view;
            int index = 0;
            Set<Map.Entry<String, String>> entryset = maps.entrySet();
            for(Map.Entry<String, String> e : entryset){
                String value =e.getValue();
                radioButtons.get(index).setVisibility(View.VISIBLE);
                radioButtons.get(index).setText(value);
                // Unlike the branch above, the tag here is the value, not the key, so the text and
                // the tag carry the same label.
                radioButtons.get(index).setTag(value);
                index ++;
            }
        }
        return view;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }
}
