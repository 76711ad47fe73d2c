/**
 * Walks a process snapshot taken once, in the constructor, through native methods from the tlh
 * library; getNextProcess fills a new ProcessEntry32 with Process32First until that succeeds once,
 * then with Process32Next.
 */
class ToolHelp {
	private int snapshotHandle;
	private boolean firstEntry = true;
	private final int TH32CS_SNAPPROCESS = 2;
	
	static {
		System.loadLibrary("tlh");
	}

	public ToolHelp(){
		snapshotHandle = CreateToolhelp32Snapshot(TH32CS_SNAPPROCESS,0);
	}

	public ProcessEntry32 getNextProcess() throws NullPointerException{
		ProcessEntry32 procEntry32 = new ProcessEntry32();

		// A failed first read leaves firstEntry true, so the next call tries Process32First again.
		if(firstEntry){
			if(Process32First(snapshotHandle, procEntry32)){
				firstEntry = false;
				return procEntry32;
			} else {
				throw new NullPointerException("Failed on first process");
			}
		} else {
			if(Process32Next(snapshotHandle, procEntry32)){
				return procEntry32;
			} else {
				System.out.println("Process32Next failed");
				return null;
			}			
		}
	}
	private native boolean Process32Next(int snapshotHandle, ProcessEntry32 procEntry32);
	private native int CreateToolhelp32Snapshot(int dwFlags, int th32ProcessID);
	private native boolean Process32First(int snapshotHandle, ProcessEntry32 procEntry32);
}
