/*
 * Writes each incoming value into one captured state, with the conversion chosen by kind. Kinds 0,
 * 1, 3 and 4 store a non-null String as it is, kind 2 stores the negated Boolean, and any other
 * kind stores a copy of a Configuration.
 */
package fpv;

import android.content.res.Configuration;

import J.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsUpdateHandler extends Lambda<Object> implements Function1<Object, Object> {
   public final int kind;
   public final f0_2 targetState;

   public SettingsUpdateHandler(f0_2 targetState, int kind) {
      super(1);
      this.kind = kind;
      this.targetState = targetState;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      // Kinds 0, 1, 3 and 4 run the same steps, so any of them can be used for a text field.
      switch (this.kind) {
         case 0: {
            String it = (String) value;
            // A null string throws here, before the state changes.
            Intrinsics.checkNotNullParameter(it, "it");
            this.targetState.setValue(it);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            String it = (String) value;
            Intrinsics.checkNotNullParameter(it, "it");
            this.targetState.setValue(it);
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            // Stores the inverse of the received flag
            Boolean inverted = !(Boolean) value;
            this.targetState.setValue(inverted);
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            String it = (String) value;
            Intrinsics.checkNotNullParameter(it, "it");
            this.targetState.setValue(it);
            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            String it = (String) value;
            Intrinsics.checkNotNullParameter(it, "it");
            this.targetState.setValue(it);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            Configuration it = (Configuration) value;
            // The state keeps its own Configuration object, so later changes to the one passed in
            // do not reach it.
            Configuration copy = new Configuration(it);
            this.targetState.setValue(copy);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
