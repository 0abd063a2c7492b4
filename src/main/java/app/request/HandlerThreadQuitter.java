/*
 * Pixel-copy completion callback that stops the given HandlerThread once a copy finishes, whatever
 * result code is reported.
 */
package app.request;

import android.os.HandlerThread;
import android.view.PixelCopy;


public final class HandlerThreadQuitter implements PixelCopy.OnPixelCopyFinishedListener {
   public final HandlerThread handlerThread;

   public HandlerThreadQuitter(HandlerThread handlerThread) {
      this.handlerThread = handlerThread;
   }

   @Override
   public final void onPixelCopyFinished(int resultCopy) {
      HandlerThread thread = this.handlerThread;
      // A null thread fails here before quitSafely is reached; quitSafely lets messages already
      // due run before the looper stops.
      java.util.Objects.requireNonNull(thread, "$handlerThread");
      thread.quitSafely();
   }
}
