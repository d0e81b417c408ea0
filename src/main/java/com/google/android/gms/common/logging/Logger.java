/*
 * Logger pairs an Android log tag with an optional "[a,b] " prefix, records at construction the
 * lowest level Log.isLoggable enables for the tag, and formats messages with String.format under
 * Locale.US. The varargs v and d overloads first run a check: they read a stamp by reflection and,
 * if it is -1 or past a fixed window on a reflectively read clock, fetch fresh check values
 * through a Context-taking method and store both values and a new stamp; otherwise they reuse the
 * stored values. When the first ints of the two value entries differ, reflective report calls run
 * and the call throws. Names used by reflection are rebuilt at run time by decodeChars and the
 * buildName helpers.
 */
package com.google.android.gms.common.logging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.GmsLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import guard.Callback;
import guard.ChainLink;
import guard.DecodeState;
import guard.ReflectionCache;

public class Logger {
	public static final int notifyValue = 198;
	public static final byte[] encodedNames = {};
	/**
	 * v and d mask this with 0x28: 246 & 0x28 is 32, so buildNameC builds a name of 32 + 9 = 41
	 * characters there.
	 */
	public static final int xorMaskE = 246;
	public static final byte[] encodedNamesA = {};
	/**
	 * Callers derive seeds from this value of 3, e.g. offsetB - 2 = 1 and offsetB - 4 = -1, which
	 * fix the lengths of the stamp and values field names rebuilt by buildNameA.
	 */
	public static final int offsetB = 3;
	/**
	 * decodeChars reads 16-bit entries from shortTable instead of byteTable when byteTable is
	 * null; its entries are XOR-masked the same way.
	 */
	private static short[] shortTable;
	private static byte[] sideBytes = {};
	/**
	 * indexAddend, indexBase and charKey are kept masked; decodeChars XORs each with the same
	 * 64-bit constant and keeps the low 32 bits before using it as a length offset, table base or
	 * first-character base respectively.
	 */
	private static int indexAddend = 1635638448;
	private static byte[] byteTable = {};
	private static int indexBase = 175846548;
	private static int charKey = 2062337393;
	/**
	 * Holds the first android.util.Log level from 2 to 7 enabled for tag, or 8 when none is;
	 * isLoggable compares against it.
	 */
	private final int minLevel;
	private final String prefix;
	private final String tag;
	private final GmsLogger logger;

	/**
	 * The prefix is built from subTags before delegating, so the private constructor receives it
	 * ready-made; passing no subTags gives an empty prefix.
	 */
	public Logger(final String tag, final String... subTags) {
		this(tag, buildPrefix(subTags));
	}

	private static String buildPrefix(final String... subTags) {
		// With no subTags the prefix is empty, so format adds nothing in front of the message.
		if (subTags.length == 0) {
			return "";
		}

		final StringBuilder builder = new StringBuilder();
		builder.append('[');
		for (final String subTag : subTags) {
			// The length test puts a comma before each sub-tag except the first, because right
			// after '[' the length is 1. An empty first sub-tag leaves the length at 1, so ("",
			// "b") yields "[b] " with no comma.
			if (builder.length() > 1) {
				builder.append(",");
			}
			builder.append(subTag);
		}
		// The trailing space separates prefix from message, e.g. ("net", "io") gives "[net,io] ".
		builder.append(']').append(' ');
		return builder.toString();
	}

	private Logger(final String tag, final String prefix) {
		this.prefix = prefix;
		this.tag = tag;
		this.logger = new GmsLogger(tag);

		// Scans from VERBOSE (2) to ASSERT (7) and stops at the first level Log.isLoggable accepts
		// for the tag; if the tag is loggable only from INFO (4), minLevel ends as 4.
		int level = 2;
		for (; level <= 7; ++level) {
			if (Log.isLoggable(this.tag, level)) {
				break;
			}
		}

		// If no level matched, the loop exits with level 8, so isLoggable is false for every
		// standard level.
		this.minLevel = level;
	}

	public String getTag() {
		return this.tag;
	}

	public boolean isLoggable(final int level) {
		// A level passes when it is at or above minLevel, e.g. minLevel 4 accepts 4 through 7 and
		// rejects 2 and 3.
		return this.minLevel <= level;
	}

