/*
 * Plays sound files with at most one tracked sound sounding: play stops whichever Snd started
 * last, starts itself and becomes lastsnd, and turning sound on or off first stops that sound.
 */
import com.siemens.mp.media.Manager;
import com.siemens.mp.media.Player;

public final class Snd {
	
	private static boolean soundon = true;
	
	public static boolean getSoundOn() { return soundon; }
	public static void setSoundOn(boolean b) { Snd.stopAll(); soundon = b;  }
	public static final void flipSoundOn() { Snd.stopAll(); soundon = !soundon; }
	
	private Player player = null;
	
	private static Snd lastsnd = null;
		
	public Snd() { }
	
	public Snd(String soundfile) {
		// load the sound from the given locator
		try {
			player = Manager.createPlayer(soundfile);
			player.realize();
			player.prefetch();
		}
		catch (Exception ignored) { }
	}
	public static final void stopAll() { if (lastsnd != null) { lastsnd.stop(); lastsnd = null; } }
	public void stop() { if (player != null) { try { player.stop(); } catch (Exception ignored) { } } }
	public final void play() {
		if (!soundon) return;
				
		if (player == null) return;
		
		stopAll();
		
		Thread.yield();

		try {
			player.start();
			lastsnd = this;
		}
		catch (Exception ignored) { }
	}

	public final void unload() {
		// Cleared first so a later stopAll never stops a closed player.
		if (lastsnd == this) lastsnd = null;
		
		if (player != null) {
			player.close();
			player = null;
		}
	}

}
