/*
 * Drives BaseManager.requestBInfor through the volley layer and checks which BaseIF callback
 * fires. The requestBInfor helper records success or failure in one of two AtomicReferences, then
 * awaits either one being set. Each test prepares the app before calling it: the first signs in
 * the demo account, and the second loads domains and installs a user whose token the server
 * rejects.
 */
package com.dramerio.model.thridpart.volley;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.BInfoEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.user.db.bean.CUser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** MainActivity's calls through the volley layer against the stand-in service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /**
     * JUnit builds a new instance for each test, so both references start null and a leftover
     * answer cannot pass a later test.
     */
    private final AtomicReference<BInfoEntity> answer = new AtomicReference<>();
    private final AtomicReference<VolleyEntity> failure = new AtomicReference<>();

    private void requestBInfor() {
        BaseManager.getInstance().requestBInfor(new BaseIF<BInfoEntity>() {
            @Override
            public void onSuccess(BInfoEntity entity) {
                answer.set(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                failure.set(error);
            }
        });
        // The condition accepts either outcome, so a failure ends the wait too, and the asserts
        // then show which callback fired.
        StandIn.await(() -> answer.get() != null || failure.get() != null);
    }

    @Test
    public void theAnswerFillsTheCallersEntity() {
        Context context = RuntimeEnvironment.getApplication();
        SERVER.signInDemo(context);
        requestBInfor();
        assertEquals(null, failure.get());
        assertEquals("demo", answer.get().data.domain);
        assertEquals("Demo Retail", answer.get().data.business);
    }

    @Test
    public void aRefusedRequestReachesOnFailedWithTheServersCode() {
        Context context = RuntimeEnvironment.getApplication();
        // Domains are loaded without signing in, so the only user is the one set below with an
        // unknown token.
        SERVER.loadDomains(context);
        CUser stranger = new CUser();
        stranger.setToken("no-such-token");
        AppMgrUtils.getInstance().setUser(stranger);
        requestBInfor();
        assertEquals(null, answer.get());
        // The code arrives as a string, so it is compared with "10002", not a number.
        assertEquals("10002", failure.get().getCode());
    }
}
