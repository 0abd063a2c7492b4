package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import le.v_2;
import billing.result.ErrorResult;

/**
 * Sends a purchases query result to either the success or the failure callback, and then always to
 * onComplete.
 */
public final class PurchasesResponseHandler implements PurchasesResponseListener {
   public final we.l_2 onSuccess;
   public final we.l_2 onFailure;
   public final we.a_2 onComplete;

   public PurchasesResponseHandler(we.a_2 onComplete, we.l_2 onSuccess, we.l_2 onFailure) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.onComplete = onComplete;
   }

   @Override
   public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
      we.l_2 onSuccess = this.onSuccess;
      we.l_2 onFailure = this.onFailure;
      we.a_2 onComplete = this.onComplete;
      // Response code 0 means the query succeeded.
      if (billingResult.getResponseCode() == 0) {
         BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
         // The raw list is stored before conversion. On success, purchases must be non-null
         // because it is iterated.
         BillingClientWrapper.setPurchases(purchases);
         Iterable iterable = purchases;
         ArrayList records = new ArrayList(v_2.n(purchases, 10));
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            BillingClientWrapper.Companion itemCompanion = BillingClientWrapper.Companion;
            records.add(BillingClientWrapper.Companion.toPurchaseRecord(purchase));
         }

         onSuccess.u(records);
      } else {
         // On failure the callback gets the response code with a null message.
         onFailure.u(new ErrorResult(billingResult.getResponseCode(), (String)null));
      }

      // This runs on both branches, after the outcome callback.
      onComplete.o();
   }
}
