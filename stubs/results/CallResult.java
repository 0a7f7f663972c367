// Stand-in for the outcome a Pigeon reply callback receives.
package results;

public class CallResult {}
