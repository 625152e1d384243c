/*
 * Keeps an in-process registry of broadcast receivers, keyed both by receiver and by intent
 * action, and delivers matching intents to them later on the main thread. registerReceiver and
 * unregisterReceiver keep the two maps in step. sendBroadcast matches an intent against the
 * receivers listed under its action, queues the hits as a PendingBroadcast and posts message 1 to
 * the handler. The handler drains that queue and calls onReceive. All registry and queue state is
 * guarded by locking on filtersByReceiver. disable blocks sends and unregisters every receiver,
 * while enable only lets sends through again.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class BroadcastDispatcher {
  private static BroadcastDispatcher instance;
  final Context context;
  /**
   * When false, sendBroadcast returns false at once without matching or queuing anything.
   */
  private boolean enabled = true;
  /**
   * Maps each receiver to every filter it registered with, duplicates kept, so unregisterReceiver
   * knows which action lists to clean; the map object also serves as the lock for all registry and
   * queue state.
   */
  final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> filtersByReceiver = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();
  private final Handler handler;
  /**
   * Holds one record per register call per action, so a filter with three actions places the same
   * record in three lists.
   */
  private final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction = new HashMap<String, ArrayList<ReceiverRecord>>();
  /**
   * Filled by sendBroadcast and emptied in whole batches by the handler.
   */
  final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>(); // Mutated under lock.
  
  static {
    lastCursor = 1;
    initKeys();
    lock = new Object();
    // Counter padding; the trap below never runs.
    int step = BroadcastDispatcher.cursor + 81;
    lastCursor = step % 128;
    if (step % 2 == 0) {
      int trap = 32 / 0;
    }
  }

  /**
   * Creates the single instance lazily under the class lock and stores the application context
   * rather than the caller's context.
   */
  public static BroadcastDispatcher getInstance(Context context) {
    synchronized (BroadcastDispatcher.lock) {
      if (instance == null) {
        instance = new BroadcastDispatcher(context.getApplicationContext());
      }
      BroadcastDispatcher dispatcher = instance;
      return dispatcher;
    }
  }

  private BroadcastDispatcher(Context context) {
    this.context = context;
    // Bound to the main looper, so onReceive runs on the main thread whichever thread sent the
    // broadcast.
    this.handler = new Handler(context.getMainLooper()) {

      @Override
      public final void handleMessage(Message msg) {
        if (msg.what == 1) {
          // Deliver queued broadcasts until nothing is left to deliver.
          while (true) {
            int N;
            PendingBroadcast[] broadcasts;

            // Snapshots and clears the queue under the lock, then delivers outside it, so
            // receivers may register, unregister or send from onReceive without blocking; anything
            // queued during delivery is picked up by the next pass of the loop.
            synchronized (BroadcastDispatcher.this.filtersByReceiver) {
              N = BroadcastDispatcher.this.pendingBroadcasts.size();
              if (N <= 0) {
                return;
              }
              broadcasts = new PendingBroadcast[N];
              BroadcastDispatcher.this.pendingBroadcasts.toArray(broadcasts);
              BroadcastDispatcher.this.pendingBroadcasts.clear();
            }

            for (int i = 0; i < N; i++) {
              PendingBroadcast np = broadcasts[i];
              // Each PendingBroadcast carries the list fixed at send time, so a receiver
              // unregistered after the send still gets that intent.
              for (int j = 0; j < np.filters.size(); ++j) {
                ReceiverRecord r = np.filters.get(j);
                r.receiver.onReceive(BroadcastDispatcher.this.context, np.intent);
              }
            }
          }
        } else {
          super.handleMessage(msg);
        }
      }
    };
  }

  /**
   * Only reopens sendBroadcast; receivers removed by disable stay removed until registered again.
   */
  public synchronized final void enable() {
    int step = lastCursor + 99;
    cursor = step % 128;
    this.enabled = true;
    step = cursor + 23;
    lastCursor = step % 128;
    // Counter padding; never taken.
    if (step % 2 == 0) {
      ((BroadcastDispatcher) null).superHashCode();
    }
  }

  public synchronized final void disable() {
    this.enabled = false;

    // Iterates over a copy because unregisterReceiver removes keys from filtersByReceiver, and
    // iterating the live key set while removing would throw ConcurrentModificationException; the
    // lock is reentrant, so the nested locking inside unregisterReceiver does not block.
    Object k = this.filtersByReceiver;
    synchronized (((HashMap<?, ?>) k)) {
      k = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>(this.filtersByReceiver);

      Iterator<?> iterator = ((HashMap<?, ?>) k).keySet().iterator();
      while (iterator.hasNext()) {
        BroadcastReceiver r = (BroadcastReceiver) iterator.next();
        unregisterReceiver(r);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final void registerReceiver(BroadcastReceiver r, IntentFilter filter) {
    ArrayList<IntentFilter> filters;

    Object holder = this.filtersByReceiver;
    synchronized (((HashMap<?, ?>) holder)) {
      // Registering the same receiver twice adds a second record, so it is then called twice for
      // each matching broadcast.
      ReceiverRecord receiverRecord = new ReceiverRecord(filter, r);
      filters = this.filtersByReceiver.get(r);
      if (filters == null) {
        filters = new ArrayList<IntentFilter>(1);
        this.filtersByReceiver.put(r, filters);
      }
      filters.add(filter);

      int i = 0;
      while (i < filter.countActions()) {
        String action = filter.getAction(i);
        holder = this.receiversByAction.get(action);
        if (holder == null) {
          holder = new ArrayList<ReceiverRecord>(1);
          this.receiversByAction.put(action, (ArrayList<ReceiverRecord>) holder);
        }
        ((ArrayList<ReceiverRecord>) holder).add(receiverRecord);
        ++i;
      }
    }
  }

  /**
   * Removes every filter of r and all of its records from each action list those filters name; a
   * receiver that was never registered returns at once.
   */
  public final void unregisterReceiver(BroadcastReceiver r) {
    ArrayList<IntentFilter> filters;

    Object holder = this.filtersByReceiver;
    synchronized (((HashMap<?, ?>) holder)) {
      filters = this.filtersByReceiver.remove(r);
      if (filters == null) {
        return;
      }

      int i = 0;
      while (i < filters.size()) {
        IntentFilter filter = (IntentFilter) filters.get(i);
        int klim = filter.countActions();

        int k = 0;
        while (k < klim) {
          String action = filter.getAction(k);
          ArrayList<?> rm = this.receiversByAction.get(action);
          if (rm != null) {
            int l = 0;
            while (l < rm.size()) {
              ReceiverRecord receiverRecord = (ReceiverRecord) rm.get(l);
              // Compares by identity, and stepping l back after a removal keeps the next element
              // from being skipped: for [r, r, x], index 0 is removed, l goes to -1 and then 0,
              // the second r is removed, and [x] is left.
              if (receiverRecord.receiver == r) {
                rm.remove(l);
                --l;
              }
              ++l;
            }
            // Drops empty lists, so a null lookup in sendBroadcast is the only sign of an action
            // with no receivers.
            if (rm.size() <= 0) {
              this.receiversByAction.remove(action);
            }
          }
          ++k;
        }
        ++i;
      }
    }
  }

  /**
   * Returns true only when at least one receiver matched and was queued; onReceive has not run yet
   * at that point.
   */
  public final boolean sendBroadcast(Intent intent) {
    ArrayList<ReceiverRecord> dispatchList = null;

    final String TAG = decodeString('\0', 0, 21).intern();

    if ((!this.enabled)) {
    	return false;
    }

    Object lj = this.filtersByReceiver;

    synchronized (((HashMap<?, ?>) lj)) {
      String rawBroadcast = intent.getAction();
      String broadcastType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
      Uri broadcastUri = intent.getData();
      String broadcastScheme = intent.getScheme();
      Set<String> categories = intent.getCategories();

      // Bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION, which turns on verbose tracing of each step of
      // the match.
      boolean debug = ((intent.getFlags() & 8) != 0);
      if (debug) {
        Log.v(TAG, decodeString('\u2822', 21, 15).intern() + broadcastType + decodeString('\0', 36, 8).intern() + broadcastScheme + decodeString('\u7343', 44, 11).intern() + intent);
      }

      // Only receivers registered for the intent's exact action are considered.
      ArrayList<ReceiverRecord> receivers = this.receiversByAction.get(intent.getAction());
      if (receivers != null) {
        if (debug) {
          Log.v(TAG, decodeString('\0', 55, 13).intern() + receivers);
        }

        int N = receivers.size();
        int i = 0;

        while (i < N) {
          final ReceiverRecord r = (ReceiverRecord) receivers.get(i);
          if (debug) {
            Log.v(TAG, decodeString('\0', 68, 24).intern() + r.filter);
          }
          // A record already picked during this send is queued only once, even if it appears again
          // in the list.
          if (r.matched) {
            if (debug) {
              Log.v(TAG, decodeString('\u064e', 92, 31).intern());
            }
          } else {
            // IntentFilter.match returns a non-negative match category on success or a negative
            // NO_MATCH code; the switch picks a separate log reason for -4 to -1 (category,
            // action, data, type) and a generic one for any other value.
            int match = r.filter.match(rawBroadcast, broadcastType, broadcastScheme, broadcastUri, categories, TAG);
            String reason;

            if (match >= 0) {
              if (debug) {
                Log.v(TAG, decodeString('\0', 123, 27).intern() + Integer.toHexString(match));
              }
	              if (dispatchList == null) {
	                dispatchList = new ArrayList<ReceiverRecord>();
	              }
              
	              dispatchList.add(r);
	              r.matched = true;
            } else if (debug) {
              switch (match) {
              case -4:
                reason = decodeString('\0', 156, 8).intern();
                break;
              case -3:
                reason = decodeString('\0', 150, 6).intern();
                break;
              case -2:
                reason = decodeString('\udbc2', 164, 4).intern();
                break;
              case -1:
                reason = decodeString('\0', 168, 4).intern();
                break;
              default:
                reason = decodeString('\u3a3a', 172, 14).intern();
                break;
              }
              Log.v(TAG, decodeString('\uc8d4', 186, 24).intern() + reason);
            }
          }
          ++i;
        }
      }

      // Resets matched before queuing so the next send starts clean; because this runs under the
      // lock, no other send sees the flags half-set.
      if (dispatchList != null) {
        int i = 0;
        while (i < dispatchList.size()) {
          ((ReceiverRecord) dispatchList.get(i)).matched = false;
          ++i;
        }

        this.pendingBroadcasts.add(new PendingBroadcast(intent, dispatchList));
        // One pending message is enough because the handler drains the whole queue, so a burst of
        // sends posts a single message.
        if (!this.handler.hasMessages(1)) {
          this.handler.sendEmptyMessage(1);
        }

        return true;
      }

      return false;
    }
  }

  /**
   * Pairs an intent with the receivers chosen for it at send time.
   */
  static final class PendingBroadcast {
    final ArrayList<ReceiverRecord> filters;
    final Intent intent;

    PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> filters) {
      this.intent = intent;
      this.filters = filters;
    }
  }

  /**
   * Records one registration of a receiver with one filter; matched is scratch state that is read
   * and written only inside sendBroadcast under the lock.
   */
  static final class ReceiverRecord {
    final IntentFilter filter;
    final BroadcastReceiver receiver;
    boolean matched; 

    ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
      this.filter = filter;
      this.receiver = receiver;
    }

    /**
     * Joins the receiver and filter between decoded separators; it is used when the debug log
     * prints the receiver list, and it also advances the shared counters.
     */
    @Override
    public final String toString() {
      StringBuilder res = new StringBuilder(128);
      res.append(decodeString("").intern());
      res.append(this.receiver);
      res.append(decodeString("").intern());
      res.append(this.filter);
      res.append(decodeString("").intern());
      String text = res.toString();

      int step = cursor + 11;
      lastCursor = step % 128;
      // Counter padding; never taken.
      if (step % 2 == 0) {
        ((ReceiverRecord) null).superHashCode();
      }

      return text;
    }

    private static long key = -3726480864689051507L;
    private static int cursor, lastCursor = 1;

    /**
     * Shuffles the characters with key, XORs each one from index 4 onward with one of the first
     * four characters and with (i - 4) times key, and returns everything from index 4 onward.
     */
    private static String decodeString(String encoded) {
      char[] n = null;
      if (encoded != null) {
        int step = lastCursor + 95;
        cursor = step % 128;
        n = encoded.toCharArray();
      }

      n = CharShuffle.shuffleChars(key, n);
      int step = lastCursor + 69;
      cursor = step % 128;

      int i=4;      

      while(i<n.length){
      	n[i] = (char) (n[i] ^ n[i % 4] ^ ((i - 4) * key));
        
      	i=i+1;
        step = lastCursor + 35;
        cursor = step % 128;
       }
      
      String res = new String(n, 4, n.length - 4);
      return res;
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

	/**
	 * Filled by initKeys; the static decodeString reads slices of it by offset and length.
	 */
	private static char[] table;
	private static int lastCursor;

	/**
	 * Must run before any call to the static decodeString, which is why the static block calls it
	 * first.
	 */
	static void initKeys(){
		table = new char[]{};
		key = 337250569734200289L;
	}

	private static long key;
	private static int cursor;
	/**
	 * Class-wide lock for creating the singleton, separate from the per-instance filtersByReceiver
	 * lock.
	 */
	private static final Object lock;

	/**
	 * Each output character is the table entry at offset plus i, XORed with i times key and with
	 * seed; callers use disjoint ranges, so offset 21 with length 15 reads entries 21 through 35.
	 */
	private static String decodeString(char seed, int offset, int length){
		char[] chars = new char[length];
		int i=0;

		int step = cursor + 101;
		BroadcastDispatcher.lastCursor = step % 128;

		while(i<length){
			chars[i] = (char) (table[offset + i] ^ (i*key) ^ seed);

			i=i+1;
			step = BroadcastDispatcher.lastCursor + 45;
			BroadcastDispatcher.cursor = step % 128;
		}

		return new String(chars);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
