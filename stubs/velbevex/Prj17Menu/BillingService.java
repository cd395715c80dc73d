/*
 * Stand-in for the in-app billing service of the app store, which cannot be had here. It answers
 * as a store without billing would: billing is not supported, and every purchase request comes
 * back RESULT_BILLING_UNAVAILABLE through ResponseHandler, so nothing is ever bought.
 */
package velbevex.Prj17Menu;

import android.content.Context;

public class BillingService {
	private Context mContext;

	/** A request to buy one item, as handed back to the PurchaseObserver. */
	public class RequestPurchase {
		public final String mProductId;
		public final String mProductType;
		public final String mDeveloperPayload;

		RequestPurchase(String itemId, String itemType, String developerPayload) {
			mProductId = itemId;
			mProductType = itemType;
			mDeveloperPayload = developerPayload;
		}
	}

	/** A request to restore earlier purchases; the stand-in never makes one. */
	public class RestoreTransactions {
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public boolean checkBillingSupported() {
		return checkBillingSupported("inapp");
	}

	public boolean checkBillingSupported(String itemType) {
		ResponseHandler.checkBillingSupportedResponse(false, itemType);
		return false;
	}

	public boolean requestPurchase(String productId, String itemType, String developerPayload) {
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId, itemType, developerPayload),
				Consts.ResponseCode.RESULT_BILLING_UNAVAILABLE);
		return false;
	}

	public void unbind() {
		mContext = null;
	}
}
