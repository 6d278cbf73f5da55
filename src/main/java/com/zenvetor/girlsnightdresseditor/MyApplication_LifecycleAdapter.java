package com.zenvetor.girlsnightdresseditor;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import calllog.MethodCallRegistry;

public class MyApplication_LifecycleAdapter {
   public final MyApplication mReceiver;

   public MyApplication_LifecycleAdapter(MyApplication receiver) {
      this.mReceiver = receiver;
   }

   /**
    * Only ON_START with onAny false reaches onMoveToForeground. Every other event does nothing.
    */
   public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallRegistry logger) {
      boolean hasLogger = logger != null;
      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
               // Record the call and skip it if it was already made
               Integer previous = (Integer) ((Map) logger.calledMethods).get("onMoveToForeground");
               int previousMask = previous != null ? previous : 0;
               // Bit 1 of the mask stored under this name marks onMoveToForeground. With the same
               // logger, a second ON_START returns here. With no logger, every call goes through.
               boolean wasCalled = (previousMask & 1) != 0;
               ((Map) logger.calledMethods).put("onMoveToForeground", previousMask | 1);
               if (wasCalled) {
                  return;
               }
            }
            this.mReceiver.onMoveToForeground();
         }
      }
   }
}
