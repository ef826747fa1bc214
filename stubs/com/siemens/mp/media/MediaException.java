/*
 * Stand-in for the Siemens phone's own sound API (com.siemens.mp.media): what its calls throw.
 */
package com.siemens.mp.media;

public class MediaException extends Exception {

	public MediaException(String reason) {
		super(reason);
	}
}
