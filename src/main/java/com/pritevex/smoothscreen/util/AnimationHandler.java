/*
 * Records when each screen's fade began and converts the elapsed wall-clock time into an alpha.
 * startAnimation stores the start time, and getCurrentAlpha reads it.
 */
package com.pritevex.smoothscreen.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AnimationHandler {

    /**
     * Weak keys let closed screens be garbage-collected without removal; starting again overwrites
     * the time and restarts the fade.
     */
    private static final Map<class_437, Long> startTimes = new WeakHashMap<>();

    private static final long ANIMATION_DURATION = 150;

    public static void startAnimation(class_437 screen) {
        if (screen != null) {
            startTimes.put(screen, System.currentTimeMillis());
        }
    }


    // Linear fade from 0 to 1 over ANIMATION_DURATION milliseconds; screens without an animation are fully opaque
    public static float getCurrentAlpha(class_437 screen) {
        if (screen == null || !startTimes.containsKey(screen)) {
            return 1.0f;
        }

        long startTime = startTimes.get(screen);
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - startTime;

        if (elapsed >= ANIMATION_DURATION) {
            return 1.0f;
        }

        // For example, 30 ms elapsed gives 30/150 = 0.2.
        return elapsed / (float) ANIMATION_DURATION;

    }
}
