/*
 * Stand-in for the Siemens phone's own sound API (com.siemens.mp.media): a player that hands
 * each call on to the host's javax.microedition.media.Player.
 */
package com.siemens.mp.media;

public final class Player {

	private final javax.microedition.media.Player player;

	Player(javax.microedition.media.Player player) {
		this.player = player;
	}

	public void realize() throws MediaException {
		try { player.realize(); } catch (Exception e) { throw new MediaException(e.toString()); }
	}

	public void prefetch() throws MediaException {
		try { player.prefetch(); } catch (Exception e) { throw new MediaException(e.toString()); }
	}

	public void start() throws MediaException {
		try { player.start(); } catch (Exception e) { throw new MediaException(e.toString()); }
	}

	public void stop() throws MediaException {
		try { player.stop(); } catch (Exception e) { throw new MediaException(e.toString()); }
	}

	public void close() {
		player.close();
	}
}
