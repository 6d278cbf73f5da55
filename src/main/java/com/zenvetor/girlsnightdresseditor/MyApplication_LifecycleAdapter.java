/*
 * Routes process lifecycle events to MyApplication. Only an ON_START that is not an onAny pass
 * calls onMoveToForeground, and every other event does nothing.
 */
package com.zenvetor.girlsnightdresseditor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter {
   public final MyApplication mReceiver;

   public MyApplication_LifecycleAdapter(MyApplication receiver) {
      this.mReceiver = receiver;
   }

   public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      // With a null logger, the ON_START call is never gated and always runs.
      boolean hasLogger = logger != null;
      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
               // Record the call and skip it if it was already made
               if (!logger.approveCall("onMoveToForeground", 1)) {
                  return;
               }
            }
            this.mReceiver.onMoveToForeground();
         }
      }
   }
}
