/*
 * Stand-in for the in-app billing service of the app store, which cannot be had here. It answers
 * as a store without billing would: billing is not supported, and every purchase request comes
 * back RESULT_BILLING_UNAVAILABLE through ResponseHandler, so nothing is ever bought.
 */
package velbevex.Prj17Menu;

import android.content.Context;

public class BillingService {
	/** A request to buy one item, as handed back to the PurchaseObserver. */
	public class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String itemId) {
			mProductId = itemId;
		}
	}

	/** A request to restore earlier purchases; the stand-in never makes one. */
	public class RestoreTransactions {
	}

	/** There is no store service to bind to. */
	public void setContext(Context context) {
	}

	public boolean checkBillingSupported() {
		return checkBillingSupported("inapp");
	}

	public boolean checkBillingSupported(String itemType) {
		ResponseHandler.checkBillingSupportedResponse(false, itemType);
		return false;
	}

	public boolean requestPurchase(String productId, String itemType, String developerPayload) {
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId),
				Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
		return false;
	}

	public void unbind() {
	}
}