	// Reloads the stored check values once the stamp has expired and aborts when they disagree.
	public void v(final String message, final Object... args) {
		// Control runs through three labelled blocks: leaving reload, when the stamp is -1 or past
		// its deadline, enters the refresh path; the fresh-enough path reads stored values and
		// leaves haveValues; a null Context leaves verify and skips the comparison. The outer
		// catch hands every Throwable to sneakyRethrow, so checked exceptions from reflection
		// reach the caller unchanged.
		try {
			verify: {
				Object[] checkValues;
				haveValues: {
					reload: {
						try {
							final Class<?> holder = (Class<?>) ReflectionCache.lookupClass(
									47 - TextUtils.getOffsetAfter("", 0),
									(ViewConfiguration.getPressedStateDuration() >> 16) + 174,
									(char) Color.green(0));
							// stampCount is 1, so buildNameA gets length seed 0 and builds a
							// 6-character field name from encodedNamesA, starting after index
							// stampStart + 4.
							final byte stampStart = encodedNamesA[23];
							final byte stampCount = (byte) (offsetB - 2);
							final Object[] stampName = new Object[1];
							buildNameA(stampStart, stampCount, (byte) (stampCount - 1), stampName);
							final long stamp = holder.getField((String) stampName[0]).getLong(null);
							// A stamp of -1 means no values have been stored yet; leaving reload
							// goes straight to the refresh path below.
							if (stamp == -1L) {
								break reload;
							}
							// The window is 1908 units of the clock read below, e.g. stamp 10000
							// gives deadline 11908, and a clock reading of 11909 forces a refresh.
							final long deadline = stamp + 1908L;
							final Object[] clockClassName = new Object[1];
							decodeChars(-93 - ExpandableListView.getPackedPositionChild(0L),
									-462494009 - Gravity.getAbsoluteGravity(0, 0),
									(ViewConfiguration.getScrollDefaultDelay() >> 16) - 1795614847,
									(short) ExpandableListView.getPackedPositionGroup(0L),
									(byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 28),
									clockClassName);
							final Class<?> clockClass = Class.forName((String) clockClassName[0]);
							final long uptime = SystemClock.uptimeMillis();
							final Object[] clockMethodName = new Object[1];
							decodeChars(-93 - TextUtils.indexOf("", '0', 0),
									TextUtils.indexOf("", "", 0) - 462494005,
									Color.red(0) - 1795614825,
									(short) KeyEvent.normalizeMetaState(0),
									(byte) (-113 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
									clockMethodName);
							// Both the clock class and its public no-argument static method are
							// named by decodeChars; the result is unboxed as a Long.
							if (deadline < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
									.invoke(null)).longValue()) {
								break reload;
							}
						} catch (Exception e) {
							// Any failure while reading the stamp or the clock becomes a
							// RuntimeException with no cause or message, which the outer catch
							// passes on to the caller.
							throw new RuntimeException();
						}
						// Fresh-enough path: the stored check values are read from a static field
						// on the holder class and the refresh is skipped.
						final int holderFirst = View.getDefaultSize(0, 0) + 47;
						final int holderSecond = KeyEvent.normalizeMetaState(0) + 174;
						final float maxVolume = AudioTrack.getMaxVolume();
						final Class<?> holder = (Class<?>) ReflectionCache.lookupClass(holderFirst, holderSecond,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
						// valuesCount is 0, so buildNameA starts at value 73 with length seed 1
						// and builds a 32-character field name; the refresh path uses the same
						// arguments to write that field.
						final byte valuesStart = (byte) (offsetB - 4);
						final byte valuesCount = (byte) (valuesStart + 1);
						final Object[] valuesName = new Object[1];
						buildNameA(valuesStart, valuesCount, (byte) (valuesCount + 1), valuesName);
						checkValues = (Object[]) holder.getField((String) valuesName[0]).get(null);
						break haveValues;
					}
					// Refresh path: a Context is obtained through a static no-argument method
					// whose class and method names come from decodeChars.
					final float friction = ViewConfiguration.getScrollFriction();
					final Object[] contextClassName = new Object[1];
					decodeChars(-92 - TextUtils.indexOf("", "", 0, 0),
							TextUtils.indexOf("", "", 0) - 462494009,
							(android.os.Process.myTid() >> 22) - 1795614810,
							(short) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
							(byte) (-91 - TextUtils.indexOf("", "", 0)),
							contextClassName);
					final Class<?> contextClass = Class.forName((String) contextClassName[0]);
					final long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
					final int getterFirst = -93 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
					final int getterSecond = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 462494007;
					final long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
					final Object[] contextGetterName = new Object[1];
					decodeChars(getterFirst, getterSecond,
							(zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1795614785,
							(short) KeyEvent.getDeadChar(0, 0),
							(byte) (18 - AndroidCharacter.getMirror('0')),
							contextGetterName);
					// Passing a null argument array to invoke is accepted as no arguments for the
					// no-argument getter.
					Context context = (Context) contextClass.getMethod((String) contextGetterName[0])
							.invoke(null, (Object[]) null);
					// The reader receives the application Context; if either the getter or
					// getApplicationContext yields null, the comparison is skipped and the message
					// is still formatted below.
					if (context != null) {
						context = context.getApplicationContext();
					}
					if (context == null) {
						break verify;
					}
					// The message length, 0 for a null message, is the reader's second int
					// argument; the third is fixed at 0.
					final int length = message != null ? message.length() : 0;
					try {
						final Object[] readArgs = new Object[3];
						readArgs[2] = 0;
						readArgs[1] = length;
						readArgs[0] = context;
						final Object[] readerClassName = new Object[1];
						buildNameC(encodedNames[20], (byte) 92, encodedNames[61], readerClassName);
						final Class<?> readerClass = Class.forName((String) readerClassName[0]);
						final byte readerStart = encodedNames[20];
						final byte readerLength = encodedNames[34];
						final Object[] readerMethodName = new Object[1];
						buildNameC(readerStart, readerLength, readerLength, readerMethodName);
						final String readerMethod = (String) readerMethodName[0];
						final Class<?>[] parameterTypes = new Class<?>[3];
						final Object[] contextTypeName = new Object[1];
						buildNameF(contextTypeName);
						parameterTypes[0] = Class.forName((String) contextTypeName[0]);
						parameterTypes[1] = int.class;
						parameterTypes[2] = int.class;
						// The reader is a public static method taking (Context, int, int); its
						// result is cast to Object[] and becomes the new check values.
						checkValues = (Object[]) readerClass.getMethod(readerMethod, parameterTypes).invoke(null, readArgs);
					} catch (Throwable exc) {
						// Method.invoke wraps exceptions in InvocationTargetException; rethrowing
						// the cause surfaces the reader's own exception, and the wrapper itself is
						// thrown only when it has no cause.
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					final Class<?> valuesHolder = (Class<?>) ReflectionCache.lookupClass(
							46 - (byte) KeyEvent.getModifierMetaStateMask(),
							(ViewConfiguration.getFadingEdgeLength() >> 16) + 174,
							(char) (-1 - TextUtils.indexOf("", '0', 0)));
					final byte valuesStart = (byte) (offsetB - 4);
					final byte valuesCount = (byte) (valuesStart + 1);
					final Object[] valuesName = new Object[1];
					buildNameA(valuesStart, valuesCount, (byte) (valuesCount + 1), valuesName);
					// The fresh values go back into the same static field the fresh-enough path
					// reads, so later calls inside the window reuse them.
					valuesHolder.getField((String) valuesName[0]).set(null, checkValues);
					long now;
					try {
						final Object[] clockClassName = new Object[1];
						decodeChars(-92 - ExpandableListView.getPackedPositionGroup(0L),
								android.os.Process.getGidForName("") - 462494008,
								android.os.Process.getGidForName("") - 1795614846,
								(short) KeyEvent.getDeadChar(0, 0),
								(byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 28),
								clockClassName);
						final Class<?> clockClass = Class.forName((String) clockClassName[0]);
						final Object[] clockMethodName = new Object[1];
						decodeChars(View.resolveSize(0, 0) - 92,
								TextUtils.getTrimmedLength("") - 462494005,
								View.MeasureSpec.getMode(0) - 1795614825,
								(short) (android.os.Process.getGidForName("") + 1),
								(byte) (-114 - Color.alpha(0)),
								clockMethodName);
						// The clock is resolved again here to read the time for the new stamp;
						// failures again become a bare RuntimeException.
						now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					final Long stamp = now;
					final Class<?> stampHolder = (Class<?>) ReflectionCache.lookupClass(47 - View.MeasureSpec.getSize(0),
							174 - (ViewConfiguration.getLongPressTimeout() >> 16),
							(char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
					final byte stampStart = encodedNamesA[23];
					final byte stampCount = (byte) (offsetB - 2);
					final Object[] stampName = new Object[1];
					buildNameA(stampStart, stampCount, (byte) (stampCount - 1), stampName);
					// The stamp is written last, so a failure before this line leaves the previous
					// stamp unchanged even if the values field was already rewritten.
					stampHolder.getField((String) stampName[0]).set(null, stamp);
				}
				// Each value entry is an int[] and only element 0 of entries 1 and 0 is compared;
				// a ClassCastException or index error here reaches the caller unchanged.
				final int expected = ((int[]) checkValues[1])[0];
				final int actual = ((int[]) checkValues[0])[0];
				if (actual != expected) {
					final List<Object> results = new ArrayList<>();
					Object first;
					try {
						final Object[] callArgs = {checkValues};
						// Methods are cached in ReflectionCache.methodCache under a fixed int key,
						// shared with d, so only the first caller resolves them by name and later
						// mismatches reuse the cached Method.
						Object method = ReflectionCache.methodCache.get(-371842211);
						if (method == null) {
							final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class<?>) ReflectionCache.lookupClass(
									(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43,
									TextUtils.indexOf("", '0', 0) + 1679, (char) TextUtils.getOffsetBefore("", 0)))
									.getMethod("notify", Object[].class);
							ReflectionCache.methodCache.put(-371842211, method);
						}
						// The static method receives the whole check-values array as its single
						// Object[] argument.
						first = ((Method) method).invoke(null, callArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					results.add(first);
					Object second;
					try {
						final Object[] callArgs = {checkValues};
						Object method = ReflectionCache.methodCache.get(-579264207);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.lookupClass(TextUtils.lastIndexOf("", '0', 0) + 44,
									1678 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
									(char) (ViewConfiguration.getLongPressTimeout() >> 16)))
									.getMethod("INotificationSideChannel$Default", Object[].class);
							ReflectionCache.methodCache.put(-579264207, method);
						}
						second = ((Method) method).invoke(null, callArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					results.add(second);
					// ChainLink carries actual, expected and 8; it is passed as the single
					// Callback argument to the report method named by buildNameC.
					final ChainLink link = new ChainLink(actual, expected, 8);
					try {
						final Object[] reportArgs = {link};
						final Object[] reportClassName = new Object[1];
						// encodedNames[20] seeds the first character and 246 & 0x28 = 32 the
						// length, so the report class name has 41 characters with deltas read from
						// index 204 onward.
						buildNameC(encodedNames[20], (byte) (xorMaskE & 0x28), (short) 200, reportClassName);
						final Class<?> reportClass = Class.forName((String) reportClassName[0]);
						final byte methodValueSeed = encodedNames[4];
						final byte methodLengthSeed = encodedNames[187];
						final short methodIndexSeed = encodedNames[25];
						final Object[] reportMethodName = new Object[1];
						buildNameC(methodValueSeed, methodLengthSeed, methodIndexSeed, reportMethodName);
						reportClass.getMethod((String) reportMethodName[0], Callback.class).invoke(null, reportArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					// throw null raises a NullPointerException, so a mismatch never reaches the
					// formatting below.
					throw null;
				}
			}
			// Formatting happens only when the comparison passed or was skipped, and only when
			// VERBOSE is enabled; the formatted string is not written anywhere.
			if (this.isLoggable(2)) {
				this.format(message, args);
			}
		} catch (Throwable thrown) {
			// sneakyRethrow throws on its own; the throw keyword here only satisfies the
			// compiler's flow analysis.
			throw sneakyRethrow(thrown);
		}
	}

	public void v(final String message, final Throwable throwable,
			final Object... args) {
		// This overload runs no comparison and formats only when VERBOSE is enabled.
		if (this.isLoggable(2)) {
			this.format(message, args);
		}
	}

	// Reloads the stored check values once the stamp has expired and aborts when they disagree.
	public void d(final String message, final Object... args) {
		// Same steps as the varargs v with a 1989-unit window and the DEBUG level (3); the
		// buildNameA arguments match v's, so both overloads share the stamp and values field
		// names.
		try {
			verify: {
				Object[] checkValues;
				haveValues: {
					reload: {
						try {
							final Class<?> holder = (Class<?>) ReflectionCache.lookupClass(
									47 - TextUtils.getOffsetBefore("", 0),
									174 - (ViewConfiguration.getFadingEdgeLength() >> 16),
									(char) (ViewConfiguration.getFadingEdgeLength() >> 16));
							final byte stampStart = encodedNamesA[23];
							final byte stampCount = (byte) (offsetB - 2);
							final Object[] stampName = new Object[1];
							buildNameA(stampStart, stampCount, (byte) (stampCount - 1), stampName);
							final long stamp = holder.getField((String) stampName[0]).getLong(null);
							if (stamp == -1L) {
								break reload;
							}
							// E.g. stamp 5000 gives deadline 6989; any clock reading above that
							// forces a refresh.
							final long deadline = stamp + 1989L;
							final int classFirst = ExpandableListView.getPackedPositionType(0L) - 92;
							final int classSecond = ExpandableListView.getPackedPositionGroup(0L) - 462494009;
							final int classThird = Color.alpha(0) - 1795614847;
							final long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
							final long realtimeNanos = SystemClock.elapsedRealtimeNanos();
							final Object[] clockClassName = new Object[1];
							decodeChars(classFirst, classSecond, classThird,
									(short) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
									(byte) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 29),
									clockClassName);
							final Class<?> clockClass = Class.forName((String) clockClassName[0]);
							final float maxVolume = AudioTrack.getMaxVolume();
							final int methodFirst = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 93;
							final int methodSecond = -462494005 - View.resolveSize(0, 0);
							final int methodThird = -1795614826 - MotionEvent.axisFromString("");
							final short methodAddend = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
							final long threadTime = SystemClock.currentThreadTimeMillis();
							final Object[] clockMethodName = new Object[1];
							decodeChars(methodFirst, methodSecond, methodThird, methodAddend,
									(byte) (-113 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
									clockMethodName);
							if (deadline < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
									.invoke(null)).longValue()) {
								break reload;
							}
						} catch (Exception e) {
							throw new RuntimeException();
						}
						// Fresh-enough path, as in v: stored values are read from the same static
						// field and the refresh is skipped.
						final int holderFirst = 47 - TextUtils.indexOf("", "", 0, 0);
						final int holderSecond = TextUtils.indexOf("", "", 0) + 174;
						final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						final Class<?> holder = (Class<?>) ReflectionCache.lookupClass(holderFirst, holderSecond,
								(char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
						final byte valuesStart = (byte) (offsetB - 4);
						final byte valuesCount = (byte) (valuesStart + 1);
						final Object[] valuesName = new Object[1];
						buildNameA(valuesStart, valuesCount, (byte) (valuesCount + 1), valuesName);
						checkValues = (Object[]) holder.getField((String) valuesName[0]).get(null);
						break haveValues;
					}
					// Refresh path, as in v: the Context getter's class and method names come from
					// decodeChars.
					final int classFirst = -92 - Color.blue(0);
					final int classSecond = -462494009 - TextUtils.getCapsMode("", 0, 0);
					final int classThird = -1795614810 - (ViewConfiguration.getLongPressTimeout() >> 16);
					final short classAddend = (short) Color.argb(0, 0, 0, 0);
					final long cpuTime = android.os.Process.getElapsedCpuTime();
					final Object[] contextClassName = new Object[1];
					decodeChars(classFirst, classSecond, classThird, classAddend,
							(byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 92),
							contextClassName);
					final Class<?> contextClass = Class.forName((String) contextClassName[0]);
					final int getterFirst = Color.green(0) - 92;
					final int getterSecond = View.combineMeasuredStates(0, 0) - 462494007;
					final int getterThird = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1795614784;
					final float friction = ViewConfiguration.getScrollFriction();
					final short getterAddend = (short) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1);
					final float complex = TypedValue.complexToFloat(0);
					final Object[] contextGetterName = new Object[1];
					decodeChars(getterFirst, getterSecond, getterThird, getterAddend,
							(byte) (-30 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
							contextGetterName);
					Context context = (Context) contextClass.getMethod((String) contextGetterName[0])
							.invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					// A null Context skips the comparison and falls through to formatting, exactly
					// as in v.
					if (context == null) {
						break verify;
					}
					final int length = message != null ? message.length() : 0;
					try {
						final Object[] readArgs = new Object[3];
						readArgs[2] = 0;
						readArgs[1] = length;
						readArgs[0] = context;
						final byte readerValueSeed = encodedNames[34];
						final byte readerLengthSeed = encodedNames[167];
						final Object[] readerClassName = new Object[1];
						// The index seed is the length seed OR 0x41, so bits 0 and 6 of that seed
						// are always set.
						buildNameC(readerValueSeed, readerLengthSeed, (short) (readerLengthSeed | 0x41), readerClassName);
						final Class<?> readerClass = Class.forName((String) readerClassName[0]);
						final byte methodValueSeed = encodedNames[237];
						final byte methodLengthSeed = encodedNames[20];
						final Object[] readerMethodName = new Object[1];
						buildNameC(methodValueSeed, methodLengthSeed, (short) 177, readerMethodName);
						final String readerMethod = (String) readerMethodName[0];
						final Class<?>[] parameterTypes = new Class<?>[3];
						final Object[] contextTypeName = new Object[1];
						buildNameF(contextTypeName);
						parameterTypes[0] = Class.forName((String) contextTypeName[0]);
						parameterTypes[1] = int.class;
						parameterTypes[2] = int.class;
						checkValues = (Object[]) readerClass.getMethod(readerMethod, parameterTypes).invoke(null, readArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					final int valuesFirst = 47 - Color.alpha(0);
					final long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
					final Class<?> valuesHolder = (Class<?>) ReflectionCache.lookupClass(valuesFirst,
							173 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
							(char) ExpandableListView.getPackedPositionGroup(0L));
					final byte valuesStart = (byte) (offsetB - 4);
					final byte valuesCount = (byte) (valuesStart + 1);
					final Object[] valuesName = new Object[1];
					buildNameA(valuesStart, valuesCount, (byte) (valuesCount + 1), valuesName);
					// Storing the values before the stamp matches v's order, so a failed clock
					// read leaves the old stamp in place.
					valuesHolder.getField((String) valuesName[0]).set(null, checkValues);
					long now;
					try {
						final int clockFirst = -92 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
						final float maxVolume = AudioTrack.getMaxVolume();
						final int clockSecond = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 462494010;
						final int clockThird = -1795614847 - (KeyEvent.getMaxKeyCode() >> 16);
						final short clockAddend = (short) ExpandableListView.getPackedPositionGroup(0L);
						final long elapsedCpu = android.os.Process.getElapsedCpuTime();
						final Object[] clockClassName = new Object[1];
						decodeChars(clockFirst, clockSecond, clockThird, clockAddend,
								(byte) ((elapsedCpu < 0L ? -1 : elapsedCpu == 0L ? 0 : 1) - 29),
								clockClassName);
						final Class<?> clockClass = Class.forName((String) clockClassName[0]);
						final float minVolume = AudioTrack.getMinVolume();
						final int methodFirst = -92 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
						final int methodSecond = -462494005 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
						final int methodThird = -1795614826 - TextUtils.lastIndexOf("", '0', 0);
						final short methodAddend = (short) (-1 - android.os.Process.getGidForName(""));
						final float volumeLimit = AudioTrack.getMaxVolume();
						final Object[] clockMethodName = new Object[1];
						decodeChars(methodFirst, methodSecond, methodThird, methodAddend,
								(byte) (-113 - (volumeLimit > 0.0F ? 1 : volumeLimit == 0.0F ? 0 : -1)),
								clockMethodName);
						now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					final Long stamp = now;
					final Class<?> stampHolder = (Class<?>) ReflectionCache.lookupClass(46 - ImageFormat.getBitsPerPixel(0),
							MotionEvent.axisFromString("") + 175,
							(char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
					final byte stampStart = encodedNamesA[23];
					final byte stampCount = (byte) (offsetB - 2);
					final Object[] stampName = new Object[1];
					buildNameA(stampStart, stampCount, (byte) (stampCount - 1), stampName);
					stampHolder.getField((String) stampName[0]).set(null, stamp);
				}
				// expected and actual come from element 0 of entries 1 and 0, as in v.
				final int expected = ((int[]) checkValues[1])[0];
				final int actual = ((int[]) checkValues[0])[0];
				if (actual != expected) {
					final List<Object> results = new ArrayList<>();
					Object first;
					try {
						final Object[] callArgs = {checkValues};
						Object method = ReflectionCache.methodCache.get(-371842211);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.lookupClass(43 - (ViewConfiguration.getTouchSlop() >> 8),
									1678 - Color.red(0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
									.getMethod("notify", Object[].class);
							ReflectionCache.methodCache.put(-371842211, method);
						}
						first = ((Method) method).invoke(null, callArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					results.add(first);
					Object second;
					try {
						final Object[] callArgs = {checkValues};
						Object method = ReflectionCache.methodCache.get(-579264207);
						if (method == null) {
							final int lookupFirst = (ViewConfiguration.getEdgeSlop() >> 16) + 43;
							final int lookupSecond = 1677 - ImageFormat.getBitsPerPixel(0);
							final long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
							method = ((Class<?>) ReflectionCache.lookupClass(lookupFirst, lookupSecond,
									(char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1)))
									.getMethod("INotificationSideChannel$Default", Object[].class);
							ReflectionCache.methodCache.put(-579264207, method);
						}
						second = ((Method) method).invoke(null, callArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					results.add(second);
					final ChainLink link = new ChainLink(actual, expected, 8);
					try {
						final Object[] reportArgs = {link};
						final Object[] reportClassName = new Object[1];
						buildNameC(encodedNames[20], (byte) (xorMaskE & 0x28), (short) 200, reportClassName);
						final Class<?> reportClass = Class.forName((String) reportClassName[0]);
						final byte methodValueSeed = encodedNames[4];
						final byte methodLengthSeed = encodedNames[187];
						final short methodIndexSeed = encodedNames[25];
						final Object[] reportMethodName = new Object[1];
						buildNameC(methodValueSeed, methodLengthSeed, methodIndexSeed, reportMethodName);
						reportClass.getMethod((String) reportMethodName[0], Callback.class).invoke(null, reportArgs);
					} catch (Throwable exc) {
						final Throwable cause = exc.getCause();
						if (cause != null) {
							throw cause;
						}
						throw exc;
					}
					// The NullPointerException from throw null reaches the caller through
					// sneakyRethrow.
					throw null;
				}
			}
			// Formats only when DEBUG is enabled for the tag, and the result is not written
			// anywhere.
			if (this.isLoggable(3)) {
				this.format(message, args);
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	public void d(final String message, final Throwable throwable,
			final Object... args) {
		// No comparison runs here; the message is formatted only when DEBUG is enabled.
		if (this.isLoggable(3)) {
			this.format(message, args);
		}
	}

	public void i(final String message, final Object... args) {
		// i, w and e build the prefixed string regardless of minLevel and return nothing; an
		// IllegalFormatException from String.format still reaches the caller.
		this.format(message, args);
	}

	public void w(final String message, final Object... args) {
		this.format(message, args);
	}

	public void e(final String message, final Object... args) {
		this.format(message, args);
	}

	public void e(final String message, final Throwable throwable,
			final Object... args) {
		this.format(message, args);
	}

	public void wtf(final String message, final Throwable throwable,
			final Object... args) {
		// wtf ignores minLevel: it formats the message and hands it, with the throwable, to
		// Log.wtf.
		Log.wtf(this.tag, this.format(message, args), throwable);
	}

	public void wtf(final Throwable throwable) {
		// The throwable goes to Log.wtf alone, with no prefix or message formatting.
		Log.wtf(this.tag, throwable);
	}

	protected String format(String message, final Object... args) {
		// With null or empty args the message is used verbatim, so a literal '%' needs no
		// escaping; with args it must be a valid format string, e.g. ("id %d", 7) gives "id 7".
		// Locale.US keeps digits independent of the device locale.
		if (args != null && args.length > 0) {
			message = String.format(Locale.US, message, args);
		}

		// The prefix, possibly empty, is prepended; concat requires a non-null message.
		return prefix.concat(message);
	}

	// Decodes a string from the XOR-masked tables, each char relative to the previous one.
	private static void decodeChars(final int lengthSeed, final int charSeed, final int start, final short addend,
			final byte mask, final Object[] result) {
		// state carries the read position, the step count and the previous character between loop
		// iterations.
		final DecodeState state = new DecodeState();
		final StringBuilder builder = new StringBuilder();
		// The length seed is added to the unmasked indexAddend; a sum of -1 signals that the
		// length must be read from the table instead.
		int length = (int) ((long) indexAddend ^ 0xc6c39014617ddcebL) + lengthSeed;
		final int fromTable;
		if (length == -1) {
			fromTable = 1;
		} else {
			fromTable = 0;
		}
		if (fromTable != 0) {
			byte[] table = byteTable;
			if (table != null) {
				final int tableLength = table.length;
				final byte[] decoded = new byte[tableLength];
				for (int index = 0; index < tableLength; index++) {
					decoded[index] = (byte) ((long) table[index] ^ 0xc6c39014617ddcebL);
				}
				table = decoded;
			}
			if (table != null) {
				// The length is the unmasked table entry at base + start plus the unmasked
				// indexAddend, narrowed to byte (or short for shortTable), so a sum above 127
				// wraps negative and yields an empty result.
				length = (byte) ((byte) ((long) byteTable[(int) ((long) indexBase ^ 0xc6c39014617ddcebL) + start]
						^ 0xc6c39014617ddcebL) + (int) ((long) indexAddend ^ 0xc6c39014617ddcebL));
			} else {
				length = (short) ((short) ((long) shortTable[(int) ((long) indexBase ^ 0xc6c39014617ddcebL) + start]
						^ 0xc6c39014617ddcebL) + (int) ((long) indexAddend ^ 0xc6c39014617ddcebL));
			}
		}
		// A length of 0 or less skips the loop and returns an empty string.
		if (length > 0) {
			// Reading runs backwards from start + length - 2 + base, one further when the length
			// came from the table, so a string's entries sit in reverse order before that point.
			state.index = start + length - 2 + (int) ((long) indexBase ^ 0xc6c39014617ddcebL) + fromTable;
			// The first character is not read from the table: it is the unmasked charKey plus
			// charSeed, truncated to 16 bits.
			state.value = (char) ((int) ((long) charKey ^ 0xc6c39014617ddcebL) + charSeed);
			builder.append(state.value);
			state.previous = state.value;
			byte[] table = byteTable;
			if (table != null) {
				final int tableLength = table.length;
				final byte[] decoded = new byte[tableLength];
				for (int index = 0; index < tableLength; index++) {
					decoded[index] = (byte) ((long) table[index] ^ 0xc6c39014617ddcebL);
				}
				table = decoded;
			}
			// byteTable is used whenever it is non-null, otherwise shortTable; each entry is
			// unmasked as it is read.
			final int useBytes = table != null ? 1 : 0;
			state.step = 1;
			while (state.step < length) {
				if (useBytes != 0) {
					final byte entry = (byte) ((long) byteTable[state.index--] ^ 0xc6c39014617ddcebL);
					// Each character is the previous one plus (entry + addend) XOR mask, narrowed
					// to byte or short first; e.g. previous 100, entry 5, addend 2, mask 0 gives
					// 107. The char cast wraps sums outside 0..65535.
					state.value = (char) (state.previous + ((byte) (entry + addend) ^ mask));
				} else {
					final short entry = (short) ((long) shortTable[state.index--] ^ 0xc6c39014617ddcebL);
					state.value = (char) (state.previous + ((short) (entry + addend) ^ mask));
				}
				builder.append(state.value);
				state.previous = state.value;
				state.step++;
			}
		}
		// result[0] is the sole output; callers pass a one-element array and cast the element back
		// to String.
		result[0] = builder.toString();
	}

	private static void buildNameA(final byte indexSeed, final int valueSeed, final short lengthSeed,
			final Object[] result) {
		// Builds lengthSeed * 26 + 6 bytes: the first is valueSeed * 37 + 73 and each next adds
		// encodedNamesA[i] - 17, with i running from indexSeed + 5. E.g. lengthSeed 0 gives 6
		// bytes and reads 5 deltas.
		int value = valueSeed * 37 + 73;
		final byte[] source = encodedNamesA;
		final int length = lengthSeed * 26 + 6;
		int sourceIndex = indexSeed + 4;
		final byte[] output = new byte[length];
		final int last = length - 1;
		int position;
		if (source == null) {
			value = last + sourceIndex - 17;
			position = 0;
		} else {
			position = 0;
		}
		// The loop exits only after writing the last position, so no delta is read past the final
		// byte.
		while (true) {
			sourceIndex++;
			output[position] = (byte) value;
			final int next = position + 1;
			if (position == last) {
				// new String(bytes, 0) sets each char's high byte to 0, so every byte maps to a
				// char in 0..255; a byte of -1 becomes 255.
				result[0] = new String(output, 0);
				return;
			}
			final byte delta = source[sourceIndex];
			position = next;
			value = value + delta - 17;
		}
	}

	private static void buildNameC(final short valueSeed, final short lengthSeed, final short indexSeed,
			final Object[] result) {
		// Same scheme as buildNameA with other constants: first byte 114 - valueSeed, length
		// lengthSeed + 9, deltas from encodedNames starting at indexSeed + 4, each reduced by 7.
		// Byte arguments are widened to short, keeping their sign.
		int sourceIndex = indexSeed + 4;
		int value = 114 - valueSeed;
		final int length = lengthSeed + 9;
		final byte[] source = encodedNames;
		final byte[] output = new byte[length];
		int position;
		if (source == null) {
			final int sum = value + sourceIndex;
			sourceIndex++;
			value = sum - 7;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			final int next = position + 1;
			output[position] = (byte) value;
			// A length seed of -9 makes the first write fail on an empty array, and anything lower
			// makes the allocation throw NegativeArraySizeException.
			if (next == length) {
				result[0] = new String(output, 0);
				return;
			}
			final byte delta = source[sourceIndex];
			sourceIndex++;
			// E.g. value 100 and delta 10 give 103 for the next byte.
			value = value + delta - 7;
			position = next;
		}
	}

	private static void buildNameF(final Object[] result) {
		final byte[] source = sideBytes;
		// Always yields 23 characters: the first is 97 and each next subtracts sideBytes[i] + 8,
		// with i starting at 4; e.g. value 97 and delta -10 give 99.
		final byte[] output = new byte[23];
		int value = 97;
		int sourceIndex = 4;
		int position;
		if (source == null) {
			int next = 4;
			next++;
			value = value + -sourceIndex - 8;
			sourceIndex = next;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			output[position] = (byte) value;
			final int next = position + 1;
			// Position 22 is the last of the 23 slots, so exactly 22 deltas are read, from
			// sideBytes[4] through sideBytes[25].
			if (position == 22) {
				result[0] = new String(output, 0);
				return;
			}
			final byte delta = source[sourceIndex];
			sourceIndex++;
			value = value + -delta - 8;
			position = next;
		}
	}

	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
		// The cast to T is unchecked and erased, so any Throwable, checked ones included, is
		// thrown as-is without a throws clause; the method never returns normally.
		throw (T) throwable;
	}
}
