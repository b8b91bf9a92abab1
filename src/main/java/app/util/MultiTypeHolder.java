/*
 * Holds three untyped slots, value, extra and count, whose meaning depends on which constructor
 * ran and on the kind tag it set. Each method casts the slots to what its own kind stores, so
 * calling it on a holder of another kind can throw ClassCastException or read unrelated data. The
 * kinds cover splitting text through SplittingIterator, gathering key-value pairs with put and
 * building an ImmutableMap, and writing MPEG transport stream sections and packets with per-pid
 * continuity counters. They also cover scanning packets for a seek position, posting media events
 * to listeners, styling an ImageView, range lookup in a SparseArray, posting cast results and
 * rendering a JSON-style path.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.media3.common.C;

import app.appcompat.StyleableAttrs;
import kotlin.collections.ArraysKt;
import app.billing.support.SupportTask;
import app.cast2.CastContext;
import app.cast2.CastPlugin;
import app.cast2.CastSessionHolder;
import app.cast2.CastSessionTask;
import com.google.common.base.Preconditions;
import app.collect.HashTables;
import app.collect.ImmutableMap;
import app.collect.RegularImmutableMap;
import app.collect.TableSizes;
import app.collect.ThrowableHolder;
import app.concurrent.DataSink;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.SeekResult;
import androidx.media3.common.Format;
import app.json.PathMarker;
import kotlin.jvm.internal.Intrinsics;
import app.media.AppMediaUtils;
import app.mediacommon.MediaEvent;
import app.mediacommon.MediaUtil;
import app.mediacommon.ParsableByteArray;
import app.mediacommon.TimestampAdjuster;
import app.player.events.PurchasesTask;
import kotlin.random.Random;
import app.remoteconfig.ConfigPurpose;
import app.resources.JsonUtils;
import app.source.ErrorEvent;
import androidx.media3.exoplayer.source.MediaLoadData;
import app.source.EventListener;
import app.source.HandlerListener;
import app.source.IndexedEvent;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import app.source.QueueEvent;
import app.source.RemovalCallback;
import app.strategy.Strategy;
import app.styling.Supplier;
import app.ui.view.ViewAttributes;
import app.widget.DrawableUtils;
import app.widget.TintHelper;
import app.widget.TintList;

import com.google.android.gms.internal.cast.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiTypeHolder implements Extractor, DataSink
{
  public Object value;
  public Object extra;
  public int count;
  /**
   * Set by every constructor; toString reads it, and only kind 12 changes its output.
   */
  public final int kind;
  
  public MultiTypeHolder(int kind, byte b)
  {
    this.kind = kind;
  }

  /**
   * Appends five bytes: streamType, a fixed byte, the low eight bits of pid, then two fixed bytes.
   */
  public static final void writeStreamInfo(ByteArrayOutputStream byteArrayOutputStream, int streamType, int pid) {
      byteArrayOutputStream.write(streamType);
      byteArrayOutputStream.write(225);
      byteArrayOutputStream.write(pid & 255);
      byteArrayOutputStream.write(240);
      byteArrayOutputStream.write(0);
  }

  public static byte[] buildSection(int tableId, byte[] data) {
      try {
          // Counts the bytes after the length field: five header bytes, the data and four CRC
          // bytes. So 13 data bytes give 22, written as 0xB0 and 0x16, because the high length
          // bits are or-ed into 176.
          int tableLength = data.length + 9;
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          baos.write(tableId);
          baos.write(176 | (tableLength >> 8));
          baos.write(tableLength & 0xFF);
          baos.write(0); // table_id_extension high
          baos.write(1);  // table_id_extension low
          baos.write(0xC1); // version_number + current_next_indicator
          baos.write(0); // section_number
          baos.write(0); // last_section_number
          baos.write(data);

          byte[] tableData = baos.toByteArray();
          Intrinsics.checkNotNull(tableData);
          
          // CRC-32/MPEG-2 over the section
          int crc = -1;
          final int POLY = 0x04C11DB7;
          
          for (byte b : tableData) {
              int bi = (b) & 0xFF;
              crc ^= (bi << 24);
              
              for (int i = 0; i < 8; i++) {
                  // A negative crc means the top bit is set, so bits are fed most significant
                  // first, with no reflection and no final inversion, over every byte written so
                  // far, the table id included.
                  if (crc < 0) {
                      crc = ((crc << 1) ^ POLY);
                  } else {
                      crc <<= 1;
                  }
              }
          }

          // The CRC goes out big-endian, and the array is taken again afterwards so the result
          // includes it.
          baos.write((crc >>> 24) & 0xFF);
          baos.write((crc >>> 16) & 0xFF);
          baos.write((crc >>> 8) & 0xFF);
          baos.write(crc & 0xFF);
          
          byte[] result = baos.toByteArray();
          Intrinsics.checkNotNullExpressionValue(result, "toByteArray(...)");
          return result;
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }

  /**
   * Kind 9: extra is null after the ImageView constructor, so the tint step runs only once a
   * TintList is stored there. The tint is applied against the view's current drawable state.
   */
  public void applyTint() {
      Drawable drawable = ((ImageView) this.value).getDrawable();
      if (drawable != null) {
        DrawableUtils.fixDrawable(drawable);
      }
      
      if (drawable != null) {
        TintList tintList = (TintList) this.extra;
        if (tintList != null) {
          TintHelper.applyTintList(drawable, tintList, ((ImageView) this.value).getDrawableState());
        }
      }
  }

  /**
   * Kind 7: the list is not handled here. A SupportTask wrapping a CastSessionTask built from this
   * holder, count, the list and the session holder is handed to MediaUtil.post with the cast
   * context's handler.
   */
  @Override
  public void onResult(Object obj) {
      List list = (List) obj;
      CastContext context = ((CastPlugin) this.extra).context;
      Handler handler = context.handler;
      CastSessionHolder castSessionHolder = (CastSessionHolder) this.value;
      CastSessionTask castSessionTask = new CastSessionTask(this, this.count, list, castSessionHolder);
      MediaUtil.post(handler, new SupportTask(context, castSessionHolder, castSessionTask));
  }

  /**
   * Builds from the pairs gathered by put: value holds keys in even slots and values in odd ones,
   * count is the number of pairs, and extra may hold an error holder whose error is thrown instead
   * of returning a map.
   */
  public ImmutableMap build() {
      RegularImmutableMap map;
      ThrowableHolder pending = (ThrowableHolder) this.extra;
      if (pending != null) {
          throw pending.get();
      }
      int size = this.count;
      Object[] entries = (Object[]) this.value;
      // Zero pairs share the empty map, and one pair needs only non-null checks and no hash table;
      // larger counts go through createHashTable.
      if (size == 0) {
          map = RegularImmutableMap.EMPTY;
      } else if (size == 1) {
          Objects.requireNonNull(entries[0]);
          Objects.requireNonNull(entries[1]);
          map = new RegularImmutableMap(null, entries, 1);
      } else {
          // entries.length >> 1 is the number of pairs the array can hold, and count is checked
          // against it.
          Preconditions.checkPositionIndex(size, entries.length >> 1);
          Object table = RegularImmutableMap.createHashTable(entries, size, HashTables.tableSize(size), 0);
          if (table instanceof Object[]) {
              // result holds the table, the new entry count and the pending error holder
              Object[] result = (Object[]) table;
              this.extra = (ThrowableHolder) result[2];
              table = result[0];
              size = (Integer) result[1];
              // Cut to the returned count so that the map's array holds exactly that many pairs.
              entries = Arrays.copyOf(entries, size * 2);
          }
          map = new RegularImmutableMap(table, entries, size);
      }
      // Checked again because createHashTable may have supplied an error holder in its result.
      ThrowableHolder pendingAfter = (ThrowableHolder) this.extra;
      if (pendingAfter != null) {
          throw pendingAfter.get();
      }
      return map;
  }

  /**
   * Kind 10: the CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
   * while dispatching don't change this round. Each listener gets its own PurchasesTask posted to
   * its own handler.
   */
  public void dispatchEvent(MediaEvent mediaEvent) {
      Iterator it = ((CopyOnWriteArrayList) this.extra).iterator();
      while (it.hasNext()) {
          HandlerListener handlerListener = (HandlerListener) it.next();
          MediaUtil.post(handlerListener.handler, new PurchasesTask(10, mediaEvent, handlerListener.listener));
      }
  }

  /**
   * Kind 8: a value of 15 or 3 selects stream id 192, and anything else, null included, selects
   * 189. Packets go to pid 257 with no DTS, no PCR and no random access flag.
   */
  public void writeAudioPes(ByteArrayOutputStream out, long ptsUs, byte[] donnees) {
      Intrinsics.checkNotNullParameter(donnees, "donnees");
      Integer audioStreamType = (Integer) this.value;
      boolean mpegAudio = (audioStreamType != null && audioStreamType.intValue() == 15) || (audioStreamType != null && audioStreamType.intValue() == 3);
      writeTsPackets(out, 257, mpegAudio ? 192 : 189, ptsUs, null, donnees, null, false);
  }

  /**
   * Wraps data in one PES packet and cuts it into 188-byte packets. The first packet sets the
   * payload unit start bit and may carry the random access flag and a PCR, and the last packet is
   * padded with adaptation field stuffing so that every packet is full. extra holds one 4-bit
   * counter per pid, so pid must be below 8192 for holders made by the Integer constructor.
   */
  public void writeTsPackets(ByteArrayOutputStream out, int pid, int streamId, long ptsUs, Long dtsUs, byte[] data, Long pcrBase, boolean isSync) {
      try {
          int[] cc = (int[]) this.extra;
          
          // A DTS is written only when one is given and it differs from the PTS; it grows the
          // optional header from 5 to 10 bytes.
          boolean hasDts = (dtsUs != null && dtsUs.longValue() != ptsUs);
          int pesHeaderLen = hasDts ? 10 : 5;
          
          ByteArrayOutputStream payloadBuffer = new ByteArrayOutputStream();
          // PES Header
          payloadBuffer.write(0); payloadBuffer.write(0); payloadBuffer.write(1);
          payloadBuffer.write(streamId);
          // Counts everything after the length field: three flag and length bytes, the timestamp
          // bytes and the data, so 100 data bytes with only a PTS give 108. Values above 0xFFFF
          // are written as 0.
          int pesLen = 3 + pesHeaderLen + data.length;
          if (pesLen > 0xFFFF) pesLen = 0;
          payloadBuffer.write(pesLen >> 8); payloadBuffer.write(pesLen & 0xFF);
          payloadBuffer.write(0x80);
          payloadBuffer.write(hasDts ? 0xC0 : 0x80);
          payloadBuffer.write(pesHeaderLen);
          payloadBuffer.write(o_2.B(hasDts ? 3 : 2, ptsUs));
          if (hasDts) {
              Intrinsics.checkNotNull(dtsUs);
              payloadBuffer.write(o_2.B(1, dtsUs.longValue()));
          }
          
          byte[] header = payloadBuffer.toByteArray();
          Intrinsics.checkNotNullExpressionValue(header, "toByteArray(...)");
          byte[] finalPayload = ArraysKt.plus(header, data);
          boolean first = true;
          int ptr = 0;
          
          while (ptr < finalPayload.length) {
              byte[] pkt = new byte[188];
              pkt[0] = 0x47;
              pkt[1] = (byte)((first ? 0x40 : 0x00) | 1);
              pkt[2] = (byte)(pid & 0xFF);
              
              // Adaptation field flags and data, without its length byte
              ByteArrayOutputStream afBuf = new ByteArrayOutputStream();
              
              // The first packet may carry the random access indicator and a PCR
              if (first && (pcrBase != null || isSync)) {
                  int afFlags = isSync ? 0x40 : 0x00;  // random access indicator
                  if (pcrBase != null) {
                      afFlags |= 0x10; // PCR flag
                  }
                  
                  afBuf.write(afFlags);
                  if (pcrBase != null) {
                      long pcrVal = pcrBase.longValue();
                      // Keeps the low 33 bits as the base, spread across the first bytes with its
                      // lowest bit in the top bit of byte 4 beside set reserved bits; the trailing
                      // extension bits are zero.
                      long base = pcrVal & 0x1ffffffffL;
                      byte[] resb = new byte[6];
                      resb[0] = (byte)(base >> 25);
                      resb[1] = (byte)(base >> 17);
                      resb[2] = (byte)(base >> 9);
                      resb[3] = (byte)(base >> 1);
                      resb[4] = (byte)(0x7e | ((int)(pcrVal & 1L) << 7));
                      resb[5] = 0;
                      afBuf.write(resb);
                  }
              }
              
              int afLength = 0;
              if (afBuf.size() > 0) {
                  afLength = afBuf.size() + 1; // +1 for the adaptation_field_length byte
              }
              
              // 188-byte packet minus the 4-byte header and the adaptation field
              int remainingData = finalPayload.length - ptr;
              int maxPayloadAvailable = 184 - afLength;
              int payloadLen = remainingData;
              
              // Example with no adaptation field and 100 bytes left: padNeeded is 84, afBuf gets a
              // zero flags byte and 82 stuffing bytes, afLength is 84, the length byte is 83, and
              // the payload starts at 88 and fills the packet exactly.
              if (payloadLen < maxPayloadAvailable) {
                  int padNeeded = maxPayloadAvailable - payloadLen;
                  if (afLength != 0) {
                      // AF exists. Pad with 0xFF bytes inside adaptation field
                      for (int i = 0; i < padNeeded; i++) {
                          afBuf.write(0xFF);
                      }
                      afLength += padNeeded;
                  } else {
                      // No AF exists: add one holding only the flags byte and stuffing
                      if (padNeeded >= 2) {
                          afBuf.write(0x00);
                          // Two of the padding bytes go to the length byte and the flags byte, so
                          // a padNeeded of 1 leaves a field that is only its zero length byte.
                          int paddingExtra = padNeeded - 2;
                          for (int i = 0; i < paddingExtra; i++) {
                              afBuf.write(0xFF);
                          }
                      }
                      afLength = padNeeded;
                  }
              }
              
              int offset = 4;
              
              // Both branches take the pid's current counter and store it plus one modulo 16, so
              // packets on one pid count 0 to 15 and then wrap.
              if (afLength > 0) {
                  int counter = cc[pid];
                  cc[pid] = (counter + 1) & 0x0F;
                  pkt[3] = (byte)(0x30 | counter); // AF + payload
                  pkt[4] = (byte)(afLength - 1);
                  byte[] afBytes = afBuf.toByteArray();
                  System.arraycopy(afBytes, 0, pkt, 5, afBytes.length);
                  offset += afBytes.length + 1;
              } else {
                  int counter = cc[pid];
                  cc[pid] = (counter + 1) & 0x0F;
                  pkt[3] = (byte)(0x10 | counter); // payload only
              }
              
              // While more data remains than fits, this fills all space after the header and
              // adaptation field; on the last packet the padding above makes it equal the bytes
              // left, which ends the loop.
              int payloadSize = 188 - offset;
              System.arraycopy(finalPayload, ptr, pkt, offset, payloadSize);
              ptr += payloadSize;
              
              out.write(pkt);
              first = false;
          }
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }

  /**
   * Errors reported to this sink are ignored.
   */
  @Override
  public void onError(Throwable th) {
  }

  /**
   * Writes one 188-byte packet holding a whole section. Every byte starts as 0xFF, so the space
   * after the section stays filler, the payload unit start bit is set, the pid's counter advances,
   * and a zero pointer byte puts the section right after it. A section over 183 bytes makes
   * arraycopy throw.
   */
  public void writeSection(ByteArrayOutputStream out, int pid, byte[] section) {
      try {
          byte[] packet = new byte[188];
          for (int i = 0; i < 188; i++) {
              packet[i] = -1;
          }
          packet[0] = 71;
          packet[1] = (byte) ((pid >> 8) | 64);
          packet[2] = 0;
          int[] counters = (int[]) this.extra;
          int counter = counters[pid];
          counters[pid] = (counter + 1) & 15;
          packet[3] = (byte) (counter | 16);
          packet[4] = 0;
          System.arraycopy(section, 0, packet, 5, section.length);
          out.write(packet);
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }

  /**
   * Kind 11: returns the value with the largest key not above position, or the first value when
   * position is below every key. count caches the index between calls, so nearby positions need
   * few steps; with keys 0, 10 and 20, position 15 moves the index from 0 to 1 and returns the
   * value at 10, and position 5 steps back to 0.
   */
  public Object getValueForPosition(int position) {
      SparseArray sparseArray = (SparseArray) this.value;
      // The RemovalCallback constructor leaves count at -1, so the first use starts from index 0;
      // the array is expected to hold at least one entry.
      if (this.count == -1) {
          this.count = 0;
      }
      while (true) {
          int index = this.count;
          if (index <= 0 || position >= sparseArray.keyAt(index)) {
              break;
          }
          this.count--;
      }
      while (this.count < sparseArray.size() - 1 && position >= sparseArray.keyAt(this.count + 1)) {
          this.count++;
      }
      return sparseArray.valueAt(this.count);
  }

  /**
   * Kind 4: reads at most 112800 bytes, which is 600 packets of 188, from the current position. It
   * walks them packet by packet from each sync byte 71, reads a timestamp with count as the third
   * argument and maps it through the TimestampAdjuster in value.
   */
  @Override
  public SeekResult seekToTimestamp(ExtractorInput extractorInput, long targetTimestamp) {
      long position = extractorInput.getPosition();
      int bytesToSearch = (int) Math.min(112800L, extractorInput.getLength() - position);
      ParsableByteArray parsableByteArray = (ParsableByteArray) this.extra;
      parsableByteArray.reset(bytesToSearch);
      extractorInput.readFully(parsableByteArray.data, 0, bytesToSearch);
      int limit = parsableByteArray.limit;
      long lastPacketEnd = -1;
      int lastPacketStart = -1;
      long lastTimestamp = C.TIME_UNSET;
      while (parsableByteArray.bytesLeft() >= 188) {
          byte[] bytes = parsableByteArray.data;
          int packetStart = parsableByteArray.position;
          while (packetStart < limit && bytes[packetStart] != 71) {
              packetStart++;
          }
          int packetEnd = packetStart + 188;
          if (packetEnd > limit) {
              break;
          }
          long timestamp = AppMediaUtils.readPcrFromPacket(parsableByteArray.asMedia3(), packetStart, this.count);
          if (timestamp != C.TIME_UNSET) {
              long adjusted = ((TimestampAdjuster) this.value).adjust(timestamp);
              // A first timestamp already past the target gives type -1 with that time, and a
              // later overshoot gives type 0 at the start of the last packet not past it. Running
              // out gives type -2 with the last time at the end of the last packet, and finding no
              // timestamp at all gives UNSET.
              if (adjusted > targetTimestamp) {
                  if (lastTimestamp == C.TIME_UNSET) {
                      return new SeekResult(-1, adjusted, position);
                  }
                  return new SeekResult(0, C.TIME_UNSET, position + lastPacketStart);
              } else {
                  // A timestamp less than 100000 below the target, or equal to it, is close enough
                  // to return this packet. With target 5000000, a packet at 4700000 is remembered
                  // because 4800000 does not pass the target, and one at 4950000 is returned
                  // because 5050000 does.
                  if (100000 + adjusted > targetTimestamp) {
                      return new SeekResult(0, C.TIME_UNSET, position + packetStart);
                  }
                  lastTimestamp = adjusted;
                  lastPacketStart = packetStart;
                }
          }
          // The next search starts right after this packet, whether or not it carried a timestamp.
          parsableByteArray.setPosition(packetEnd);
          lastPacketEnd = packetEnd;
      }
      if (lastTimestamp != C.TIME_UNSET) {
          return new SeekResult(-2, lastTimestamp, position + lastPacketEnd);
      }
      return SeekResult.UNSET;
  }

  /**
   * Kind 12: value is a stack of descriptors or keys, extra holds the index reached in each, and
   * count is the top position. List descriptors add [index] unless the index is -1, other
   * descriptors add .name once the index is set, and other elements except PathMarker.INSTANCE add
   * ['element']. A class descriptor at element "items" under a list at index 3 gives $.items[3].
   */
  public String toPathString() {
      StringBuilder sb = new StringBuilder("$");
      int depth = this.count + 1;
      for (int i = 0; i < depth; i++) {
          Object element = ((Object[]) this.value)[i];
          if (element instanceof SerialDescriptor) {
              SerialDescriptor descriptor = (SerialDescriptor) element;
              if (Intrinsics.areEqual(descriptor.getKind(), StructureKind.LIST.INSTANCE)) {
                  if (((int[]) this.extra)[i] != -1) {
                      sb.append("[");
                      sb.append(((int[]) this.extra)[i]);
                      sb.append("]");
                  }
              } else {
                  int elementIndex = ((int[]) this.extra)[i];
                  if (elementIndex >= 0) {
                      sb.append(".");
                      sb.append(descriptor.getElementName(elementIndex));
                  }
              }
          } else if (element != PathMarker.INSTANCE) {
              sb.append("['");
              sb.append(element);
              sb.append("']");
          }
      }
      String string = sb.toString();
      Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
      return string;
  }

  /**
   * Start and end events differ only in the last QueueEvent argument, 1 here and 0 in
   * queueEndEvent; both times pass through MediaUtil.usToMs before dispatch.
   */
  public void queueStartEvent(MediaPeriodId mediaPeriodId, int sourceId, int trackType, Format format, int reason, Object data, long startTimeUs, long endTimeUs) {
      MediaLoadData eventInfo = new MediaLoadData(sourceId, trackType, format, reason, data,
              MediaUtil.usToMs(startTimeUs), MediaUtil.usToMs(endTimeUs));
      dispatchEvent(new QueueEvent(this, mediaPeriodId, eventInfo, 1));
  }

  public void queueEndEvent(MediaPeriodId mediaPeriodId, int sourceId, int trackType, Format format, int reason, Object data, long startTimeUs, long endTimeUs) {
      MediaLoadData eventInfo = new MediaLoadData(sourceId, trackType, format, reason, data,
              MediaUtil.usToMs(startTimeUs), MediaUtil.usToMs(endTimeUs));
      dispatchEvent(new QueueEvent(this, mediaPeriodId, eventInfo, 0));
  }

  /**
   * Appends an empty byte array to the buffer in extra; getClass() makes a null extra throw
   * NullPointerException first.
   */
  @Override
  public void flushBuffer() {
      byte[] empty = MediaUtil.EMPTY_BYTES;
      ParsableByteArray parsableByteArray = (ParsableByteArray) this.extra;
      parsableByteArray.getClass();
      parsableByteArray.append(empty.length, empty);
  }

  /**
   * Works like the queue methods above, but the ErrorEvent also carries the exception and the
   * loadStarted flag.
   */
  public void queueErrorEvent(MediaPeriodId mediaPeriodId, int sourceId, int trackType, Format format, int reason, Object data, long startTimeUs, long endTimeUs, IOException exception, boolean loadStarted) {
      MediaLoadData eventInfo = new MediaLoadData(sourceId, trackType, format, reason, data,
              MediaUtil.usToMs(startTimeUs), MediaUtil.usToMs(endTimeUs));
      dispatchEvent(new ErrorEvent(this, mediaPeriodId, eventInfo, exception, loadStarted));
  }

  /**
   * Kind 9: applies the IMAGE_VIEW styled attributes to the wrapped view. It loads a drawable from
   * attribute 1 only when the view has none, then sets the tint list and tint mode from attributes
   * 2 and 3 when they are present; the finally block recycles the attributes even when a step
   * throws.
   */
  public void applyImageAttributes(AttributeSet attributeSet, int defStyleAttr) {
      ImageView imageView = (ImageView) this.value;
      Context context = imageView.getContext();
      int[] attrs = StyleableAttrs.IMAGE_VIEW;
      Supplier styledAttributes = Supplier.obtainStyledAttributes(context, attributeSet, attrs, defStyleAttr);
      TypedArray typedArray = (TypedArray) styledAttributes.value;
      ViewAttributes.apply(imageView, imageView.getContext(), attrs, attributeSet, typedArray, defStyleAttr, 0);
      try {
          Drawable drawable = imageView.getDrawable();
          int resourceId = -1;
          if (drawable == null && (resourceId = typedArray.getResourceId(1, -1)) != -1) {
              drawable = JsonUtils.loadDrawable(imageView.getContext(), resourceId);
              if (drawable != null) {
                  imageView.setImageDrawable(drawable);
              }
          }
          if (drawable != null) {
              DrawableUtils.fixDrawable(drawable);
          }
          if (typedArray.hasValue(2)) {
              imageView.setImageTintList(styledAttributes.getColorStateList(2));
          }
          if (typedArray.hasValue(3)) {
              imageView.setImageTintMode(DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
          }
      } finally {
          styledAttributes.recycle();
      }
  }

  public void queueIndexedEvent(MediaPeriodId mediaPeriodId, int sourceId, int trackType, Format format, int reason, Object data, long startTimeUs, long endTimeUs, int index) {
      MediaLoadData eventInfo = new MediaLoadData(sourceId, trackType, format, reason, data,
              MediaUtil.usToMs(startTimeUs), MediaUtil.usToMs(endTimeUs));
      dispatchEvent(new IndexedEvent(this, mediaPeriodId, eventInfo, index));
  }

  /**
   * Appends one pair at slots 2*count and 2*count+1 and grows the array through TableSizes.grow
   * when it is full, so count 3 with length 6 needs 8 slots and grows. A null key or value throws
   * NullPointerException after any growth and leaves count unchanged.
   */
  public MultiTypeHolder put(Object key, Object value) {
      int needed = (this.count + 1) * 2;
      Object[] entries = (Object[]) this.value;
      if (needed > entries.length) {
          this.value = Arrays.copyOf(entries, TableSizes.grow(entries.length, needed));
      }
      if (key == null) {
          throw new NullPointerException("null key in entry: null=" + value);
      }
      if (value != null) {
          Object[] grown = (Object[]) this.value;
          int size = this.count;
          int slot = size * 2;
          grown[slot] = key;
          grown[slot + 1] = value;
          this.count = size + 1;
          return this;
      }
      throw new NullPointerException("null value in entry: " + key + "=null");
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 12:
        return toPathString();
      default:
        return super.toString();
    }
  }

  /**
   * Kind 0: extra is the Strategy, value the trimming matcher and count the piece limit, all read
   * by the SplittingIterator, whose pieces are collected into an unmodifiable list. The getClass()
   * calls throw NullPointerException on a null sequence or strategy.
   */
  public List split(CharSequence sequence)
  {
    sequence.getClass();
    final Strategy strategy = (Strategy) this.extra;
	
	strategy.getClass();
    SplittingIterator iterator = new SplittingIterator(strategy, this, sequence);
		
    ArrayList result = new ArrayList();
    while (iterator.hasNext())
    {
      result.add(iterator.next());
    }
    
    return Collections.unmodifiableList(result);
  }
    

  /**
   * Kind 8: value is the stream type for writeAudioPes, and extra is a fresh counter array shared
   * by the packet writers.
   */
  public MultiTypeHolder(Integer audioStreamType, int videoStreamType)
  {
    kind = 8;
    count = videoStreamType;
    value = audioStreamType;
    extra = new int[8192];
  }

  public MultiTypeHolder(ImageView imageView)
  {
    kind = 9;
    count = 0;
    value = imageView;
  }

  public MultiTypeHolder(RemovalCallback callback)
  {
    kind = 11;
    value = new SparseArray();
    extra = callback;
    count = -1;
  }

  public MultiTypeHolder(int tableId, TimestampAdjuster adjuster)
  {
    kind = 4;
    count = tableId;
    value = adjuster;
    extra = new ParsableByteArray();
  }

  /**
   * Kind 0: starts with CharMatcherNone, so split trims nothing, and with Integer.MAX_VALUE as the
   * piece limit.
   */
  public MultiTypeHolder(Strategy strategy)
  {
    kind = 0;
    extra = strategy;
    value = CharMatcherNone.INSTANCE;
    count = Integer.MAX_VALUE;
  }

  public MultiTypeHolder(CopyOnWriteArrayList list, int i, EventListener eventListener)
  {
    kind = 10;
    extra = list;
    count = i;
    value = eventListener;
  }

  public MultiTypeHolder(ConfigPurpose value, List sportConfigs, Random random, int sportId)
  {
    kind = 5;
    Intrinsics.checkNotNullParameter(value, "purpose");
    Intrinsics.checkNotNullParameter(random, "random");
    this.value = value;
    this.extra = new Supplier(sportConfigs, random);
    this.count = sportId;
  }

  /**
   * Kind 2 stores index as count; any other kind gets room for index pairs for put, with no pairs
   * stored yet.
   */
  public MultiTypeHolder(int index, int kind)
  {
    this.kind = kind;
    
    switch (this.kind)
    {
      case  2:
        this.count = index;
        break;
      default:
        this.value = new Object[index * 2];
        this.count = 0;
    }
  }

  public MultiTypeHolder(Format value, int count, String extra)
  {
    kind = 6;
    this.value = value;
    this.count = count;
    this.extra = extra;
  }

  public MultiTypeHolder(CastPlugin plugin, CastSessionHolder value, int periodId)
  {
    kind = 7;
    extra = plugin;
    this.value = value;
    count = periodId;
  }

  /**
   * Throws t unchanged, checked exceptions included, because the cast to the type parameter is
   * unchecked. The RuntimeException return type lets callers write throw rethrow(th), so the
   * compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {     
    throw (T) t;
  }
}
