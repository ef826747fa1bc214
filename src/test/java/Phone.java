import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * The phone the tests play on: M started once in MicroEmulator's headless mode, with the Siemens
 * device and a record store of its own (in memory); every test class runs in a JVM of its own.
 */
final class Phone {

	static final int SOFT_LEFT = -1, SOFT_RIGHT = -4, UP = -59, DOWN = -60, LEFT = -61, RIGHT = -62, FIRE = -26;

	private static boolean started;

	private Phone() { }

	/** Starts the game and waits for its main menu. */
	static synchronized void start() {
		if (!started)
			Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--device", "siemens/device.xml", "M" });
		started = true;
		waitFor(() -> C._iSceneId == 3 && C.MainMenu_Texts != null);
	}

	/** Presses a key as the phone does, after the 100 ms the game needs between two presses. */
	static void press(int... keys) {
		for (int key : keys) {
			sleep(120);
			C._c.keyPressed(key);
		}
		sleep(120);
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			sleep(20);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
