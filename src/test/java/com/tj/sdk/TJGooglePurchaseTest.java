package com.tj.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TJGooglePurchaseTest {
	static final String RESULT = "DRANERIA/TJGooglePurchase_OnPayResult/";
	static final String DATA = "{\"productId\":\"gem_pack\",\"purchaseToken\":\"tok1\"}";
	UnityPlayerActivity unity;
	InAppBillingService store;

	@Before
	public void startGameWithPlayStore() {
		unity = GameDevice.startGame();
		store = GameDevice.installPlayStore();
		TJGooglePurchase.Init();
		GameDevice.idle();
	}

	ActivityController<TJGooglePurchase_BillingActivity> purchase(String cbk) {
		TJGooglePurchase.Purchase(cbk, "inapp", "gem_pack");
		return Robolectric.buildActivity(TJGooglePurchase_BillingActivity.class, shadowOf(unity).getNextStartedActivity()).setup();
	}

	@Test
	public void purchaseReportsTheStoresAnswerThenEnd() {
		ActivityController<TJGooglePurchase_BillingActivity> billing = purchase("cb1");
		assertEquals(1001, shadowOf(billing.get()).getLastIntentSenderRequest().requestCode);
		shadowOf(billing.get()).callOnActivityResult(1001, Activity.RESULT_OK,
				new Intent().putExtra("INAPP_PURCHASE_DATA", DATA).putExtra("INAPP_DATA_SIGNATURE", "sig1"));
		billing.destroy();
		assertEquals(List.of(RESULT + "cb1|Purchase|Success|" + DATA + "|sig1", RESULT + "cb1|Purchase|End|"), GameDevice.received());

		billing = purchase("cb2");
		shadowOf(billing.get()).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
		billing.destroy();
		assertEquals(List.of(RESULT + "cb2|Purchase|Fail|resultCode = 0", RESULT + "cb2|Purchase|End|"), GameDevice.received());
	}

	@Test
	public void withoutTheServiceEachCallReportsAnError() {
		TJGooglePurchase._IInAppBillingService = null;
		purchase("cb1").destroy();
		assertNull(TJGooglePurchase.QueryAll("inapp"));
		assertFalse(TJGooglePurchase.Consume("tok1"));
		assertEquals(List.of(RESULT + "cb1|Error|no IInAppBillingService", RESULT + "cb1|Purchase|End|",
				RESULT + "|Error|no IInAppBillingService", RESULT + "|Error|no IInAppBillingService"), GameDevice.received());
	}

	@Test
	public void queryAllListsOwnedPurchasesUntilConsumed() {
		assertArrayEquals(new String[0], TJGooglePurchase.QueryAll("inapp"));
		store.hold("gem_pack", DATA);
		assertArrayEquals(new String[] { DATA }, TJGooglePurchase.QueryAll("inapp"));
		assertTrue(TJGooglePurchase.Consume("tok1"));
		assertFalse(TJGooglePurchase.Consume("tok1"));
		assertArrayEquals(new String[0], TJGooglePurchase.QueryAll("inapp"));
	}
}
