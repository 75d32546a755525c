package net.dalnevex.client.android.fragments;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * Formats the call duration shown by the Chronometer, using one format once
 * the call has lasted at least an hour and another one before that.
 */
class OneToOneCallFragment$2 implements Chronometer.OnChronometerTickListener {
    final OneToOneCallFragment outer;

    OneToOneCallFragment$2(OneToOneCallFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (chronometer != null) {
            long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
            if (elapsed / 1000L / 60L / 60L > 0L) {
                if (this.outer.isAdded()) {
                    chronometer.setText(OneToOneCallFragment.access$000(this.outer).format(elapsed));
                }
            } else if (this.outer.isAdded()) {
                chronometer.setText(OneToOneCallFragment.access$100(this.outer).format(elapsed));
            }
        }
    }
}
