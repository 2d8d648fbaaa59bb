/*
 * Launches the stub loader once before all tests, capturing standard output while the stub client
 * opens screens and draws, and keeps only the lines containing " alpha=". The tests then check the
 * shader alpha recorded for each draw by its position in that list.
 */
package com.pritevex.smoothscreen;

import static org.junit.Assert.*;

import com.pritevex.smoothscreen.util.AnimationHandler;
import java.io.*;
import java.util.List;
import net.fabricmc.loader.Knot;
import net.minecraft.class_437;
import org.junit.*;

public class SmoothScreenTest {
	// The start's draws: a container screen's frames, a plain screen's, then one with no screen
	private static List<String> draws;

	@BeforeClass
	public static void start() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Knot.main(new String[0]);
		} finally {
			// Restoring the original stream in finally keeps later output visible even when the
			// launch throws.
			System.setOut(out);
		}
		draws = printed.toString().lines().filter(line -> line.contains(" alpha=")).toList();
	}

	@Test
	public void containerScreenFadesItemsAndTexturesThenTurnsOpaque() {
		assertTrue(draws.get(0).matches("texture alpha=0\\..*"));
		assertTrue(draws.get(1).matches("item alpha=0\\..*"));
		// The last five lines are the container screen's final texture and item draws, the plain
		// screen's two draws and the item drawn with no screen, so indexing from the end works
		// whatever number of frames the timed loop produced.
		assertEquals("texture alpha=1.0", draws.get(draws.size() - 5));
		assertEquals("item alpha=1.0", draws.get(draws.size() - 4));
	}

	@Test
	public void plainScreenFadesItemsButNotTextures() {
		assertEquals("texture alpha=1.0", draws.get(draws.size() - 3));
		assertTrue(draws.get(draws.size() - 2).matches("item alpha=0\\..*"));
	}

	@Test
	public void itemDrawsOpaqueWithNoScreenOpen() {
		assertEquals("item alpha=1.0", draws.get(draws.size() - 1));
	}

	@Test
	public void nullAndNeverStartedScreensAreOpaque() {
		assertEquals(1.0f, AnimationHandler.getCurrentAlpha(null), 0);
		// A screen that never went through setScreen has had no animation started, yet it is still
		// expected to read fully opaque.
		assertEquals(1.0f, AnimationHandler.getCurrentAlpha(new class_437()), 0);
	}
}
