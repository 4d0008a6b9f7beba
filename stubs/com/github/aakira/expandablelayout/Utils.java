/*
 * Small working replacement for the expandable-layout library's Utils (not served by any
 * registry here): interpolators by number.
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class Utils {
    /**
     * 0 accelerate-decelerate, 1 accelerate, 2 anticipate, 3 anticipate-overshoot, 4 bounce,
     * 5 decelerate, 6 fast-out-linear-in, 7 fast-out-slow-in, 8 linear, 9 linear-out-slow-in,
     * 10 overshoot; any other number gives linear.
     */
    public static TimeInterpolator createInterpolator(int type) {
        TimeInterpolator[] interpolators = {new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(),
                new AnticipateInterpolator(), new AnticipateOvershootInterpolator(), new BounceInterpolator(),
                new DecelerateInterpolator(), new FastOutLinearInInterpolator(), new FastOutSlowInInterpolator(),
                new LinearInterpolator(), new LinearOutSlowInInterpolator(), new OvershootInterpolator()};
        return type >= 0 && type < interpolators.length ? interpolators[type] : new LinearInterpolator();
    }
}
