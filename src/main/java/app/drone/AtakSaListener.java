/*
 * Receives CoT XML over a TCP server, a UDP socket and a multicast group, and passes every
 * received text to processEvent. processEvent parses attributes by plain string search, filters
 * the event and publishes results through state flows. TcpServerLoop hands each client socket to
 * readTcpClient, which splits the stream at closing event tags; receiveUdpLoop turns each datagram
 * into one text; joinMulticastGroup opens and joins the multicast socket. Sockets live in mutable
 * fields so the close methods can unblock a waiting receive or accept from another thread.
 */
package app.drone;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Listens for ATAK Cursor-on-Target (CoT) SA broadcasts on standard ATAK ports
 * and parses individual SA fields from the CoT XML.
 *
 * <p><b>Input channels:</b></p>
 * <ul>
 *   <li><b>TCP server</b> — listens on {@code listenPort+1} (4243) and accepts
 *       persistent TCP connections from ATAK/WinTAK clients.</li>
 *   <li><b>UDP</b> — listens on {@code listenPort} (4242).</li>
 *   <li><b>Multicast UDP</b> — listens on {@code 239.2.3.1:6969}, the standard ATAK
 *       multicast feed, with multicast loopback enabled.</li>
 * </ul>
 *
 * <p><b>Filtering:</b> Only ground unit events ({@code a-?-G-U-*}) carrying takv metadata update
 * the latest SA. Events whose takv device marks them as our own broadcasts are ignored.</p>
 */
public final class AtakSaListener {
   // Largest single event accepted, matching the UDP receive buffer size.
   private static final int MAX_EVENT_LENGTH = 65536;
   public Job udpJob;
   public Job saPortJob;
   public Job multicastJob;
   public Job tcpServerJob;
   /**
    * Closing one of these sockets from another thread makes its blocked receive or accept throw,
    * so the owning loop can recheck whether its coroutine is still active.
    */
   public MulticastSocket multicastSocket;
   public DatagramSocket udpSocket;
   public ServerSocket tcpServerSocket;
   public DatagramSocket unicastSocket;
   /**
    * Compared with each event's uid to set isOurs and to give our own SA priority in latestSa.
    */
   public final String ownUid;
   public final String multicastGroup;
   public final int multicastPort;
   public final int listenPort;
   /**
    * Holds the latest accepted SA event, or null until one arrives; latestSaFlow is its read-only
    * view.
    */
   public final MutableStateFlow latestSa;
   public final StateFlow latestSaFlow;
   /**
    * Holds the newest-first list of AtakSaDiag entries, capped at 50 by processEvent.
    */
   public final MutableStateFlow diagnostics;
   public final MutableStateFlow listening;
   public final StateFlow listeningFlow;
   /**
    * Counts events that parsed and passed the self-echo filter, whether or not they updated
    * latestSa.
    */
   public final MutableStateFlow eventCount;
   public final StateFlow eventCountFlow;
   public final MutableStateFlow status;
   public final StateFlow statusFlow;
   /**
    * Raised by TcpServerLoop for each accepted client and lowered by TcpClientHandler on
    * disconnect, never below zero.
    */
   public final MutableStateFlow clientCount;
   public final StateFlow clientCountFlow;

   public AtakSaListener(String ourDeviceUid) {
      this.ownUid = ourDeviceUid;
      // The group, multicast port and base port are fixed here; the TCP server listens on
      // listenPort + 1.
      this.multicastGroup = "239.2.3.1";
      this.multicastPort = 6969;
      this.listenPort = 4242;
      this.latestSa = StateFlowKt.MutableStateFlow(null);
      this.latestSaFlow = FlowKt.asStateFlow(this.latestSa);
      this.diagnostics = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      this.listening = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.listeningFlow = FlowKt.asStateFlow(this.listening);
      this.eventCount = StateFlowKt.MutableStateFlow(0);
      this.eventCountFlow = FlowKt.asStateFlow(this.eventCount);
      this.status = StateFlowKt.MutableStateFlow("Idle");
      this.statusFlow = FlowKt.asStateFlow(this.status);
      this.clientCount = StateFlowKt.MutableStateFlow(0);
      this.clientCountFlow = FlowKt.asStateFlow(this.clientCount);
   }

