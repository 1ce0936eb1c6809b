package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velritro.bakbuckcaptain.Helper.Config;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;
import standin.Device;

/** What the job tests share: the stand-in server, the device and small look-ups of screen and state. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected BackendServer server;
    protected final Device device = new Device();

    @Before
    public void startServer() {
        server = BackendServer.start();
        server.reset();
        // The banner popup covers the dashboard; the dashboard tests turn it on where they test it.
        server.state().getAsJsonObject("banner").addProperty("status", false);
    }

    protected SharedPreferences prefs() {
        return device.app().getSharedPreferences(Config.SHAREDPREF, Context.MODE_PRIVATE);
    }

    protected void signIn(String token) {
        prefs().edit().putString(Config.SHARED_USERTOKEN, token).commit();
    }

    protected void openDashboard() {
        device.start(DashboardActivity.class, new Intent());
    }

    protected int id(String name) {
        return device.app().getResources().getIdentifier(name, "id", Device.PACKAGE);
    }

    protected String text(String id) {
        return ((TextView) device.find(id, 0)).getText().toString();
    }

    protected boolean shows(String text) {
        return device.texts().contains(text);
    }

    /** Whether the top activity's view is shown (laid out visible), even under an overlay. */
    protected boolean shown(String id) {
        View view = device.top().findViewById(id(id));
        return view != null && view.isShown();
    }

    /** How many views of this id the user sees. */
    protected long count(String id) {
        int want = id(id);
        return device.visible().stream().filter(v -> v.getId() == want).count();
    }

    protected int rows(String id) {
        return ((RecyclerView) device.find(id, 0)).getAdapter().getItemCount();
    }

    protected JsonObject item(String list, int id) {
        for (JsonElement e : server.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    protected JsonObject last(String list) {
        JsonArray items = server.state().getAsJsonArray(list);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    protected int coins(int user) {
        return item("users", user).get("coins").getAsInt();
    }
}
