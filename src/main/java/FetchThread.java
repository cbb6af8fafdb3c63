/**
 * Runs the owner's text fetch on its own thread between a half-second pause and a one-second
 * pause.
 */
class FetchThread extends Thread {
	private final ENumbers owner;	// enclosing instance

	FetchThread( ENumbers owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			Thread.sleep( 500L);

			// A failed fetch is printed rather than rethrown, so the closing pause still runs.
			try {
				this.owner.fetchText();
			} catch( Exception e) {
				System.out.println( e.toString());
			}
			
			Thread.sleep( 1000L);
		} catch( InterruptedException e) {
			// interrupted
		}
	}
}