   /**
    * Each close method ignores close failures and always clears its field, so a second call or a
    * call with no socket open does nothing.
    */
   public final void closeUdpSocket() {
      try {
         DatagramSocket socket = this.udpSocket;
         if (socket != null) {
            socket.close();
         }
      } catch (Exception e) {
      }

      this.udpSocket = null;
   }

   public final void closeMulticastSocket() {
      try {
         MulticastSocket socket = this.multicastSocket;
         if (socket != null) {
            socket.close();
         }
      } catch (Exception e) {
      }

      this.multicastSocket = null;
   }

   public final void closeUnicastSocket() {
      try {
         DatagramSocket socket = this.unicastSocket;
         if (socket != null) {
            socket.close();
         }
      } catch (Exception e) {
      }

      this.unicastSocket = null;
   }

   public final void closeTcpServerSocket() {
      try {
         ServerSocket socket = this.tcpServerSocket;
         if (socket != null) {
            socket.close();
         }
      } catch (Exception e) {
      }

      this.tcpServerSocket = null;
   }

   /**
    * Drops the text unless it is a ground atom event with uid, lat and lon. Otherwise it counts
    * the event and records a diagnostic, and it replaces latestSa only for ground-unit events that
    * carry takv metadata.
    */
   public final void processEvent(String xml, String fromAddr, String channelName) {
      // Only process <event> elements — skip <ping>, <ack>, etc.
      if (!StringsKt.contains(xml, "<event", false)) return;

      // Accept atom events ("a-...") whose dimension after the affiliation is 'G' (ground),
      // as well as types too short to carry one.
      String type = extractAttribute(xml, "event", "type");
      AtakSaEvent sa = null;
      // Example: "a-f-G-U-C" has 'G' at index 4 and passes, while "a-f-A-M-F" fails. "a-f" is
      // shorter than 5 and passes here, but it later fails the seven-character G-U test, so it
      // only reaches diagnostics.
      if (type != null && StringsKt.startsWith(type, "a-", false) &&
         (type.length() < 5 || type.charAt(4) == 'G')) {
         // Each lookup runs only when the previous value is present. A missing uid, lat or lon, or
         // a lat or lon that is not a number, leaves lon null, and the event is dropped before
         // counting.
         String uid = extractAttribute(xml, "event", "uid");
         String latStr = uid != null ? extractAttribute(xml, "point", "lat") : null;
         Double lat = latStr != null ? StringsKt.toDoubleOrNull(latStr) : null;
         String lonStr = lat != null ? extractAttribute(xml, "point", "lon") : null;
         Double lon = lonStr != null ? StringsKt.toDoubleOrNull(lonStr) : null;
         if (lon != null) {
            String haeStr = extractAttribute(xml, "point", "hae");
            Double hae = haeStr != null ? StringsKt.toDoubleOrNull(haeStr) : null;
            String ceStr = extractAttribute(xml, "point", "ce");
            Double ce = ceStr != null ? StringsKt.toDoubleOrNull(ceStr) : null;
            String callsign = extractAttribute(xml, "contact", "callsign");
            String endpoint = extractAttribute(xml, "contact", "endpoint");
            String teamColor = extractAttribute(xml, "__group", "name");
            String teamRole = extractAttribute(xml, "__group", "role");
            String takvDevice = extractAttribute(xml, "takv", "device");
            String takvPlatform = extractAttribute(xml, "takv", "platform");
            String takvOs = extractAttribute(xml, "takv", "os");
            String takvVersion = extractAttribute(xml, "takv", "version");
            String speed = extractAttribute(xml, "track", "speed");
            String course = extractAttribute(xml, "track", "course");
            String battery = extractAttribute(xml, "status", "battery");
            String geopointsrc = extractAttribute(xml, "precisionlocation", "geopointsrc");
            String altsrc = extractAttribute(xml, "precisionlocation", "altsrc");
            // The callsign falls back to the uid, and every other missing string gets a fixed
            // default, so AtakSaEvent's fields are never null.
            sa = new AtakSaEvent(
               uid,
               type,
               callsign != null ? callsign : uid,
               lat,
               lon,
               hae != null ? hae : 0.0,
               ce != null ? ce : 999999.0,
               endpoint != null ? endpoint : "",
               teamColor != null ? teamColor : "Blue",
               teamRole != null ? teamRole : "Team Member",
               speed != null ? speed : "0.0",
               course != null ? course : "0.0",
               battery != null ? battery : "100",
               takvDevice != null ? takvDevice : "",
               takvPlatform != null ? takvPlatform : "",
               takvOs != null ? takvOs : "",
               takvVersion != null ? takvVersion : "",
               geopointsrc != null ? geopointsrc : "GPS",
               altsrc != null ? altsrc : "GPS",
               System.currentTimeMillis()
            );
         }
      }
      if (sa == null) {
         return;
      }

      // Filter out self-echo (our own broadcasts looping back via multicast)
      if (Intrinsics.areEqual(sa.takvDevice, "DJI FPV Bridge")) {
         Log.d("Fpv-AtakSaListener", "[" + channelName + "] Ignoring self-echo from " + sa.uid);
         return;
      }

      MutableStateFlow eventCount = this.eventCount;
      eventCount.setValue(((Number) eventCount.getValue()).intValue() + 1);
      // An exact uid match marks the diagnostic and decides priority below.
      boolean isOurs = Intrinsics.areEqual(sa.uid, this.ownUid);
      AtakSaDiag diag = new AtakSaDiag(
         sa.uid, sa.type, sa.callsign,
         fromAddr, channelName, System.currentTimeMillis(), isOurs
      );
      MutableStateFlow diagnostics = this.diagnostics;
      // Copies the list, puts the new entry first and republishes it. With 50 entries already
      // stored, the 51-entry copy is cut to its first 50, which drops the oldest.
      ArrayList recent = (ArrayList) CollectionsKt.toMutableList((Collection) diagnostics.getValue());
      recent.add(0, diag);
      if (recent.size() > 50) {
         diagnostics.setValue(CollectionsKt.take(recent, 50));
      } else {
         diagnostics.setValue(recent);
      }

      // Only treat as a Tactical App SA update if it has takv metadata (device or platform)
      // AND is an operator position type (G-U after the affiliation). Other events are
      // recorded for diagnostics but do not update the latest SA.
      boolean hasTacticalMetadata = !StringsKt.isBlank(sa.takvDevice) || !StringsKt.isBlank(sa.takvPlatform);
      String eventType = sa.type;
      // Characters 4 to 6 must read "G-U". For example, "a-f-G-U-C" qualifies, while "a-f-G-E-V"
      // yields "G-E" and does not.
      boolean isOperatorType = eventType.length() >= 7 && eventType.substring(4, 7).equals("G-U");
      if (hasTacticalMetadata && isOperatorType) {
         MutableStateFlow latestSa = this.latestSa;
         AtakSaEvent current = (AtakSaEvent) latestSa.getValue();
         boolean currentIsOurs = current != null && Intrinsics.areEqual(current.uid, this.ownUid);
         // Once an SA with our own uid is stored, only another event with our uid replaces it.
         // While the stored SA is someone else's or there is none, any qualifying event replaces
         // it.
         if (isOurs || !currentIsOurs) {
            latestSa.setValue(sa);
            Log.i("Fpv-AtakSaListener", "[" + channelName + "] Accepted ATAK SA: uid=" + sa.uid + ", callsign=" + sa.callsign + ", type=" + eventType + ", exactMatch=" + isOurs + ", from=" + fromAddr);
         }
      } else {
         Log.d("Fpv-AtakSaListener", "[" + channelName + "] Received non-SA event: uid=" + sa.uid + ", type=" + eventType + " (hasTakv=" + hasTacticalMetadata + ", isOperatorType=" + isOperatorType + ") — skipping SA update");
      }
   }

