/*
 * Stand-in for the Siemens phone's own sound API (com.siemens.mp.media), which no registry serves.
 * Only what Snd calls: the player for a resource locator, handed on to MicroEmulator's
 * javax.microedition.media player.
 */
package com.siemens.mp.media;

import java.io.InputStream;

public final class Manager {

	private Manager() { }

	/** The locator names a resource on the classpath, e.g. "/3.mid". */
	public static Player createPlayer(String locator) throws MediaException {
		InputStream in = Manager.class.getResourceAsStream(locator);
		if (in == null) throw new MediaException("no resource " + locator);
		try {
			return new Player(javax.microedition.media.Manager.createPlayer(in, "audio/midi"));
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
	}
}
