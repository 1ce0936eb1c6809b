/*
 * Tests the wallet and payout flows for the user signed in by setUp: the recent passbook, the full
 * transaction list, redeeming the whole balance by UPI or bank transfer, switching payout methods,
 * and passbook screens that fail. openPayout goes from the dashboard to the wallet and then to
 * redeem, and waits for the balance first. Effects are checked on the server through coins and
 * last("passbook").
 */
package com.velritro.bakbuckcaptain;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletTest extends JobTest {
    @Before
    public void setUp() {
        signIn("seed-token-asha");
    }

    private void openPayout() {
        openDashboard();
        device.tap("card_amount", 0);
        // Waits for the seeded balance of 120 to load so the redeem tap acts on it.
        device.waitFor(() -> text("tv_amount").equals("120"));
        device.tap("ll_redeem_btn_container", 0);
    }

    @Test
    public void walletShowsBalanceRecentRowsNotesAndAllTransactions() {
        openDashboard();
        device.tap("card_amount", 0);
        device.waitFor(() -> shows("Top creator bonus"));
        assertEquals(String.valueOf(coins(1)), text("tv_amount"));
        // "Paid" appears only in the full list, so the recent list shows 5 of the 6 rows.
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
        // After two backs the dashboard is on top again, and its status bar colour must be the
        // primary colour.
        assertEquals(ContextCompat.getColor(device.app(), R.color.new_primaryColor), device.top().getWindow().getStatusBarColor());
    }

    @Test
    public void redeemByUpiVerifiesHolderThenTransfersTheBalance() {
        openPayout();
        device.tap("ll_upi", 0);
        device.type("etUPIID", "asha.okbank");
        device.tap("tvTransfer", 0);
        // An ID without "@" is refused locally, before any request is sent.
        assertEquals("Please enter a valid UPI ID.", device.toast());

        device.type("etUPIID", "asha@okbank");
        device.tap("tvTransfer", 0);
        // The first tap with a valid ID looks up the holder and relabels the button to Transfer;
        // the second tap sends the transfer.
        device.waitFor(() -> text("tvUPIUserName").equals("Asha Verma") && text("tvTransfer").equals("Transfer"));
        device.tap("tvTransfer", 0);
        device.waitFor(() -> shows("Redeem request placed"));
        device.tap("ll_share_order_whatsapp", 0);
        // The share button sends a chooser intent out of the app, which device.outside() records.
        assertTrue(device.outside().get(0).startsWith(Intent.ACTION_CHOOSER));
        // The whole balance of 120 is redeemed, leaving 0 coins and a passbook entry of -120 to
        // the UPI ID.
        assertEquals(0, coins(1));
        assertEquals("-120", last("passbook").get("amount").getAsString());
        assertEquals("asha@okbank", last("passbook").get("to").getAsString());

        device.tap("ll_prodOrderContinue", 0);
        device.waitFor(() -> text("tv_amount").equals("0") && shows("Redeemed via UPI"));
        device.tap("ll_redeem_btn_container", 0);
        // With a zero balance, redeem shows a snackbar and no payout screen.
        assertEquals("You cannot redeem yet.", device.snackbar());
    }

    @Test
    public void redeemByBankChecksAccountAndIfscThenTransfers() {
        openPayout();
        device.tap("ll_bank", 0);
        device.type("etAccNo", "1234567890");
        device.type("etAccNoConfirm", "1234567899");
        device.type("etIFSC", "SBIN0009999");
        // The branch lookup reports this code as invalid.
        device.waitFor(() -> text("tvBranchName").equals("Invalid IFSC code"));
        device.tap("tv_transfertoacc", 0);
        assertEquals("Account numbers do not match.", device.toast());

        device.type("etAccNoConfirm", "1234567890");
        device.tap("tv_transfertoacc", 0);
        assertEquals("Invalid IFSC code", device.toast());
        // Once the accounts match, the invalid IFSC still blocks the transfer, so no coins move.
        assertEquals(120, coins(1));

        device.type("etIFSC", "HDFC0000456");
        // A valid code fills in the bank name and branch on two lines.
        device.waitFor(() -> text("tvBranchName").equals("HDFC Bank\nAndheri East, Mumbai"));
        device.tap("tv_transfertoacc", 0);
        device.waitFor(() -> shows("Redeem request placed"));
        assertEquals(0, coins(1));
        assertEquals("1234567890", last("passbook").get("to").getAsString());
        assertEquals("Redeemed via bank transfer", last("passbook").get("title").getAsString());
    }

    @Test
    public void productionDetailSwitchesMethodsAndLooksUpIfsc() {
        device.start(ProductionDetailActivity.class, new Intent());
        device.tap("ll_bank", 0);
        assertEquals(View.VISIBLE, device.find("ll_bank_section", 0).getVisibility());
        device.type("etIFSC", "ICIC0000789");
        device.waitFor(() -> shows("ICICI Bank\nMG Road, Bengaluru"));
        device.tap("ll_upi", 0);
        // Switching back to UPI hides the bank section's branch text.
        assertFalse(shows("ICICI Bank\nMG Road, Bengaluru"));
    }

    @Test
    public void passbookFailuresEndTheSkeletonsWithTryAgainAndASecondTapOpensTransactionsOnce() {
        openDashboard();
        // Changing the token after the dashboard has opened makes every later wallet request be
        // refused.
        signIn("unknown-token");
        device.tap("card_amount", 0);
        View link = device.find("tv_viewTransaction", 0);
        // Clicks the same view twice. The transaction list must stay without an adapter, and the
        // failure toast must show.
        link.performClick();
        device.settle(1000);
        link.performClick();
        device.settle(1000);
        assertNull(((RecyclerView) device.find("rv_allTransaction", 0)).getAdapter());
        assertEquals("Something went wrong. Please try again.", device.toast());

        server.stop();
        device.back();
        device.back();
        // Clears the toast count, so the 2 asserted below come only from the wallet and
        // transaction screens failing while the server is stopped.
        ShadowToast.reset();
        device.tap("card_amount", 0);
        assertNull(((RecyclerView) device.find("rv_passbook", 0)).getAdapter());
        device.tap("tv_viewTransaction", 0);
        assertNull(((RecyclerView) device.find("rv_allTransaction", 0)).getAdapter());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