   /** Reads the TCP stream and processes each complete {@code <event>...</event>} document. */
   public static final void readTcpClient(AtakSaListener listener, Socket socket) {
      try {
         // The reader decodes UTF-8 across reads, so a character split between two reads stays whole.
         Reader reader = new InputStreamReader(new BufferedInputStream(socket.getInputStream(), 65536), Charsets.UTF_8);
         // Holds text not yet closed by an end tag across reads, so an event split over several
         // reads is joined.
         StringBuilder buffer = new StringBuilder();
         char[] readBuf = new char[4096];
         InetAddress addrObj = socket.getInetAddress();
         String addr = addrObj != null ? addrObj.getHostAddress() : null;
         if (addr == null) {
            addr = "?";
         }

         while (!socket.isClosed()) {
            int charsRead;
            try {
               charsRead = reader.read(readBuf);
               if (charsRead < 0) {
                  break;
               }
            } catch (Exception e) {
               Log.d("Fpv-AtakSaListener", "TCP read ended: " + e.getMessage());
               break;
            }

            // Only the characters just read are appended; the rest of readBuf holds stale data
            // from earlier reads.
            String chunk = new String(readBuf, 0, charsRead);
            buffer.append(chunk);

            int endIdx;
            // Drains every complete event in the buffer, because one read can carry several.
            while ((endIdx = buffer.indexOf("</event>")) >= 0) {
               // 8 is the length of "</event>". If the end tag starts at index 20, characters 0 to
               // 27 become the event and the remainder stays buffered for the next read.
               int endTag = endIdx + 8;
               String event = buffer.substring(0, endTag);
               String eventXml = StringsKt.trim(event).toString();
               buffer.delete(0, endTag);

               if (eventXml.length() > 0) {
                  String channel = "tcp:" + (listener.listenPort + 1);
                  listener.processEvent(eventXml, addr, channel);
               }
            }

            // Runs after draining, so only an unfinished event longer than the limit is discarded,
            // and reading continues with whatever arrives next.
            if (buffer.length() > MAX_EVENT_LENGTH) {
               Log.w("Fpv-AtakSaListener", "TCP event from " + addr + " exceeds " + MAX_EVENT_LENGTH + " chars — discarding buffered data");
               buffer.setLength(0);
            }
         }
      } catch (Throwable thrown) {
         // Unexpected failures propagate unchanged, and TcpClientHandler's finally block then
         // closes the socket.
         throw sneakyThrow(thrown);
      }
   }

