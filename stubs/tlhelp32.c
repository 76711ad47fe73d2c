/* Stand-in for the Windows Toolhelp32 calls of kernel32: one snapshot of the running processes,
   read from Linux's /proc, each with the thread count of the "Threads:" line of its status file.
   A handle is the snapshot's number, from 1 on. */
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include "tlhelp32.h"

typedef struct {
	DWORD *threads;
	int count, next;
} SNAPSHOT;

static SNAPSHOT snapshots[1024];
static int snapshotCount;

HANDLE CreateToolhelp32Snapshot(DWORD dwFlags, DWORD th32ProcessID)
{
	DIR *proc;
	SNAPSHOT *s = &snapshots[snapshotCount];
	struct dirent *d;
	char path[300], line[256];
	DWORD threads;
	FILE *f;

	if (snapshotCount == 1024 || !(proc = opendir("/proc")))
		return INVALID_HANDLE_VALUE;
	while ((d = readdir(proc)) != NULL) {
		if (d->d_name[0] < '1' || d->d_name[0] > '9')
			continue;
		snprintf(path, sizeof(path), "/proc/%s/status", d->d_name);
		if (!(f = fopen(path, "r")))
			continue;
		while (fgets(line, sizeof(line), f))
			if (sscanf(line, "Threads: %u", &threads) == 1) {
				s->threads = realloc(s->threads, (s->count + 1) * sizeof(DWORD));
				s->threads[s->count++] = threads;
				break;
			}
		fclose(f);
	}
	closedir(proc);
	return (HANDLE)(long)++snapshotCount;
}

static SNAPSHOT *snapshot(HANDLE hSnapshot)
{
	long h = (long)hSnapshot;

	return h >= 1 && h <= snapshotCount ? &snapshots[h - 1] : NULL;
}

BOOL Process32Next(HANDLE hSnapshot, LPPROCESSENTRY32 lppe)
{
	SNAPSHOT *s = snapshot(hSnapshot);

	if (!s || s->next >= s->count)
		return FALSE;
	lppe->cntThreads = s->threads[s->next++];
	return TRUE;
}

BOOL Process32First(HANDLE hSnapshot, LPPROCESSENTRY32 lppe)
{
	SNAPSHOT *s = snapshot(hSnapshot);

	if (s)
		s->next = 0;
	return Process32Next(hSnapshot, lppe);
}
