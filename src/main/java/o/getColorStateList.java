/*
 * Timeline with exactly one window and one period, both at index 0, built from durations, offsets,
 * flags, a manifest object and a setupCustomContent. Window queries fill the caller's window
 * through its cancel method, adjusting the reported position for live content. Period queries fill
 * the caller's period through onTransact. UID is the single uid this timeline recognises.
 */
package o;

import android.net.Uri;

public final class getColorStateList extends AlertController$AlertParams$4 {
	private static final setupCustomContent TIMELINE;
	private static final Object UID;
	private final setupCustomContent.Stub adPlaybackState;
	private final long currentPositionUs;
	private final long durationUs;
	private final boolean isDynamic;
	private final boolean isLive;
	private final boolean isPlaceholder;
	private final Object manifest;
	private final setupCustomContent timeline;
	private final long windowDurationUs;
	private final long windowEndUs;
	private final long windowOffsetUs;
	private final long windowStartUs;
	private final long positionInFirstPeriodUs;

	public getColorStateList(long j, boolean z, boolean z2, boolean z3, Object obj, setupCustomContent content) {
		// Passes j as both windowOffsetUs and windowDurationUs, with windowEndUs and
		// currentPositionUs set to 0.
		this(j, j, 0L, 0L, z, z2, z3, obj, content);
	}

	public getColorStateList(long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, Object obj, setupCustomContent content) {
		// Sets durationUs, windowStartUs and positionInFirstPeriodUs to -9223372036854775807 and
		// isPlaceholder to false. The third flag controls whether the stub is taken from
		// content.asBinder or left null.
		this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, j, j2, j3, j4, z, z2, false, obj, content, z3 ? content.asBinder : null);
	}

	public getColorStateList(long j, long j2, long j3, long j4, long j5, long j6, long j7, boolean z, boolean z2, boolean z3, Object obj, setupCustomContent content, setupCustomContent.Stub stub) {
		this.durationUs = j;
		this.windowStartUs = j2;
		this.positionInFirstPeriodUs = j3;
		this.windowOffsetUs = j4;
		this.windowDurationUs = j5;
		this.windowEndUs = j6;
		this.currentPositionUs = j7;
		this.isDynamic = z;
		this.isLive = z2;
		this.isPlaceholder = z3;
		this.manifest = obj;
		this.timeline = getRealOwner.onTransact(content);
		this.adPlaybackState = stub;
	}

	@Override // o.AlertController$AlertParams$4
	public final AlertController$AlertParams$4.asInterface onTransact(int i, AlertController$AlertParams$4.asInterface window, long j) {
		getRealOwner.asBinder(i, 0, 1);
		long j2 = this.currentPositionUs;
		// The position is adjusted only for live, non-placeholder windows with a nonzero offset j.
		// Example: a current position of 1,000,000 plus j = 500,000 within a window duration of
		// 2,000,000 gives 1,500,000. With j = 1,500,000 the sum is 2,500,000, which exceeds the
		// duration and becomes -9223372036854775807. That value is also used when the duration
		// itself equals it.
		if (this.isLive && !this.isPlaceholder && j != 0) {
			long j3 = this.windowDurationUs;
			if (j3 != -9223372036854775807L) {
				j2 += j;
				if (j2 > j3) {
					j2 = -9223372036854775807L;
				}
			} else {
				j2 = -9223372036854775807L;
			}
		}
		return window.cancel(AlertController$AlertParams$4.asInterface.asInterface, this.timeline, this.manifest, this.durationUs, this.windowStartUs, this.positionInFirstPeriodUs, this.isDynamic, this.isLive, this.adPlaybackState, j2, this.windowDurationUs, 0, 0, this.windowEndUs);
	}

	@Override // o.AlertController$AlertParams$4
	public final AlertController$AlertParams$4.INotificationSideChannel onTransact(int i, AlertController$AlertParams$4.INotificationSideChannel period, boolean z) {
		getRealOwner.asBinder(i, 0, 1);
		// The period gets the UID only when z is true; its end is passed as the negated
		// windowEndUs.
		return period.onTransact(null, z ? UID : null, 0, this.windowOffsetUs, -this.windowEndUs);
	}

	@Override // o.AlertController$AlertParams$4
	public final int INotificationSideChannel() {
		// Both counts are 1, matching the single index 0 that the other methods accept.
		return 1;
	}

	@Override // o.AlertController$AlertParams$4
	public final int asBinder() {
		return 1;
	}

	@Override // o.AlertController$AlertParams$4
	public final int onTransact(Object obj) {
		// Returns 0 only for UID itself and -1 for any other object.
		return UID.equals(obj) ? 0 : -1;
	}

	@Override // o.AlertController$AlertParams$4
	public final Object INotificationSideChannel$Default(int i) {
		getRealOwner.asBinder(i, 0, 1);
		return UID;
	}

	static {
		// UID is a new plain Object, so UID.equals matches only that same instance.
		Object obj = new Object();
		UID = obj;
		TIMELINE = new setupCustomContent.cancel().asInterface("SinglePeriodTimeline").onTransact(Uri.EMPTY).onTransact();
	}
}
