/*
 * Runs as a foreground service around a drone profile and a CoT sending loop. onCreate publishes
 * the service, loads the profile and fills in any missing ids, then starts four network listener
 * coroutines on a shared AtakSaListener. onStartCommand applies profile updates and turns the
 * CotLoop on or off. onDestroy cancels all jobs and clears the static references. The profile
 * lives in both the volatile profile field and profileState, and every change made in this class
 * updates both.
 */
package com.galdetix.android.fpv.bridge.tak;

import androidx.core.content.IntentCompat;

import app.drone.AtakSaListener;
import telemetry.CotLoop;
import app.drone.DroneProfile;
import app.drone.LocalhostUdpListenerKt;
import app.drone.MulticastListenerKt;
import app.drone.ProfileStore;
import app.drone.SaPortListenerKt;
import app.drone.TcpServerLoop;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.CoroutineScope;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.support.AppHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.text.StringsKt;

public final class UasToolTak extends Service {
  public static final AtomicReference usbFacadeRef = new AtomicReference<>(null);
  
  public static final AtomicReference<AtakSaListener> saListenerRef = new AtomicReference<>(null);
  
  /**
   * Must be set before onCreate for a saved profile to load; when it is null the service starts
   * from a default DroneProfile.
   */
  public static final AtomicReference<ProfileStore> persistedProfileRef = new AtomicReference<>(null);
  
  /**
   * Holds the running service from onCreate until onDestroy, and null otherwise.
   */
  public static final AtomicReference<UasToolTak> instance = new AtomicReference<>(null);
  
  /**
   * SupervisorJob keeps one failing child coroutine from cancelling its siblings; onDestroy
   * cancels the whole scope.
   */
  public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
  
  public volatile DroneProfile profile = new DroneProfile();
  
  public final MutableStateFlow profileState = StateFlowKt.MutableStateFlow(new DroneProfile());
  
  /**
   * Job of the running CotLoop; it is cancelled and replaced on each restart and is null while
   * sending is off.
   */
  public Job cotJob;
  
  /**
   * Starts false, so no CotLoop runs until a SET_COT_ENABLED intent turns sending on.
   */
  public volatile boolean cotEnabled = false;
  
  public final long pollIntervalMs = 50L;
  
  public int sequence = -1;
  
  public final AppHelper throttle = new AppHelper(19, false);
  
