// Stand-in for the outcome a database Pigeon reply callback receives: a CallResult.
package p4;

import results.CallResult;

public final class h_2 extends CallResult {}
