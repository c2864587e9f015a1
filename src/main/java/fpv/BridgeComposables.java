/*
 * Three small drawing bodies share one Function2 class, and each static instance picks its body
 * through kind. Kind 0 draws an outlined info icon from a vector that is built on first use and
 * kept in the static field l0.c_2.d. Kind 1 draws a painter resource at size 72 through
 * TelemetryComposables.renderAppIcon. Any other kind draws the text "FPV Bridge". Every branch
 * first checks the changed mask and c.y(); when that check passes, it calls only c.N() and draws
 * nothing.
 */
package fpv;

import G.O_2;
import G.e0_2;
import G.r1_2;

import J.r_2;

import androidx.compose.ui.res.PainterResources_androidKt;
import telemetry.ui.TelemetryComposables;

import graphics.M_2;

import h0.A_2;
import h0.H_2;
import h0.K_2;
import h0.t_2;
import h0.u_2;
import h0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * The arity passed to super is 2 for every instance, which matches the composer and changed
 * arguments of invoke.
 */
public final class BridgeComposables extends Lambda implements Function2 {
   public static final BridgeComposables infoIconLambda = new BridgeComposables(2, 0);
   public static final BridgeComposables previewLambda = new BridgeComposables(2, 1);
   public static final BridgeComposables titleLambda = new BridgeComposables(2, 2);
   /**
    * 0 selects the icon branch, 1 the painter branch, and every other value the title branch.
    */
   public final int kind;

   public BridgeComposables(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit unit;
      switch (this.kind) {
         case 0: {
            r_2 c = (r_2) composer;
            // Mask 11 keeps bits 0, 1 and 3 of changed. For example, changed 2 gives 2 and can
            // take the c.N() path, while changed 3 gives 3 and always draws.
            if ((((Number) changed).intValue() & 11) == 2 && c.y()) {
               c.N();
            } else {
               // Builds the outlined info icon once and caches it
               h0.g_2 iconVec = l0.c_2.d;
               // While l0.c_2.d is non-null, later calls reuse that vector and skip every path
               // node below.
               if (iconVec == null) {
                  h0.e_2 builder = new h0.e_2("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = H_2.a;
                  M_2 fill = new M_2(c0.r_2.b);
                  ArrayList pathNodes = new ArrayList<>(32);
                  // The nodes are added in drawing order, and four start nodes are each ended by
                  // the shared close node, so reordering or dropping an add changes the shape.
                  pathNodes.add(new h0.o_2(11.0F, 7.0F));
                  pathNodes.add(new u_2(2.0F));
                  pathNodes.add(new A_2(2.0F));
                  pathNodes.add(new u_2(-2.0F));
                  h0.k_2 close = h0.k_2.c;
                  pathNodes.add(close);
                  pathNodes.add(new h0.o_2(11.0F, 11.0F));
                  pathNodes.add(new u_2(2.0F));
                  pathNodes.add(new A_2(6.0F));
                  pathNodes.add(new u_2(-2.0F));
                  pathNodes.add(close);
                  pathNodes.add(new h0.o_2(12.0F, 2.0F));
                  pathNodes.add(new h0.l_2(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                  pathNodes.add(new y_2(4.48F, 10.0F, 10.0F, 10.0F));
                  pathNodes.add(new y_2(10.0F, -4.48F, 10.0F, -10.0F));
                  pathNodes.add(new h0.q_2(17.52F, 2.0F, 12.0F, 2.0F));
                  pathNodes.add(close);
                  pathNodes.add(new h0.o_2(12.0F, 20.0F));
                  pathNodes.add(new t_2(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F));
                  pathNodes.add(new y_2(3.59F, -8.0F, 8.0F, -8.0F));
                  pathNodes.add(new y_2(8.0F, 3.59F, 8.0F, 8.0F));
                  pathNodes.add(new y_2(-3.59F, 8.0F, -8.0F, 8.0F));
                  pathNodes.add(close);
                  // The path is attached to the last entry of builder.i only after builder.b()
                  // runs, and builder.a() is called only after the path is attached, so these
                  // three steps keep this order.
                  builder.b();
                  ArrayList groups = builder.i;
                  ((h0.d_2) groups.get(groups.size() - 1)).j
                        .add(new K_2("", pathNodes, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
                  iconVec = builder.a();
                  // Storing the result is what lets the check above skip the rebuild on the next
                  // call.
                  l0.c_2.d = iconVec;
               }

               e0_2.a(iconVec, null, ((G.M_2) c.l(O_2.a)).a, c, 48);
            }

            unit = Unit.INSTANCE;
            break;
         }
         case 1: {
            r_2 c = (r_2) composer;
            if ((((Number) changed).intValue() & 11) == 2 && c.y()) {
               c.N();
            } else {
               TelemetryComposables.renderAppIcon(PainterResources_androidKt.painterResource(c),
                     androidx.compose.foundation.layout.c_2.g(V.n_2.b, 72), null, null, 0.0F, null, c, 440);
            }

            unit = Unit.INSTANCE;
            break;
         }
         default: {
            r_2 c = (r_2) composer;
            if ((((Number) changed).intValue() & 11) == 2 && c.y()) {
               c.N();
            } else {
               // The title text goes out with style H0.k_2.m, and the trailing integers are passed
               // through unchanged.
               r1_2.b("FPV Bridge", null, 0L, 0L, null, H0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 196614, 0, 131038);
            }

            unit = Unit.INSTANCE;
         }
      }

      return unit;
   }
}
