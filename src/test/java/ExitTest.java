import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Exit in the main menu destroys the MIDlet. */
public class ExitTest {

	@Test
	public void exitDestroysTheMidlet() {
		Phone.start();
		Phone.choose(-2);
		// The flag may be set after choose returns, so it is waited for before the assert.
		Phone.waitFor(() -> M._bTerminated);
		assertTrue(M._bTerminated);
	}
}
