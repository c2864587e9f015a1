/*
 * Creates one R.a_2 wrapper for each button, icon, preview and title lambda in the static
 * initializer, so every use shares the same four objects. Each wrapper pairs a fixed integer key
 * with its lambda and the value false.
 */
package fpv;

public abstract class ComposableSingletons {
   public static final R.a_2 closeButtonComposable;
   public static final R.a_2 infoIconComposable;
   public static final R.a_2 previewComposable;
   public static final R.a_2 titleComposable;

   static {
      closeButtonComposable = new R.a_2(1259200818, CloseButtonContent.instance, false);
      infoIconComposable = new R.a_2(-1039712547, BridgeComposables.infoIconLambda, false);
      previewComposable = new R.a_2(1864933304, BridgeComposables.previewLambda, false);
      titleComposable = new R.a_2(1924154041, BridgeComposables.titleLambda, false);
   }
}
