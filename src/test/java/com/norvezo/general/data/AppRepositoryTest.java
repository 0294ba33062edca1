/*
 * Runs AppRepository calls over real HTTP against a local Backend and checks the decoded results.
 * Each test starts the server on a fresh port and points the base URL at it. setUp then resets the
 * ApiServiceFactory client and service before taking the repository, and tearDown stops the
 * server. Each call is made synchronous with blockingGet.
 */
package com.norvezo.general.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.HomeTitleEntry;
import com.norvezo.general.entity.LoginUserEntity;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    private AppRepository repository;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        // The resets follow the base-URL change, so whatever ApiServiceFactory builds afterwards
        // is created after the new URL is in place.
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        repository = RepositoryProvider.getAppRepository();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void channelListDecodesIntoTitles() {
        List<HomeTitleEntry> titles = repository.getHomeTitleList(new HashMap<>()).blockingGet().getResult();
        // The count and the channel name depend on the data Backend serves, so they change
        // together with it.
        assertEquals(5, titles.size());
        assertEquals("电视剧", titles.get(1).getChannel_name());
    }

    @Test
    public void searchReturnsOnlyMatchingVideosAndScreenPages() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", "夏夜");
        List<RecommandVideosEntity> found = repository.getSearchList(params).blockingGet().getResult();
        assertEquals(1, found.size());
        assertEquals("夏夜追风", found.get(0).getVod_name());

        Map<String, Object> page = new HashMap<>();
        // pn and psize page through the search list; here the third page must hold a full three
        // results.
        page.put("pn", 3);
        page.put("psize", 3);
        assertEquals(3, repository.getSearchVideoList(page).blockingGet().getResult().size());
    }

    @Test
    public void registeredUserLogsInAndInfoNeedsItsToken() {
        Map<String, Object> account = new HashMap<>();
        account.put("account", "viewer01");
        account.put("password", "secret01");
        // The account is registered first; the token is then blanked, so the info call goes
        // without one and must fail.
        assertTrue(repository.getRegieterUserAndAutoLogin(account).blockingGet().isOk());

        AppPreferences.setUserToken("");
        assertFalse(repository.getMineUserInfo(new HashMap<>()).blockingGet().isOk());

        BaseResponse<LoginUserEntity> login = repository.getLoginUserSubmit(account).blockingGet();
        assertTrue(login.isOk());
        // Storing the token from the login is what makes the same info call succeed.
        AppPreferences.setUserToken(login.getResult().getToken());
        assertTrue(repository.getMineUserInfo(new HashMap<>()).blockingGet().isOk());

        // A wrong password must come back as a non-ok response carrying the server's message, not
        // as a thrown error.
        account.put("password", "wrong-one");
        BaseResponse<LoginUserEntity> refused = repository.getLoginUserSubmit(account).blockingGet();
        assertFalse(refused.isOk());
        assertEquals("账号或密码错误", refused.getMessage());
    }

    @Test
    public void unreachableServerReachesTheErrorPath() {
        // The server is stopped before the call so the connection fails; tearDown then stops it a
        // second time.
        Backend.stop();
        try {
            // handleException is expected to turn the failure into a RuntimeException whose cause
            // carries the network-failure message.
            repository.getHomeTitleList(new HashMap<>()).compose(HttpTransformers::handleException).blockingGet();
        } catch (RuntimeException e) {
            assertEquals("网络连接失败", e.getCause().getMessage());
            return;
        }
        // Reached only if the call completes without throwing.
        throw new AssertionError("no error");
    }
}
