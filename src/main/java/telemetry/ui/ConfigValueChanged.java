/*
 * Handles one value change from a config control in two steps. It first stores the raw input in
 * state, then writes a single byte at item.offset into the current config string through
 * ConfigUi.setByte and passes the new string to onChange. Variant 0 expects a Boolean from a
 * toggle, and any other variant expects a String from a text field. The order matters: state is
 * updated even when no byte is written.
 */
package telemetry.ui;

import app.config.ConfigItem;
import app.config.ui.ConfigUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ConfigValueChanged extends Lambda implements Function1 {
   public final int variant;
   public final Function1 onChange;
   public final String current;
   public final ConfigItem item;
   public final J.f0_2 state;

   public ConfigValueChanged(int variant, J.f0_2 state, Function1 onChange, ConfigItem item, String current) {
      super(1);
      this.variant = variant;
      this.onChange = onChange;
      this.current = current;
      this.item = item;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0: {
            // Toggle: the boolean is written as 1 or 0
            Boolean checked = (Boolean) value;
            int checkedValue = checked.booleanValue() ? 1 : 0;
            this.state.setValue(checked);
            String updated = ConfigUi.setByte(this.item.offset, checkedValue, this.current);
            this.onChange.invoke(updated);
            return Unit.INSTANCE;
         }
         default: {
            // Text field: only numbers update the value, truncated to one byte
            String newText = (String) value;
            this.state.setValue(newText);
            // Text that does not parse as an int, such as "12a" or "", is still stored in state so
            // it stays visible. The config is left untouched and onChange is not called.
            Integer parsed = StringsKt.toIntOrNull(newText);
            if (parsed != null) {
               int number = parsed;
               // The mask keeps only the low eight bits, so an entry of 300 writes 44 and -1
               // writes 255 instead of being rejected.
               String updated = ConfigUi.setByte(this.item.offset, number & 0xff, this.current);
               this.onChange.invoke(updated);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
