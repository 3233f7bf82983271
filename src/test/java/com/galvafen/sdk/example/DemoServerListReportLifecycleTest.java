/*
 * Covers the demo's server list button, its role data report and the forwarding of activity
 * lifecycle calls. Results are read from game.calls and from GalvaFenGameData's records, where
 * each record is a list whose first element is the call name. analytics keeps only the names
 * starting with on. Records are cleared before each action, so only that action's entries are
 * compared.
 */
package com.galvafen.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvafen.gamedata.GalvaFenGameData;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenGameSDK;
import com.galvafen.sdk.IActivityCallback;
import com.galvafen.sdk.IGalvaFenTokenListener;
import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;
import com.galvafen.server.SdkServer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The server list, the role data report and the lifecycle forwarding of the demo. */
public class DemoServerListReportLifecycleTest extends SdkTestBase {

    /**
     * Maps each record to its name and keeps those starting with on, such as onPause, which drops
     * entries like addGameDataEvent.
     */
    private List<Object> analytics() {
        return GalvaFenGameData.getInstance().records.stream().map(r -> r.get(0)).filter(n -> n.toString().startsWith("on")).collect(Collectors.toList());
    }

    @Test
    public void serverListAsksForALoginThenComesFromTheServer() {
        MainActivity demo = launchDemo();
        // Server-list results go to the callback of the latest init (the demo's own ignores them).
        GalvaFenGameSDK.getInstance().init(demo, new GalvaFenGameConfig(), game);
        // That init sets up the user plug-in again; a login must not race its token listener.
        waitUntil(() -> CoreInnerSDK.getInstance().getOrCreateListeners(IGalvaFenTokenListener.class).size() == 2);
        demo.findViewById(R.id.btn_obtain_server_list).performClick();
        // Before any login the request is refused with an error code and carries no server data.
        assertEquals("servers 1000025 请先登录 ", game.last());

        // Signs in with the demo account straight from code, then waits for the successful login
        // result.
        LoginLauncher.launch(demo, SdkServer.DEMO_USERNAME, SdkServer.DEMO_PASSWORD);
        waitUntil(() -> game.calls.stream().anyMatch(c -> c.startsWith("login 1")));
        demo.findViewById(R.id.btn_obtain_server_list).performClick();
        waitUntil(() -> game.calls.stream().anyMatch(c -> c.startsWith("servers 1 success ")));
        // The server JSON is what follows the fixed prefix in the recorded string.
        String json = game.calls.stream().filter(c -> c.startsWith("servers 1 success ")).findFirst().get()
                .substring("servers 1 success ".length());
        // The entry checked is the second one, index 1, of the servers array.
        assertEquals("2区", JSON.parseObject(json).getJSONArray("servers").getJSONObject(1).getString("server_name"));
    }

    @Test
    public void dataReportKeysTheSessionToTheRoleShowsTheLevelOffersAndIsRecorded() {
        MainActivity demo = launchDemo();
        ViewGroup content = demo.findViewById(android.R.id.content);
        // The child count before the click marks the index at which a view added by the report
        // will sit.
        int views = content.getChildCount();
        GalvaFenGameData.getInstance().records.clear();
        demo.findViewById(R.id.btn_data_report).performClick();

        // The report keys the session to the reported role, whose id is 1 here.
        assertEquals("1", SessionManager.getInstance().getRoleId());
        // The offer view is the first child appended to content after the click.
        assertEquals("折扣", ((TextView) content.getChildAt(views)).getText().toString());
        // The level toast arrives later than the click, so the test waits for it.
        waitUntil(() -> "角色等级100级，可到账号中心领取等级红包".equals(ShadowToast.getTextOfLatestToast()));
        List<Object> event = GalvaFenGameData.getInstance().records.stream()
                .filter(r -> r.get(0).equals("addGameDataEvent")).findFirst().get();
        // The second element of the recorded event is the UserExtraData that was reported.
        assertEquals("100", ((UserExtraData) event.get(1)).getRoleLevel());
    }

    @Test
    public void lifecycleEventsReachActivityCallbacksAndTheAnalytics() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for init to finish, so the listener and the cleared records see only the calls
        // below.
        waitUntil(() -> game.calls.contains("init 1 init success"));
        List<String> events = new ArrayList<>();
        CoreInnerSDK.getInstance().addListener(IActivityCallback.class, new IActivityCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                events.add("result " + requestCode + " " + resultCode);
            }
            public void onDestroy() {
                events.add("destroy");
            }
            public void onNewIntent(Intent intent) {
                events.add("intent " + intent.getAction());
            }
            public void onPause() {
                events.add("pause");
            }
            public void onRestart() {
                events.add("restart");
            }
            public void onResume() {
                events.add("resume");
            }
            public void onStart() {
                events.add("start");
            }
            public void onStop() {
                events.add("stop");
            }
        });
        GalvaFenGameData.getInstance().records.clear();

        // restart makes the activity run onRestart and then onStart, which the listener records as
        // restart and then start.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        // Delivers request 7 with result 1 straight to the activity, recorded as result 7 1.
        shadowOf(controller.get()).callOnActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        // The listener's events follow the controller calls one for one, with start after restart.
        assertEquals(List.of("pause", "stop", "restart", "start", "resume", "intent again", "result 7 1",
                "pause", "stop", "destroy"), events);
        // onDestroy hands the analytics the same onPause that onPause does.
        assertEquals(List.of("onPause", "onStop", "onStart", "onResume", "onPause", "onStop", "onPause"),
                analytics());
    }
}
