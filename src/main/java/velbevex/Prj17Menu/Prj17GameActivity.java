/*
 * Hosts the game screen: onCreate shows a MySurfaceView, loads settings from
 * BaseActivity.filenameSett, and creates a BillingService tied to this activity. The purchase
 * observer is registered with ResponseHandler and a FlurryAgent session is opened in onStart; both
 * are undone in onStop. The public static flags isOnStop and mypause are set from lifecycle
 * callbacks. On destroy the higher record and medal values are saved, the per-game values are
 * zeroed, and billing is unbound.
 */
package velbevex.Prj17Menu;

import android.os.Bundle;
import android.os.Handler;

import com.flurry.android.FlurryAgent;

public class Prj17GameActivity extends BaseActivity {

	MySurfaceView msv;

	private DungeonsPurchaseObserver mDungeonsPurchaseObserver;
	private Handler mHandler;
	/**
	 * Set true in onRestart, when the activity comes back after being stopped, and cleared in
	 * onDestroy.
	 */
	public static boolean isOnStop = false;

	static BillingService mBillingService;
	
	private static final String DB_INITIALIZED = "db_initialized";
	
	/**
	 * Set true in onPause together with pausing the surface view; nothing in this class sets it
	 * back to false.
	 */
	public static boolean mypause = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept in a field because onPause must reach the same view to pause it.
		msv = new MySurfaceView(this, null);

		setContentView(msv);

		myOutPutSettings(BaseActivity.filenameSett);

		mHandler = new Handler();
		// The Handler is created in onCreate, so it posts to the main thread's looper, which is
		// where the observer's callbacks are delivered.
		mDungeonsPurchaseObserver = new DungeonsPurchaseObserver(mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);

		// Check if billing is supported.

		if (!mBillingService.checkBillingSupported()) {
		}

		if (!mBillingService.checkBillingSupported("subs")) {
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		msv.mypause();
		mypause = true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop means the observer gets billing responses
		// only while the activity is visible.
		ResponseHandler.register(mDungeonsPurchaseObserver);
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ResponseHandler.unregister(mDungeonsPurchaseObserver);
		FlurryAgent.onEndSession(this); 
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		isOnStop = true;
	}
	
	@Override	
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isOnStop = false;

		// The four branches cover every combination, so each field keeps the larger of its new and
		// stored values. For example, recordNew 50, recordDefault 40, medalNew 2 and medalDefault
		// 3 take the second branch: it writes 50 and 3, and recordDefault becomes 50.
		if (BaseActivity.recordNew > BaseActivity.recordDefault & BaseActivity.medalNew > BaseActivity.medalDefault){
			myOutPutInt(BaseActivity.filename, BaseActivity.recordNew, BaseActivity.medalNew, BaseActivity.kolKonfKupl, 1);
			BaseActivity.recordDefault = BaseActivity.recordNew;	
			BaseActivity.medalDefault = BaseActivity.medalNew;
		} 
		else if (BaseActivity.recordNew > BaseActivity.recordDefault & BaseActivity.medalNew <= BaseActivity.medalDefault){
			myOutPutInt(BaseActivity.filename, BaseActivity.recordNew, BaseActivity.medalDefault, BaseActivity.kolKonfKupl, 1);
			BaseActivity.recordDefault = BaseActivity.recordNew;	
		} 
		else if (BaseActivity.recordNew <= BaseActivity.recordDefault & BaseActivity.medalNew > BaseActivity.medalDefault){
			myOutPutInt(BaseActivity.filename, BaseActivity.recordDefault, BaseActivity.medalNew, BaseActivity.kolKonfKupl, 1);
			BaseActivity.medalDefault = BaseActivity.medalNew;
		} 
		else if (BaseActivity.recordNew <= BaseActivity.recordDefault & BaseActivity.medalNew <= BaseActivity.medalDefault){
			myOutPutInt(BaseActivity.filename, BaseActivity.recordDefault, BaseActivity.medalDefault, BaseActivity.kolKonfKupl, 1);
		} 
		// Zeroed after saving so the next game starts from zero, and a later onDestroy cannot
		// store these values again.
		BaseActivity.recordNew = 0;
		BaseActivity.medalNew = 0;
		
		// Music is reset only when both getmeny2 and getmeny are false.
		if (!MySurfaceView.getmeny2 & !MySurfaceView.getmeny )
			{MySurfaceViewMenu.mydvMenu.muzReset();}
		
		// Unbind from the MarketBillingService when we are going away. 
        mBillingService.unbind();
		
	}

	/**
	 * A {@link PurchaseObserver} that receives billing callbacks from Android Market.
	 */
	private class DungeonsPurchaseObserver extends PurchaseObserver {
		public DungeonsPurchaseObserver(Handler handler) {
			// Passes the enclosing activity and the main-thread handler to PurchaseObserver.
			super(Prj17GameActivity.this, handler);
		}

		@Override
		public void onBillingSupported(boolean supported, String type) {
			
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {
			
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
			
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			
		}
	}

}