   public static final String buildStatusText(AtakSaListener listener) {
      List parts = new ArrayList();
      parts.add("MC " + listener.multicastGroup + ":" + listener.multicastPort);
      if (listener.listenPort > 0) {
         parts.add("UDP :" + listener.listenPort);
      }

      if (listener.listenPort > 0) {
         parts.add("TCP :" + (listener.listenPort + 1));
      }

      return CollectionsKt.joinToString(parts, " + ", "", "", -1, "...", null);
   }

   /**
    * Treats each datagram as one complete CoT text and loops until the coroutine's job is no
    * longer active; a null socket ends the loop at once. Reusing one buffer works because each
    * datagram is decoded into a new String before the next receive.
    */
   public static final void receiveUdpLoop(AtakSaListener listener, DatagramSocket socket, String channelName, Continuation continuation) {
      byte[] buf = new byte[65536];

      while (JobKt.isActive(continuation.getContext())) {
         // A fresh packet each round resets the receive length to the whole buffer, which receive
         // otherwise shrinks to the last datagram's size.
         DatagramPacket packet = new DatagramPacket(buf, buf.length);
         if (socket == null) {
            break;
         }

         try {
            // Closing the socket unblocks receive() with an exception.
            socket.receive(packet);
         } catch (Exception e) {
            if (JobKt.isActive(continuation.getContext())) {
               Log.w("Fpv-AtakSaListener", "[" + channelName + "] Receive error: " + e.getMessage());
            }
            // After an error the loop rechecks job activity, so a close during shutdown ends it
            // without logging.
            continue;
         }

         byte[] data = packet.getData();
         String xml = new String(data, packet.getOffset(), packet.getLength(), Charsets.UTF_8);
         InetAddress sender = packet.getAddress();
         String fromAddr = sender != null ? sender.getHostAddress() : null;
         if (fromAddr == null) {
            fromAddr = "?";
         }

         listener.processEvent(xml, fromAddr, channelName);
      }
   }

