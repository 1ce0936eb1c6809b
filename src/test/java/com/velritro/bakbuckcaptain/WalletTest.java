package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer server;
    private final Device device = new Device();

    @Before
    public void setUp() {
        server = BackendServer.start();
        server.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit()
                .putString("usertoken", "seed-token-asha").commit();
    }

    private String text(String id) {
        return ((TextView) device.find(id, 0)).getText().toString();
    }

    private int rows(String id) {
        return ((RecyclerView) device.find(id, 0)).getAdapter().getItemCount();
    }

    private boolean shows(String text) {
        return device.texts().contains(text);
    }

    private JsonObject asha() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonObject lastPassbookRow() {
        JsonArray book = server.state().getAsJsonArray("passbook");
        return book.get(book.size() - 1).getAsJsonObject();
    }

    private void openPayout() {
        device.start(DashboardActivity.class, new Intent());
        device.tap("card_amount", 0);
        device.waitFor(() -> text("tv_amount").equals("120"));
        device.tap("ll_redeem_btn_container", 0);
    }

    @Test
    public void walletShowsBalanceRecentRowsNotesAndAllTransactions() {
        device.start(DashboardActivity.class, new Intent());
        device.tap("card_amount", 0);
        device.waitFor(() -> shows("Top creator bonus"));
        assertEquals(asha().get("coins").getAsString(), text("tv_amount"));
        assertTrue(shows("₹ -50") && !shows("Paid"));
        assertEquals(5, rows("rv_passbook"));

        device.tap("iv_information", 0);
        assertTrue(device.describe(), shows("1 coin is worth 1 rupee."));
        device.back();

        device.tap("tv_viewTransaction", 0);
        device.waitFor(() -> shows("Paid"));
        assertEquals(6, rows("rv_allTransaction"));
        device.back();
        device.back();
        assertEquals(ContextCompat.getColor(device.app(), R.color.new_primaryColor), device.top().getWindow().getStatusBarColor());
    }

    @Test
    public void redeemByUpiVerifiesHolderThenTransfersTheBalance() {
        openPayout();
        device.tap("ll_upi", 0);
        device.type("etUPIID", "asha.okbank");
        device.tap("tvTransfer", 0);
        assertEquals("Please enter a valid UPI ID.", device.toast());

        device.type("etUPIID", "asha@okbank");
        device.tap("tvTransfer", 0);
        device.waitFor(() -> text("tvUPIUserName").equals("Asha Verma") && text("tvTransfer").equals("Transfer"));
        device.tap("tvTransfer", 0);
        device.waitFor(() -> shows("Redeem request placed"));
        device.tap("ll_share_order_whatsapp", 0);
        assertTrue(device.outside().get(0).startsWith(Intent.ACTION_CHOOSER));
        assertEquals(0, asha().get("coins").getAsInt());
        assertEquals("-120", lastPassbookRow().get("amount").getAsString());
        assertEquals("asha@okbank", lastPassbookRow().get("to").getAsString());

        device.tap("ll_prodOrderContinue", 0);
        device.waitFor(() -> text("tv_amount").equals("0") && shows("Redeemed via UPI"));
        device.tap("ll_redeem_btn_container", 0);
        assertEquals("You cannot redeem yet.", device.snackbar());
    }

    @Test
    public void redeemByBankChecksAccountAndIfscThenTransfers() {
        openPayout();
        device.tap("ll_bank", 0);
        device.type("etAccNo", "1234567890");
        device.type("etAccNoConfirm", "1234567899");
        device.type("etIFSC", "SBIN0009999");
        device.waitFor(() -> text("tvBranchName").equals("Invalid IFSC code"));
        device.tap("tv_transfertoacc", 0);
        assertEquals("Account numbers do not match.", device.toast());

        device.type("etAccNoConfirm", "1234567890");
        device.tap("tv_transfertoacc", 0);
        assertEquals("Invalid IFSC code", device.toast());
        assertEquals(120, asha().get("coins").getAsInt());

        device.type("etIFSC", "HDFC0000456");
        device.waitFor(() -> text("tvBranchName").equals("HDFC Bank\nAndheri East, Mumbai"));
        device.tap("tv_transfertoacc", 0);
        device.waitFor(() -> shows("Redeem request placed"));
        assertEquals(0, asha().get("coins").getAsInt());
        assertEquals("1234567890", lastPassbookRow().get("to").getAsString());
        assertEquals("Redeemed via bank transfer", lastPassbookRow().get("title").getAsString());
    }

    @Test
    public void productionDetailSwitchesMethodsAndLooksUpIfsc() {
        device.start(ProductionDetailActivity.class, new Intent());
        device.tap("ll_bank", 0);
        assertEquals(View.VISIBLE, device.find("ll_bank_section", 0).getVisibility());
        device.type("etIFSC", "ICIC0000789");
        device.waitFor(() -> device.texts().contains("ICICI Bank\nMG Road, Bengaluru"));
        device.tap("ll_upi", 0);
        assertFalse(device.texts().contains("ICICI Bank\nMG Road, Bengaluru"));
    }
}
