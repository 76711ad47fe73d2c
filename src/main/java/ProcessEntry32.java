/**
 * Holds the thread count for one process during a snapshot walk.
 */
class ProcessEntry32 {
	// Filled in by the library tlh from the Toolhelp32 entry.
	int cntThreads;
}