  public boolean started;
  
  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    // Published first, so other code can reach the service as soon as it is created.
    instance.set(this);
    NotificationManager nm = getSystemService(NotificationManager.class);
    // Low importance, so the persistent notification makes no sound.
    nm.createNotificationChannel(new NotificationChannel("fpv_tak_service", "FPV TAK Bridge", NotificationManager.IMPORTANCE_LOW));
    Notification n = (new Notification.Builder(this, "fpv_tak_service")).setContentTitle("FPV Bridge running").setContentText("Listening for intents / CoT").setSmallIcon(android.R.drawable.stat_sys_upload).build();
    // Promotes the service to the foreground with notification id 1, using the channel created
    // just above.
    startForeground(1, n);
    ProfileStore ps = persistedProfileRef.get();
    if (ps != null) {
      this.profile = ps.load();
      this.profileState.setValue(this.profile);
      Log.d("Fpv-UasToolTak", "Loaded persisted profile: host=" + this.profile.cotHost + ":" + this.profile.cotPort + ", transport=" + this.profile.transport);
    } 
    // A null or blank operatorUid is replaced with "ANDROID-" plus the device's ANDROID_ID.
    if (this.profile.operatorUid == null || StringsKt.isBlank(this.profile.operatorUid)) {
      String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
      this.profile = DroneProfile.copy$default(this.profile, null, null, "ANDROID-" + androidId, null, 0, null, null, null, null, 0.0D, 0.0D, null, null, null, 33554415);
      this.profileState.setValue(this.profile);
      Log.d("Fpv-UasToolTak", "Generated operatorUid=" + this.profile.operatorUid);
    } 
    if (this.profile.uid == null || StringsKt.isBlank(this.profile.uid)) {
      String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
      // Keeps at most the last 12 characters, e.g. an id of 0123456789abcdef becomes
      // UAS-456789ABCDEF; a shorter id is used whole.
      String tail = androidId.substring(Math.max(0, androidId.length() - 12));
      String suffix = tail.toUpperCase(Locale.ROOT);
      String fallbackUid = "UAS-" + suffix;
      this.profile = DroneProfile.copy$default(this.profile, fallbackUid, null, null, null, 0, null, null, null, null, 0.0D, 0.0D, null, null, null, 33554430);
      this.profileState.setValue(this.profile);
      Log.d("Fpv-UasToolTak", "Generated fallback UAS uid=" + fallbackUid + " (until DJI serial is decoded)");
    } 
    // The listener is built after both ids are settled, so it receives the final operatorUid.
    AtakSaListener atakSaListener = new AtakSaListener(this.profile.operatorUid);
    CoroutineScope listenerScope = this.scope;
    Job job = atakSaListener.multicastJob;
    // start the listener jobs unless they are already running
    if (job == null || !job.isActive()) {
      CoroutineContext io = Dispatchers.getIO();
      // All four jobs run on Dispatchers.IO inside the service scope, so cancelling the scope also
      // stops them.
      atakSaListener.multicastJob = BuildersKt.launch(listenerScope, io, CoroutineStart.DEFAULT, (s, c) -> MulticastListenerKt.runMulticastListener((CoroutineScope) s, atakSaListener, (Continuation) c));
      atakSaListener.udpJob = BuildersKt.launch(listenerScope, io, CoroutineStart.DEFAULT, (s, c) -> LocalhostUdpListenerKt.runLocalhostUdpListener((CoroutineScope) s, atakSaListener, (Continuation) c));
      atakSaListener.tcpServerJob = BuildersKt.launch(listenerScope, io, CoroutineStart.DEFAULT, new TcpServerLoop(atakSaListener, null));
      atakSaListener.saPortJob = BuildersKt.launch(listenerScope, io, CoroutineStart.DEFAULT, (s, c) -> SaPortListenerKt.runSaPortListener((CoroutineScope) s, atakSaListener, (Continuation) c));
    } 
    // Published only after its jobs have been launched.
    saListenerRef.set(atakSaListener);
  }
  
  @Override
  public final void onDestroy() {
    // Cancels the CoT loop first and clears cotJob, so later code finds no loop running.
    Job job = this.cotJob;
    if (job != null)
      job.cancel(null); 
    this.cotJob = null;
    // The listener to stop is the one published in saListenerRef.
    AtakSaListener atakSaListener = saListenerRef.get();
    if (atakSaListener != null) {
      Job j1 = atakSaListener.multicastJob;
      if (j1 != null)
        j1.cancel(null); 
      Job j2 = atakSaListener.udpJob;
      if (j2 != null)
        j2.cancel(null); 
      Job j3 = atakSaListener.tcpServerJob;
      if (j3 != null)
        j3.cancel(null); 
      Job j4 = atakSaListener.saPortJob;
      if (j4 != null)
        j4.cancel(null); 
      // After cancellation the jobs are cleared and every socket is closed, then the listener's
      // state flows report it as stopped.
      atakSaListener.multicastJob = null;
      atakSaListener.udpJob = null;
      atakSaListener.tcpServerJob = null;
      atakSaListener.saPortJob = null;
      atakSaListener.closeMulticastSocket();
      atakSaListener.closeUdpSocket();
      atakSaListener.closeTcpServerSocket();
      atakSaListener.closeUnicastSocket();
      atakSaListener.listening.setValue(Boolean.FALSE);
      atakSaListener.status.setValue("Stopped");
    } 
    saListenerRef.set(null);
    instance.set(null);
    // Cancelling the scope last stops any child coroutine still running in it, including a
    // CotLoop.
    CoroutineScopeKt.cancel(this.scope, null);
    super.onDestroy();
  }
  
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent, which a sticky restart can deliver, means no action is taken.
    String action = (intent != null) ? intent.getAction() : null;
    // The switch on hashCode picks a case, and equals then confirms the exact action string.
    if (action != null)
      switch (action.hashCode()) {
        case -1268707640:
          if (action.equals("com.galdetix.android.fpv.bridge.tak.action.UPDATE_PROFILE")) {
            DroneProfile newProfile;
            // From API 33 the profile comes through IntentCompat.getSerializableExtra; older releases read
            // the "profile" extra and drop anything that is not a DroneProfile.
            if (Build.VERSION.SDK_INT >= 33) {
              newProfile = IntentCompat.getSerializableExtra(intent, "profile", DroneProfile.class);
            } else {
              Serializable extra = intent.getSerializableExtra("profile");
              newProfile = (extra instanceof DroneProfile) ? (DroneProfile)extra : null;
            }  
            // A missing or wrongly typed extra leaves the current profile unchanged.
            if (newProfile != null) {
              this.profile = newProfile;
              this.profileState.setValue(newProfile);
              Log.i("Fpv-UasToolTak", "Profile updated: host=" + newProfile.cotHost + ":" + newProfile.cotPort + ", transport=" + newProfile.transport + ", callsign=" + newProfile.callsign);
              // When sending is on, the loop is cancelled and relaunched, so the new CotLoop
              // starts only after the new profile is set.
              if (this.cotEnabled) {
                Job job = this.cotJob;
                if (job != null)
                  job.cancel(null); 
                this.cotJob = null;
                this.cotJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CotLoop(this, null));
              } 
            } 
          } 
          break;
        case -339476808:
          if (!action.equals("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED"))
            break; 
          // A missing extra reads as false, which turns sending off.
          boolean enabled = intent.getBooleanExtra("enabled", false);
          // Only a change takes effect, so repeated intents with the same value do not restart a
          // running loop.
          if (enabled != this.cotEnabled) {
            this.cotEnabled = enabled;
            if (enabled) {
              Job job = this.cotJob;
              if (job != null)
                job.cancel(null); 
              this.cotJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CotLoop(this, null));
            } else {
              Job job = this.cotJob;
              if (job != null)
                job.cancel(null); 
              this.cotJob = null;
            } 
          } 
          break;
      }  
    // The system restarts the service after killing it.
    return START_STICKY;
  }
}