   /**
    * Joins on every interface that is up and supports multicast, falling back to the default
    * interface when none succeeds or enumeration throws. The socket is stored before joining, so if
    * the fallback join fails and the exception propagates, the caller's closeMulticastSocket still
    * closes it.
    */
   public static final void joinMulticastGroup(AtakSaListener listener) throws IOException {
      int port = listener.multicastPort;
      MulticastSocket socket = new MulticastSocket(port);
      listener.multicastSocket = socket;
      socket.setReuseAddress(true);
      int joined = 0;
      socket.setSoTimeout(0); // blocking receive() — closeMulticastSocket() wakes us
      socket.setLoopbackMode(false); // false enables loopback
      Log.d("Fpv-AtakSaListener", "Multicast loopback enabled (loopbackMode=false)");
      InetAddress group = InetAddress.getByName(listener.multicastGroup);

      try {
         Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
         List<NetworkInterface> ifaceList;
         if (interfaces != null) {
            ifaceList = Collections.list(interfaces);
         } else {
            ifaceList = CollectionsKt.emptyList();
         }

         for (NetworkInterface iface : ifaceList) {
            // Interfaces that are down or lack multicast are skipped. A failure on one interface
            // is logged, and the remaining interfaces are still tried.
            if (iface.isUp() && iface.supportsMulticast()) {
               try {
                  socket.joinGroup(new InetSocketAddress(group, port), iface);
                  Log.d("Fpv-AtakSaListener", "Joined multicast on " + iface.getDisplayName());
                  joined = 1;
               } catch (Exception e) {
                  Log.d("Fpv-AtakSaListener", "Could not join on " + iface.getDisplayName() + ": " + e.getMessage());
               }
            }
         }

         // joined is still 0 when no interface accepted the join, including when the interface
         // list is empty.
         if (joined == 0) {
            socket.joinGroup(group);
            Log.d("Fpv-AtakSaListener", "Joined multicast (default interface)");
         }
      } catch (Exception e) {
         socket.joinGroup(group);
         Log.d("Fpv-AtakSaListener", "Joined multicast (fallback): " + e.getMessage());
      }
   }

   /**
    * Reads only the first "<tag " occurrence; the trailing space means an element with no
    * attributes never matches. It cuts the text up to the next '>', finds "attr=" and returns the
    * raw text between the quote right after '=' and the next matching quote. It returns null when
    * any part is missing, when no quote directly follows '=', or when the quote is unclosed.
    * Example: for lon in <point lat="1.5" lon='2'/> it returns "2".
    */
   public static String extractAttribute(String xml, String elementTag, String attrName) {
      int tagStart = StringsKt.indexOf(xml, "<" + elementTag + " ", 0, false);
      if (tagStart < 0) {
         return null;
      } else {
         int tagEnd = StringsKt.indexOf(xml, '>', tagStart, false);
         if (tagEnd < 0) {
            return null;
         } else {
            String tagContent = xml.substring(tagStart, tagEnd);
            String attrPattern = attrName + "=";
            int attrStart = StringsKt.indexOf(tagContent, attrPattern, 0, false);
            if (attrStart < 0) {
               return null;
            } else {
               int valueStart = attrStart + attrPattern.length();
               if (valueStart >= tagContent.length()) {
                  return null;
               } else {
                  char quote = tagContent.charAt(valueStart);
                  if (quote != '"' && quote != '\'') {
                     return null;
                  } else {
                     // The closing quote must match the opening one, so a double-quoted value may
                     // contain single quotes.
                     int valueEnd = StringsKt.indexOf(tagContent, quote, valueStart + 1, false);
                     if (valueEnd < 0) {
                        return null;
                     } else {
                        return tagContent.substring(valueStart + 1, valueEnd);
                     }
                  }
               }
            }
         }
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
