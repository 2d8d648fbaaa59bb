/*
 * Tracks a fade-in alpha for each class_437 instance: startAnimation records a start time, and
 * getCurrentAlpha maps elapsed milliseconds onto a linear 0 to 1 ramp over 200 ms. Both share one
 * static WeakHashMap, so an entry goes away once its instance is garbage collected.
 */
package com.pritevex.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class AnimationHandler {

    private static final Map<class_437, Long> startTimes = new WeakHashMap<>();
    private static final long ANIMATION_DURATION = 200; // ms

    public static void startAnimation(class_437 screen) {
        if (screen != null) {
            // Calling again for the same instance overwrites the earlier time, restarting the
            // ramp.
            startTimes.put(screen, System.currentTimeMillis());
        }
    }

    /**
     * Retorna o alpha atual (0 → 1) com base no tempo de início da animação.
     */
    public static float getCurrentAlpha(class_437 screen) {
        if (screen == null || !startTimes.containsKey(screen)) {
            return 1.0f;
        }

        long start = startTimes.get(screen);
        long now = System.currentTimeMillis();
        long elapsed = now - start;

        if (elapsed >= ANIMATION_DURATION) {
            return 1.0f;
        }

        // Example: 50 ms elapsed gives 50 / 200 = 0.25.
        return (float) elapsed / ANIMATION_DURATION;
    }
}
