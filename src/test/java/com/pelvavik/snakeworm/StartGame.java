package com.pelvavik.snakeworm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, the host here, runs three seconds of frames and writes the
 * frame shown to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			activity.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
