import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * The phone the tests play on: M started once in MicroEmulator's headless mode, with the Siemens
 * device and a record store of its own (in memory); every test class runs in a JVM of its own.
 */
final class Phone {

	static final int SOFT_LEFT = -1, SOFT_RIGHT = -4, UP = -59, DOWN = -60, LEFT = -61, RIGHT = -62, FIRE = -26;
	static final int STAR = 42, POUND = 35, KEY_0 = 48;

	private static boolean started;

	private Phone() { }

	/** Starts the game, once, and waits for its main menu. */
	static synchronized void start() {
		// Later calls in the same JVM return at once, so every test after the first finds the game
		// where the previous one left it.
		if (started) return;
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--device", "siemens/device.xml", "M" });
		// Set only after main returns, and the method is synchronized, so two callers never launch
		// the game twice.
		started = true;
		waitFor(() -> C._iSceneId == 3 && C.MainMenu_Texts != null);
	}

	/** Presses a key as the phone does, after the 100 ms the game needs between two presses. */
	static void press(int... keys) {
		for (int key : keys) {
			// A sleep before each key and one after the last: press(A, B) takes about 360 ms, and
			// two press calls in a row leave 240 ms between keys.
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

	/** From the main menu: a new game of the type and mission, up to its first tip. */
	static void newGame(boolean campaign, int mission) {
		choose(8);
		waitScene(8);
		press(SOFT_RIGHT);
		waitScene(10);
		// Boolean against boolean unboxes, so values are compared. Only one DOWN is pressed, so
		// this assumes exactly two game types.
		if (Phone.<Boolean>get("_bGameType") != campaign)
			press(DOWN);
		press(FIRE);
		waitScene(11);
		// mission is zero-based: mission n takes n presses of DOWN from the first entry.
		for (int i = 0; i < mission; i++)
			press(DOWN);
		press(FIRE);
		waitScene(13);
		press(FIRE);
		waitScene(20);
		waitSub(120);
	}

	/** From the first tip of a new game, past the mission's statistics to the pizzeria. */
	static void toPizzeria() {
		press(SOFT_RIGHT);
		waitSub(27);
		press(SOFT_RIGHT);
		waitSub(21);
	}

	/** From the pizzeria: moves to the icon and opens its window. */
	static void open(int icon) {
		// Short against int unboxes, so this compares values, not references.
		while (Phone.<Short>get("_shActiveIcon") != icon)
			press(DOWN);
		press(FIRE);
		// The window's sub-scene is 22 + icon; for example, open(1) waits for sub-scene 23.
		waitSub(22 + icon);
	}

	/** Shows the tab of the open window: true the second one, false the first. */
	static void tab(boolean active) {
		if (Phone.<Boolean>get("_bActiveTab") != active)
			press(SOFT_LEFT);
	}

	static void waitSub(int subScene) {
		waitFor(() -> C._iSubSceneId == subScene && C._iSubQuerySceneId == 0);
		frameDone();
	}

	/** Waits for the end of the frame being drawn: the game loop draws holding the canvas. */
	static void frameDone() {
		synchronized (C._c) {
			// nothing: holding the canvas once is enough
		}
	}

	/** Runs frames of the pizzeria as the game loop does, while the loop itself waits. */
	static void frames(int n) {
		// All n calls run under one lock, so no frame of the game loop's own falls between them.
		synchronized (C._c) {
			for (int i = 0; i < n; i++)
				call("Game_mainScreen_update");
		}
	}

	/** Calls one of C's private static methods. */
	static Object call(String name, Object... args) {
		// The first declared method with this name and argument count wins; overloads with the
		// same count are not told apart, and getDeclaredMethods gives no fixed order.
		for (java.lang.reflect.Method m : C.class.getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				try {
					return m.invoke(null, args);
				} catch (java.lang.reflect.InvocationTargetException e) {
					// Unwrapped so that a test failure shows the game's own exception.
					throw new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		throw new IllegalArgumentException(name);
	}

	/** Waits until the game shows the scene. */
	static void waitScene(int scene) {
		waitFor(() -> C._iSceneId == scene);
		frameDone();
	}

	static void waitFor(BooleanSupplier condition) {
		// Each wait fails after 15 s, polling every 20 ms.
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
			// Only static fields work here. The cast is unchecked, so a wrong T surfaces as a
			// ClassCastException at the caller.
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
			// Static fields only. For a primitive field, a boxed value is unwrapped.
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
