package com.dramerio.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collecting a store from its survey screen: the star shows it collected, there and in the collected stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreCollectTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    private static StoreDataSurveyActivity openStore(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDataSurveyActivity.class).putExtra("store_id", storeId);
        StoreDataSurveyActivity store = Robolectric.buildActivity(StoreDataSurveyActivity.class, intent).setup().get();
        StandIn.await(() -> true);
        return store;
    }

    @Test
    public void aCollectedStoreShowsAsCollectedAndListsUnderCollectedStores() {
        StoreDataSurveyActivity store = openStore("13");
        View star = store.findViewById(R.id.iv_collection);
        StandIn.await(() -> !star.isSelected());
        star.performClick();
        StandIn.await(star::isSelected);

        View starAgain = openStore("13").findViewById(R.id.iv_collection);
        StandIn.await(starAgain::isSelected);

        Intent collected = new Intent(RuntimeEnvironment.getApplication(), StoreCollectActivity.class)
                .putExtra("index", 1).putExtra("onlyShowStoreData", true);
        StoreCollectActivity list = Robolectric.buildActivity(StoreCollectActivity.class, collected).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(list).contains("Riverside Mall"));
    }

    @Test
    public void unCollectingTakesTheStarOff() {
        StoreDataSurveyActivity store = openStore("11");   // collected in the sample data
        View star = store.findViewById(R.id.iv_collection);
        StandIn.await(star::isSelected);
        star.performClick();
        StandIn.await(() -> !star.isSelected());
        View starAgain = openStore("11").findViewById(R.id.iv_collection);
        StandIn.await(() -> true);
        assertFalse(starAgain.isSelected());
    }
}
