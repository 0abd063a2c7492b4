/*
 * Turns a Play Billing purchases-query callback into calls to three Kotlin function callbacks
 * supplied by the caller. On a success code it passes the raw purchase list to
 * BillingClientWrapper.setPurchases, maps each Purchase to a record through the wrapper's
 * companion, and gives the mapped list to onSuccess. On any other code, onFailure gets an
 * ErrorResult that carries the response code and no cause. onComplete runs after whichever branch
 * was taken.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import billing.result.ErrorResult;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
   public final Function1 onSuccess;
   public final Function1 onFailure;
   public final Function0 onComplete;

   public PurchasesResponseHandler(Function0 onComplete, Function1 onSuccess, Function1 onFailure) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.onComplete = onComplete;
   }

   @Override
   public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
      Function1 onSuccess = this.onSuccess;
      Function1 onFailure = this.onFailure;
      Function0 onComplete = this.onComplete;
      // Response code 0 means the query succeeded.
      if (billingResult.getResponseCode() == 0) {
         BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
         BillingClientWrapper.setPurchases(purchases);
         Iterable iterable = purchases;
         // The list is presized to the size of purchases when it is a Collection, and to 10
         // otherwise.
         ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchases, 10));
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            BillingClientWrapper.Companion itemCompanion = BillingClientWrapper.Companion;
            records.add(BillingClientWrapper.Companion.toPurchaseRecord(purchase));
         }

         onSuccess.invoke(records);
      } else {
         onFailure.invoke(new ErrorResult(billingResult.getResponseCode(), (Throwable)null));
      }

      // This runs after both the success and the failure branch, so callers can put their cleanup
      // here.
      onComplete.invoke();
   }
}
