/* Stand-in for the Windows Toolhelp32 calls of kernel32, which these machines lack;
   tlhelp32.c does their work from Linux's /proc. Only what tlh.c uses. */
#ifndef TLHELP32_H
#define TLHELP32_H
#include "windows.h"

#define TH32CS_SNAPPROCESS 2

typedef struct {
	DWORD dwSize;
	DWORD cntThreads;
} PROCESSENTRY32, *LPPROCESSENTRY32;

HANDLE CreateToolhelp32Snapshot(DWORD dwFlags, DWORD th32ProcessID);
BOOL Process32First(HANDLE hSnapshot, LPPROCESSENTRY32 lppe);
BOOL Process32Next(HANDLE hSnapshot, LPPROCESSENTRY32 lppe);

#endif
