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

	/** Presses the keys that move the main menu to the item that opens the scene, then fire. */
	static void choose(int scene) {
		waitFor(() -> C.MainMenu_Scenes != null);
		while (C.MainMenu_Scenes[C.MainMenu_iCurrentIndex] != scene)
			press(DOWN);
		press(FIRE);
	}

	/** Waits until the game shows the scene. */
	static void waitScene(int scene) {
		waitFor(() -> C._iSceneId == scene);
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			sleep(20);
		}
	}

	/** C's private fields, read as the tests need them. */
	@SuppressWarnings("unchecked")
	static <T> T get(Class<?> owner, String name) {
		try {
			java.lang.reflect.Field f = owner.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static <T> T get(String name) {
		return get(C.class, name);
	}

	static void set(String name, Object value) {
		try {
			java.lang.reflect.Field f = C.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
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
