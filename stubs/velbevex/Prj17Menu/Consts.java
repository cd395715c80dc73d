/*
 * Stand-in for the in-app billing sample's constants, which the billing stand-in (BillingService)
 * uses. Only the response that the stand-in gives is here: it never reports a purchase.
 */
package velbevex.Prj17Menu;

public class Consts {
	/** States of a purchase; the stand-in never reports one. */
	public enum PurchaseState {
	}

	public enum ResponseCode {
		RESULT_BILLING_UNAVAILABLE
	}
}
