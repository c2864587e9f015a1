/*
 * Four unrelated Function1 bodies share this class and are picked by kind, with four untyped
 * captured slots whose types depend on the kind. Kind 0 starts or stops the KLV RTSP server using
 * a server, an ApiService, a switch state and a port text state. Kinds 1 and 2 act on the q.k_2
 * value passed in. Any other kind starts a session on the captured I0 objects when the z.P_2 in
 * captured1 returns true from b(). Each slot is cast where it is used, so a slot of the wrong type
 * fails only when invoke reaches it.
 */
package fpv;

import B.z_2;

import I0.E;
import I0.t_2;

import J.L_2;
import J.f0_2;
import J.n0_2;

import android.util.Log;

import t.Q_2;

import z.P_2;

import app.api.ApiService;
import app.rtsp.RtspServer;
import app.rtsp.RtspAcceptLoop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServiceToggleHandler extends Lambda<Object> implements Function1<Object, Object> {
   public final int kind;
   /**
    * The meaning and type of captured1 to captured4 change with kind; each branch's casts show
    * which types it expects.
    */
   public final Object captured1;
   public final Object captured2;
   public final Object captured3;
   public final Object captured4;

   public ServiceToggleHandler(Object captured1, Object captured2, Object captured3, Object captured4, int kind) {
      super(1);
      this.kind = kind;
      this.captured1 = captured1;
      this.captured2 = captured2;
      this.captured3 = captured3;
      this.captured4 = captured4;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            // Starts or stops the KLV RTSP server
            Boolean enabled = (Boolean) value;
            boolean start = enabled;
            ((f0_2) this.captured3).setValue(enabled);
            if (start) {
               // For example, "8560" gives 8560, and a blank or non-numeric field falls back to
               // 8556.
               Integer parsedPort = StringsKt.toIntOrNull(StringsKt.trim((String) ((f0_2) this.captured4).getValue()).toString());
               int port;
               if (parsedPort != null) {
                  port = parsedPort;
               } else {
                  port = 8556;
               }

               RtspServer server = (RtspServer) this.captured1;
               // The running flag is set before the accept loop is launched. A server that is
               // already running keeps its existing loop, but it is still registered and the log
               // reports the new port. A loop whose bind failed left no socket, so it is launched anew.
               if (!server.running || server.serverSocket == null) {
                  server.running = true;
                  BuildersKt.launch(server.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RtspAcceptLoop(server, port, null));
               }

               ApiService videoVm = (ApiService) this.captured2;
               RtspServer klvServer = (RtspServer) this.captured1;
               videoVm.registry.klvServerRef.set(klvServer);
               Log.i("Fpv-MainScreen", "KLV RTSP started on port " + port);
            } else {
               ((RtspServer) this.captured1).stop();
               ((ApiService) this.captured2).registry.klvServerRef.set(null);
               Log.i("Fpv-MainScreen", "KLV RTSP stopped");
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Here captured1 is a q.c_2, captured2 a q.m_2, captured3 a possibly null callback and
            // captured4 a BooleanRef.
            q.k_2 animScope = (q.k_2) value;
            q.c_2 animatable = (q.c_2) this.captured1;
            q.d_2.i(animScope, animatable.c);
            n0_2 current = animScope.e;
            Object clamped = q.c_2.a(animatable, current.getValue());
            // The comparison uses Intrinsics.areEqual, so two equal boxed values count as
            // unchanged even when they are different objects.
            boolean unchanged = Intrinsics.areEqual(clamped, current.getValue());
            Function1 callback = (Function1) this.captured3;
            // When the value from q.c_2.a differs from the current one, it is written to both
            // states. The callback then runs, the running state is set to false, d.invoke() is called and
            // the captured BooleanRef is set to true. Otherwise only the callback runs, and it may
            // be null.
            if (!unchanged) {
               animatable.c.i.setValue(clamped);
               ((q.m_2) this.captured2).i.setValue(clamped);
               if (callback != null) {
                  callback.invoke(animatable);
               }

               Boolean running = Boolean.FALSE;
               animScope.i.setValue(running);
               animScope.d.invoke();
               ((Ref.BooleanRef) this.captured4).element = true;
            } else if (callback != null) {
               callback.invoke(animatable);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            // Here captured1 and captured3 are FloatRefs and captured2 is a Q_2.
            q.k_2 animScope = (q.k_2) value;
            float currentValue = ((Number) animScope.e.getValue()).floatValue();
            Ref.FloatRef previous = (Ref.FloatRef) this.captured1;
            // For example, a current value of 10.0 and a previous one of 7.0 give a delta of 3.0.
            // If a(3.0) returns 2.0, the gap of 1.0 exceeds 0.5 and the branch below runs; if it
            // returns 2.8, the gap is 0.2 and nothing more happens.
            float delta = currentValue - previous.element;
            float consumed = ((Q_2) this.captured2).a(delta);
            // previous is reread from the state after a(delta), so the next delta starts from the
            // value at this point.
            previous.element = ((Number) animScope.e.getValue()).floatValue();
            ((Ref.FloatRef) this.captured3).element = ((Number) animScope.a.b.invoke(animScope.f)).floatValue();
            if (Math.abs(delta - consumed) > 0.5F) {
               Boolean running = Boolean.FALSE;
               animScope.i.setValue(running);
               animScope.d.invoke();
            }

            ((z_2) this.captured4).getClass();
            return Unit.INSTANCE;
         }
         default: {
            L_2 it = (L_2) value;
            P_2 fieldState = (P_2) this.captured1;
            if (fieldState.b()) {
               // sessionRef is empty when handed to the R0.f_2 and is filled only after service.h
               // returns, so anything in between sees it unset.
               Ref.ObjectRef sessionRef = new Ref.ObjectRef();
               R0.f_2 pool = new R0.f_2(fieldState.d, fieldState.t, sessionRef, 11);
               I0.z_2 owner = (I0.z_2) this.captured2;
               t_2 service = owner.a;
               service.h((I0.y_2) this.captured3, (I0.m_2) this.captured4, pool, fieldState.u);
               E handle = new E(owner, service);
               // The same handle is stored in owner.b, sessionRef and fieldState.e.
               owner.b.set(handle);
               sessionRef.element = handle;
               fieldState.e = handle;
            }

            // A new z.k_2 is returned on every call, whether or not a session was started.
            return new z.k_2();
         }
      }
   }
}
